package app.routing;

import app.geom.ShapePath;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws figures: a filled shape with a black border and a black label centred in it.
 */
public class ShapeRenderer implements Renderable, Drawable, RectangleVisitor {
    private static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
    private static final BasicStroke STROKE = new BasicStroke(1);

    private boolean visible = true;

    /** Places the figure's frame at the given bounds. */
    public void visitBounds(Figure element, Rectangle2D bounds) {
        element.frame.setRect(bounds);
    }

    /** Draws shape and label in the figure's frame; a hidden renderer draws nothing. */
    public void paintElement(Figure element, Graphics2D g) {
        if (!visible)
            return;
        Rectangle2D.Double r = element.frame;
        drawShape(element, g, r.x, r.y, r.width, r.height);
        drawLabel(element, g, r.x, r.y, r.width, r.height);
    }

    public void drawShape(Figure element, Graphics2D g, double x, double y, double width, double height) {
        Shape s = shapeOf(element, x, y, width, height);
        g.setColor(element.fill);
        g.fill(s);
        g.setColor(Color.black);
        g.setStroke(STROKE);
        g.draw(s);
    }

    /** Draws the label centred in the rectangle, measuring it first if it is not yet. */
    public void drawLabel(Figure element, Graphics2D g, double x, double y, double width, double height) {
        if (element.text == null)
            return;
        if (element.layout == null)
            measure(element, g.getFontRenderContext());
        TextLayout l = element.layout;
        g.setColor(Color.black);
        l.draw(g, (float) (x + (width - l.getAdvance()) / 2),
                (float) (y + (height - l.getAscent() - l.getDescent()) / 2 + l.getAscent()));
    }

    /** @return The figure's shape in its frame. */
    public ShapePath getShape(Figure element) {
        Rectangle2D.Double r = element.frame;
        return new ShapePath(shapeOf(element, r.x, r.y, r.width, r.height));
    }

    /** @return The area the border line covers. */
    public ShapePath getOutline(Figure element) {
        return new ShapePath(STROKE.createStrokedShape(getShape(element)));
    }

    /** Lays out the figure's label text in the context and keeps it with the figure. */
    public void measure(Figure element, FontRenderContext fontContext) {
        if (element.text != null)
            element.layout = new TextLayout(element.text, FONT, fontContext);
    }

    public boolean contains(Figure element, double x, double y) {
        return getShape(element).contains(x, y);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    private static Shape shapeOf(Figure element, double x, double y, double width, double height) {
        if (element.kind == Figure.ELLIPSE)
            return new Ellipse2D.Double(x, y, width, height);
        return new Rectangle2D.Double(x, y, width, height);
    }
}
