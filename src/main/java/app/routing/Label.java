package app.routing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A line of text, centred in whatever rectangle it is shown in.
 */
public class Label {
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final TextLayout layout;
    private final Color color;

    public Label(String text, Font font, Color color) {
        this.layout = new TextLayout(text, font, FRC);
        this.color = color;
    }

    /**
     * Makes a paintable that shows this label in the rectangle.
     */
    public Paintable createPaintable(Rectangle2D rect) {
        return new RectanglePaintable(this, rect);
    }

    void paintLabel(Graphics2D g, Rectangle2D rect) {
        Rectangle2D box = place(rect);
        g.setColor(color);
        layout.draw(g, (float) box.getX(), (float) (box.getY() + layout.getAscent()));
    }

    /**
     * @return The text's box (advance by ascent plus descent) centred in rect, rounded out.
     */
    Rectangle computeBounds(Rectangle2D rect) {
        return place(rect).getBounds();
    }

    private Rectangle2D place(Rectangle2D rect) {
        double w = layout.getAdvance();
        double h = layout.getAscent() + layout.getDescent();
        return new Rectangle2D.Double(rect.getCenterX() - w / 2, rect.getCenterY() - h / 2, w, h);
    }
}
