package app.routing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A shape that fills a frame and shows a text; prepare() lays the text out before painting.
 */
public abstract class ShapeBase implements Paintable {
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    protected Rectangle2D.Double frame = new Rectangle2D.Double();
    protected Color textColor;
    protected TextLayout textLayout;
    protected Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
    private String text;

    public void setFrame(double x, double y, double width, double height) {
        frame.setRect(x, y, width, height);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    /**
     * Lays out the text in the font; a shape without text gets no layout.
     */
    protected void prepare() {
        textLayout = text == null || text.length() == 0 ? null : new TextLayout(text, font, FRC);
    }

    public Rectangle getBounds() {
        return frame.getBounds();
    }
}
