package app.util;

import app.reflect.VertexMap;

/**
 * Data per node: the value set for a node, or null for a node that has none.
 */
public class NodeDataMap extends VertexMap {
}
