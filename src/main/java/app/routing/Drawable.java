package app.routing;

import java.awt.Graphics2D;

/**
 * Draws a figure's parts in a given rectangle, and may be hidden.
 */
public interface Drawable {
    void drawShape(Figure element, Graphics2D g, double x, double y, double width, double height);

    void drawLabel(Figure element, Graphics2D g, double x, double y, double width, double height);

    boolean isVisible();

    void setVisible(boolean value);
}
