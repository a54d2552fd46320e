package app.graph.group;

import app.routing.BS;
import app.routing.Bo;
import app.routing.group.d;

/**
 * The group provider the provider map holds under its group data, bounds and selection keys.
 */
class DefaultGroupProvider implements d, Bo, BS {
}
