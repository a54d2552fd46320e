/*
 * Paints drawables into a transparent 100 by 60 image and checks bounds and pixels. It covers
 * CompositeDrawable bounds and paint order, ColoredShape fill and text, a Label's paintable,
 * ShapeDelegate rendering a Figure, and ClosePathSegment. Untouched pixels read 0, so ink finds
 * what was drawn as the bounding box of all non-zero pixels.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.font.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;

class DrawingTest {
    static BufferedImage paint(Consumer<Graphics2D> p) {
        BufferedImage img = new BufferedImage(100, 60, BufferedImage.TYPE_INT_ARGB);
        p.accept(img.createGraphics());
        return img;
    }

    /** Bounding box of the painted pixels. */
    static Rectangle ink(BufferedImage img) {
        // Stays null when nothing was painted, which the check on the invisible delegate relies
        // on.
        Rectangle r = null;
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 60; y++)
                if (img.getRGB(x, y) != 0)
                    r = r == null ? new Rectangle(x, y, 1, 1) : r.union(new Rectangle(x, y, 1, 1));
        return r;
    }

    static ColoredShape shape(int x, int y, int w, int h, Color c) {
        // ColoredShape is used through an empty anonymous subclass that only gets a frame and a
        // fill colour.
        ColoredShape s = new ColoredShape() {};
        s.setFrame(x, y, w, h);
        s.setFillColor(c);
        return s;
    }

    @Test
    void compositeUnitesAndPaintsInOrder() {
        CompositeDrawable c = new CompositeDrawable();
        // An empty composite reports a rectangle whose width and height are -1.
        assertEquals(new Rectangle(0, 0, -1, -1), c.getBounds());
        ColoredShape d = shape(50, 0, 5, 5, Color.green);
        c.addChild(shape(0, 0, 20, 20, Color.red));
        c.addChild(shape(10, 10, 20, 20, Color.blue));
        c.addChild(d);
        // Bounds are the union of the children: x 0 to 55 because of the green square and y 0 to
        // 30 because of the blue one.
        assertEquals(new Rectangle(0, 0, 55, 30), c.getBounds());
        assertTrue(c.removeChild(d));
        assertEquals(new Rectangle(0, 0, 30, 30), c.getBounds());
        BufferedImage img = paint(c::paint);
        assertEquals(Color.red.getRGB(), img.getRGB(5, 5));
        // Where red and blue overlap, blue shows because children paint in the order they were
        // added. The removed green square leaves its pixel empty.
        assertEquals(Color.blue.getRGB(), img.getRGB(15, 15));
        assertEquals(0, img.getRGB(52, 2));
        c = new CompositeDrawable();
        c.addChild(shape(50, 60, 20, 10, Color.red));
        c.addChild(new CompositeDrawable());
        // An empty child composite adds nothing to the union, so the bounds stay those of the one
        // red shape rather than stretching to the origin.
        assertEquals(new Rectangle(50, 60, 20, 10), c.getBounds());
    }

    @Test
    void coloredShapeFillsAndCentresText() {
        ColoredShape s = shape(10, 10, 60, 30, Color.red);
        s.setText("Hi");
        BufferedImage img = paint(s::paint);
        // The fill covers exactly the frame, and the text drawn on it stays inside.
        assertEquals(new Rectangle(10, 10, 60, 30), ink(img));
        assertEquals(Color.red.getRGB(), img.getRGB(40, 25));
        s.setFillColor(null);
        s.setTextColor(Color.black);
        // With no fill only the black text shows. Its ink is centred within 1.5 pixels of the
        // frame's centre (40, 25) and is narrower than 20.
        Rectangle t = ink(paint(s::paint));
        assertEquals(40, t.getCenterX(), 1.5);
        assertEquals(25, t.getCenterY(), 1.5);
        assertTrue(t.width > 4 && t.width < 20, t.toString());
    }

    @Test
    void rectanglePaintableShowsLabelInRectangle() {
        Label l = new Label("Hi", new Font(Font.DIALOG, Font.PLAIN, 12), Color.blue);
        Paintable p = l.createPaintable(new Rectangle2D.Double(10, 10, 80, 40));
        Rectangle b = p.getBounds();
        // The paintable's bounds are centred on the rectangle's centre (50, 30), and the painted
        // text lies inside them.
        assertEquals(50, b.getCenterX(), 1);
        assertEquals(30, b.getCenterY(), 1);
        Rectangle t = ink(paint(p::paint));
        assertTrue(b.contains(t) && t.width > 4, b + " " + t);
    }

    @Test
    void shapeDelegateRendersFigure() {
        ShapeDelegate d = new ShapeDelegate();
        Figure f = new Figure(Figure.ELLIPSE, Color.red, "A");
        d.visitBounds(f, new Rectangle2D.Double(10, 10, 40, 40));
        assertTrue(d.contains(f, 30, 30));
        // The ellipse fills the 40 by 40 frame around (30, 30), so (12, 12) near the frame's
        // corner lies outside it.
        assertFalse(d.contains(f, 12, 12));
        assertTrue(d.getShape(f).contains(48, 30));
        // The outline is only the border band: (10.2, 30) at the left edge is in it, and the
        // centre is not.
        assertTrue(d.getOutline(f).contains(10.2, 30));
        assertFalse(d.getOutline(f).contains(30, 30));
        FontRenderContext frc = new FontRenderContext(null, false, false);
        d.measure(f, frc);
        // measure stores on the figure a TextLayout with the same advance that plain 12-point
        // Dialog gives for the figure's text.
        assertEquals(new TextLayout("A", new Font(Font.DIALOG, Font.PLAIN, 12), frc).getAdvance(),
                f.layout.getAdvance());
        BufferedImage img = paint(g -> d.paintElement(f, g));
        assertEquals(0, img.getRGB(12, 12));
        assertEquals(Color.red.getRGB(), img.getRGB(30, 15));
        // The corner stays empty, the fill reaches (30, 15), and the ink runs one pixel past the
        // 40 by 40 frame at the right and bottom.
        assertEquals(new Rectangle(10, 10, 41, 41), ink(img));
        Rectangle t = ink(paint(g -> d.drawLabel(f, g, 10, 10, 40, 40)));
        assertEquals(30, t.getCenterX(), 1.5);
        assertEquals(30, t.getCenterY(), 1.5);
        // img is the paintElement image, so this shows that paintElement also draws black label
        // pixels on the row where drawLabel alone centres the text.
        assertTrue(IntStream.range(t.x, t.x + t.width)
                .anyMatch(x -> img.getRGB(x, (int) t.getCenterY()) == Color.black.getRGB()));
        d.setVisible(false);
        assertFalse(d.isVisible());
        // Once the delegate is invisible, paintElement draws nothing and ink returns null.
        assertNull(ink(paint(g -> d.paintElement(f, g))));
    }

    @Test
    void closePathSegmentClosesPath() {
        GeneralPath p = new GeneralPath();
        p.moveTo(0, 0);
        p.lineTo(10, 0);
        p.lineTo(10, 10);
        new ClosePathSegment().appendClose(p);
        // Closing returns the current point to the start of the subpath at (0, 0), as
        // GeneralPath.closePath does.
        assertEquals(new Point2D.Double(0, 0), p.getCurrentPoint());
    }
}
