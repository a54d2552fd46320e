/*
 * Tests a point against an x, y, width, height box on a canvas.
 */
package app.routing;

import java.awt.geom.Point2D;

public interface PointPredicate {
    boolean test(Canvas canvas, double x, double y, double width, double height, Point2D point);
}
