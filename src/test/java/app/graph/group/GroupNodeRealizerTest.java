/*
 * Exercises GroupNodeRealizer in five areas: closing and opening a group with change
 * notifications, saving and copying its settings, fitting a group around its children through a
 * GroupHierarchy, its provider map and painting handler, and hit testing through GroupHitTester.
 * Sizes for the closed state come from a ValueSource stub, and the children are plain RenderFlags
 * realizers with fixed frames.
 */
package app.graph.group;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.DoubleInsets;
import app.geom.Primitive;
import app.graph.DisplayGraph;
import app.io.ConfigurationException;
import app.reflect.Vertex;
import app.reflect.VertexList;
import app.routing.RenderFlags;
import app.routing.ValueSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GroupNodeRealizerTest {
    /**
     * The stub returns a primary size of w by h and a secondary size of half of each, the same on
     * every call.
     */
    static ValueSource source(final double w, final double h) {
        return new ValueSource() {
            public Primitive getPrimary() { return new Primitive(w, h); }
            public Primitive getSecondary() { return new Primitive(w / 2, h / 2); }
        };
    }

    @Test
    void closingAndOpeningResizesAndNotifies() {
        DisplayGraph g = new DisplayGraph();
        GroupNodeRealizer r = new GroupNodeRealizer();
        g.setRealizer(g.createNode(), r);
        int[] changes = {0};
        g.getRealizerHost().addChangeListener(e -> changes[0]++);
        r.setValueSource(source(120, 60));
        r.setFrame(5, 7, 300, 200);
        // Closing keeps the corner at (5, 7), changes the size to 120 by 80 and fires one change
        // event. Closing again while the group is already closed fires nothing.
        r.setGroupClosed(true);
        assertEquals(new Rectangle2D.Double(5, 7, 120, 80), r.getBoundingBox());
        assertEquals(1, changes[0]);
        r.setGroupClosed(true);
        assertEquals(1, changes[0]);
        r.setFrame(5, 7, 150, 90);
        // Opening takes the current 150 by 90 frame as the new minimum size and fires a second
        // change event.
        r.setGroupClosed(false);
        assertEquals(150, r.getMinWidth());
        assertEquals(90, r.getMinHeight());
        assertEquals(2, changes[0]);
    }

    static GroupNodeRealizer sample() {
        GroupNodeRealizer r = new GroupNodeRealizer();
        r.setGroupInsets(new DoubleInsets(1, 2, 3, 4));
        r.setLabelInsets(new java.awt.Insets(5, 6, 7, 8));
        r.setMinWidth(110);
        r.setMinHeight(85);
        r.setGroupClosed(true);
        r.setAutoResize(false);
        r.setFrame(1, 2, 130, 90);
        return r;
    }

    static void assertSameGroup(GroupNodeRealizer r) {
        DoubleInsets i = r.getGroupInsets();
        DoubleInsets l = r.getLabelInsets();
        // Each side of both insets is checked on its own, so any two sides swapped in writing,
        // reading or copying would fail here.
        assertArrayEquals(new double[] {1, 2, 3, 4, 6, 7, 5, 8, 110, 85},
                new double[] {i.left, i.bottom, i.top, i.right, l.left, l.bottom, l.top, l.right,
                        r.getMinWidth(), r.getMinHeight()});
        assertTrue(r.getGroupClosed());
        assertFalse(r.getAutoResize());
    }

    @Test
    void settingsAndCopiesKeepGroupState() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // writeSettings and readSettings must round-trip the insets, the minimum size, the closed
        // and auto-resize flags and the frame.
        sample().writeSettings(out);
        out.close();
        GroupNodeRealizer read = new GroupNodeRealizer();
        read.readSettings(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertSameGroup(read);
        assertEquals(new Rectangle2D.Double(1, 2, 130, 90), read.getBoundingBox());
        assertSameGroup(new GroupNodeRealizer(sample()));
        assertSameGroup((GroupNodeRealizer) new GroupNodeRealizer().createCopy(sample()));

        ByteArrayOutputStream bad = new ByteArrayOutputStream();
        out = new ObjectOutputStream(bad);
        out.writeByte(1);
        out.close();
        // A stream holding only the byte 1 is refused with ConfigurationException instead of being
        // read as settings.
        assertThrows(ConfigurationException.class, () -> new GroupNodeRealizer()
                .readSettings(new ObjectInputStream(new ByteArrayInputStream(bad.toByteArray()))));
    }

    @Test
    void updaterFitsTheGroupAroundItsChildren() {
        DisplayGraph g = new DisplayGraph();
        GroupHierarchy h = new GroupHierarchy(g);
        Vertex group = h.createGroupNode(g);
        GroupNodeRealizer r = new GroupNodeRealizer();
        g.setRealizer(group, r);
        double[][] frames = {{10, 20, 30, 30}, {100, 40, 20, 20}};
        for (int i = 0; i < frames.length; i++) {
            Vertex child = g.createNode();
            RenderFlags c = new RenderFlags();
            c.setFrame(frames[i][0], frames[i][1], frames[i][2], frames[i][3]);
            g.setRealizer(child, c);
            h.setParentNode(new VertexList(child), group);
        }
        r.setGroupInsets(new DoubleInsets(5, 5, 5, 5));
        // The children span x 10 to 120 and y 20 to 60. Insets of 5 widen that to start at x 5
        // with a width of 120, and the group moves to y 15 with a height of 80.
        assertEquals(new Rectangle2D.Double(5, 15, 120, 80), r.getBoundingBox());
        r.setMinHeight(100);
        // setBounds is applied as given, 10 by 10 with centre (5, 5), even with auto-resize on.
        // The refit to the children only happens on the next inset change.
        r.setBounds(new Rectangle2D.Double(0, 0, 10, 10));
        assertArrayEquals(new double[] {0, 0, 5, 5}, new double[] {r.getX(), r.getY(), r.getCenterX(), r.getCenterY()});
        r.setGroupInsets(new DoubleInsets(0, 0, 0, 0));
        // With zero insets the width is the children's 110, while the height rises to the minimum
        // of 100 set above.
        assertEquals(new Rectangle2D.Double(10, 20, 110, 100), r.getBoundingBox());
        r.setAutoResize(false);
        r.setBounds(new Rectangle2D.Double(0, 0, 10, 10));
        // With auto-resize off, neither the children nor the minimum height change the bounds that
        // were given.
        assertEquals(new Rectangle2D.Double(0, 0, 10, 10), r.getBoundingBox());
        r.setAutoResize(true);
        r.setGroupClosed(true);
        assertEquals(new Rectangle2D.Double(0, 0, 100, 100), r.getBoundingBox());
    }

    @Test
    void providerMapPainterAndHandler() {
        Map map = GroupNodeRealizer.createProviderMap();
        // The map has seven entries, and some keys share one provider object. getProviderFactory
        // returns the same registry on each call.
        assertEquals(7, map.size());
        assertTrue(map.get(app.routing.group.d.class) instanceof DefaultGroupProvider);
        assertSame(map.get(app.routing.group.d.class), map.get(app.routing.BS.class));
        assertTrue(map.get(app.routing.Nq.class) instanceof GroupHitTester);
        assertSame(map.get(app.routing.Ps.class), map.get(app.routing.w1.class));
        assertSame(app.routing.Edge.getProviderFactory(), app.routing.Edge.getProviderFactory());

        GroupNodeRealizer r = new GroupNodeRealizer();
        r.setFrame(0, 0, 30, 30);
        // Before the realizer sits in a graph that has a GroupHierarchy, its handler is not a
        // GroupNodeHandler. Afterwards it is, and the same object comes back each time.
        assertFalse(r.getHandler() instanceof GroupNodeHandler);
        DisplayGraph g = new DisplayGraph();
        new GroupHierarchy(g);
        g.setRealizer(g.createNode(), r);
        NodeHandler handler = r.getHandler();
        assertTrue(handler instanceof GroupNodeHandler);
        assertSame(handler, r.getHandler());
        assertEquals(Color.black.getRGB(), paint(handler).getRGB(5, 7));
        assertEquals(Color.white.getRGB(), paint(handler).getRGB(7, 5));
        r.setGroupClosed(true);
        assertEquals(Color.black.getRGB(), paint(handler).getRGB(7, 5));
    }

    static BufferedImage paint(NodeHandler handler) {
        // A fresh TYPE_INT_RGB image is black everywhere, so a black pixel in these checks may
        // simply be unpainted. Only the white pixel proves that the handler drew there.
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        handler.paint(g);
        g.dispose();
        return img;
    }

    @Test
    void hitTestAnswersThroughTheChecker() {
        GroupNodeRealizer r = new GroupNodeRealizer();
        r.setFrame(10, 10, 50, 40);
        NodeHitTest test = new GroupHitTester(new app.graph.HitTestContext()).createHitTest(r, new DisplayGraph());
        // The frame covers x 10 to 60 and y 10 to 50, so (20, 30) is inside and (65, 30) lies 5
        // past the right edge.
        assertTrue(test.hits(20, 30));
        assertFalse(test.hits(65, 30));
    }
}
