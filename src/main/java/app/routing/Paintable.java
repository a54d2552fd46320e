package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself and knows the rectangle it covers.
 */
public interface Paintable {
    void paint(Graphics2D g);

    /** @return A new rectangle, which the caller may change. */
    Rectangle getBounds();
}
