package app.core;

import app.geom.Vector2;

/**
 * Clips an offset from a node's centre against the node's border.
 */
public interface Realizer {
    /**
     * The clipped offset, relative to the node's centre, or null when nothing is clipped.
     */
    Vector2 routeAround(Hit hit, double dx, double dy, double dirX, double dirY);
}
