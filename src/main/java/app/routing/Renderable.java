/*
 * Declares how a figure is painted in its frame, how its text is laid out, what shape and border
 * area it has, and how points are hit-tested against it.
 */
package app.routing;

import app.geom.ShapePath;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

/**
 * Paints, measures and hit-tests figures in their frames.
 */
public interface Renderable {
    void paintElement(Figure element, Graphics2D g);

    /**
     * ShapeRenderer keeps the laid-out text on the figure, and drawLabel calls this first when
     * none is kept yet.
     */
    void measure(Figure element, FontRenderContext fontContext);

    ShapePath getShape(Figure element);

    ShapePath getOutline(Figure element);

    boolean contains(Figure element, double x, double y);
}
