/*
 * Carries an x and y offset as Point2D double coordinates.
 */
package app.geom;

import java.awt.geom.Point2D;

/**
 * A two-dimensional offset.
 */
public class Vector2 extends Point2D.Double {
    public Vector2(double x, double y) {
        super(x, y);
    }
}
