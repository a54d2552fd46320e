package app.core;

import java.awt.geom.Point2D;

/**
 * Where a hit test found a node: the top-left corner of the node's frame.
 */
public class Hit extends Point2D.Double {
    public Hit(double x, double y) {
        super(x, y);
    }
}
