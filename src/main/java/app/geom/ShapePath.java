package app.geom;

import java.awt.Shape;
import java.awt.geom.Path2D;

/**
 * The geometry of a shape, as a path in world coordinates.
 */
public class ShapePath extends Path2D.Double {
    public ShapePath(Shape shape) {
        super(shape);
    }
}
