package app.routing;

import java.awt.Color;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * What a ShapeRenderer draws: a rectangle or an ellipse in a frame, filled with a colour, and an
 * optional label text.
 */
public class Figure {
    public static final int RECTANGLE = 0;
    public static final int ELLIPSE = 1;

    final int kind;
    final Color fill;
    final String text;
    final Rectangle2D.Double frame = new Rectangle2D.Double();
    /** The laid-out text, made by the renderer's measure. */
    TextLayout layout;

    /**
     * @param text the label text, or null for none
     */
    public Figure(int kind, Color fill, String text) {
        this.kind = kind;
        this.fill = fill;
        this.text = text;
    }
}
