/*
 * Checks BezierConnector, a spline from the source node to the target node through its handles,
 * cut where it enters the nodes. The tests cover the sampled path, editing and hit testing of
 * handles, and saving, loading and copying. The path is rebuilt lazily, so isDirty turns true on
 * any handle change and false once getPath has run.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import app.io.ConfigurationException;
import java.awt.geom.PathIterator;
import java.io.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BezierConnectorTest {
    /** Nodes 20 wide centred on (10, 10) and (tx, ty). */
    static BezierConnector connector(double tx, double ty) {
        RenderFlags a = new RenderFlags();
        RenderFlags b = new RenderFlags();
        a.setFrame(0, 0, 20, 20);
        b.setFrame(tx - 10, ty - 10, 20, 20);
        BezierConnector c = new BezierConnector();
        c.setSource(a, new Port(0, 0));
        c.setTarget(b, new Port(0, 0));
        return c;
    }

    /**
     * Records every path point rounded to two decimals as an x,y string, so small float
     * differences do not break the comparisons.
     */
    static List points(Connector c) {
        List l = new ArrayList();
        float[] p = new float[6];
        for (PathIterator pi = c.getPath().getPathIterator(null); !pi.isDone(); pi.next()) {
            pi.currentSegment(p);
            l.add(Math.round(p[0] * 100) / 100.0 + "," + Math.round(p[1] * 100) / 100.0);
        }
        return l;
    }

    static String handles(Connector c) {
        String s = "";
        for (int i = 0; i < c.handleCount(); i++) {
            s += (int) c.handleAt(i).getX() + "," + (int) c.handleAt(i).getY() + " ";
        }
        return s;
    }

    @Test
    void splineThroughHandlesCutAtNodes() {
        BezierConnector c = connector(110, 10);
        // Without handles the path is one straight segment, from the source's right edge at x 20
        // to the target's left edge at x 100.
        assertEquals("[20.0,10.0, 100.0,10.0]", points(c).toString());
        c.setBendPoint(40, -30);
        c.setBendPoint(60, 50);
        c.setBendPoint(80, -30);
        assertTrue(c.isDirty());
        List l = points(c);
        assertFalse(c.isDirty());
        // 4 x 12 pieces; the 2 samples inside each node give way to a border point
        assertEquals(47, l.size());
        assertEquals("13.83,0.0", l.get(0));
        // Dropping two samples and adding one border point shifts each later sample back by one,
        // so the handles at samples 12, 24 and 36 show up at 11, 23 and 35.
        assertEquals("40.0,-30.0", l.get(11));
        assertEquals("60.0,50.0", l.get(23));
        assertEquals("80.0,-30.0", l.get(35));
        assertEquals("106.17,0.0", l.get(46));
        // Moving a handle in place also marks the path dirty, and the curve then passes through
        // the new position.
        c.handleAt(1).setLocation(60, 10);
        assertTrue(c.isDirty());
        assertEquals("60.0,10.0", points(c).get(23));
    }

    @Test
    void editsHandles() {
        BezierConnector c = connector(210, 10);
        c.setBendPoint(110, 10);
        // The last argument of insertPoint puts the new point before (0) or after (1) the given
        // handle, which gives 60, 110, 160. linkPoints then places (5, 5) just before h.
        c.insertPoint(60, 10, c.handleAt(0), 0);
        Handle h = c.insertPoint(160, 10, c.handleAt(1), 1);
        c.linkPoints(new Handle(c, 5, 5), h, 0);
        assertEquals("60,10 110,10 5,5 160,10 ", handles(c));
        Handle x = c.handleAt(2);
        assertSame(x, c.removePoint(x));
        assertEquals("60,10 110,10 160,10 ", handles(c));
        // Segments are numbered from 1 starting at the source, so source to 60 is 1 and 160 to the
        // target is 4. A point 2 units off the line still hits, while 5 units off gives 0, meaning
        // no segment.
        assertEquals(1, c.hitSegment(35, 12));
        assertEquals(2, c.hitSegment(85, 8));
        assertEquals(4, c.hitSegment(185, 12));
        assertEquals(0, c.hitSegment(85, 15));
        // pointAt on a segment inserts a new handle there and returns it, so each assert fetches
        // handleAt after the call. Far from the line pointAt returns null and adds nothing.
        assertNull(c.pointAt(85, 30));
        assertSame(c.pointAt(85, 12), c.handleAt(1));
        assertEquals("60,10 85,12 110,10 160,10 ", handles(c));
        assertSame(c.pointAt(185, 12), c.handleAt(4));
        assertSame(c.pointAt(35, 12), c.handleAt(0));
        // On a straight connector with no handles, segment 1 is the whole line, and a point inside
        // the source node hits no segment.
        assertEquals(1, connector(210, 10).hitSegment(100, 14));
        assertNotNull(connector(210, 10).pointAt(100, 14));
        assertEquals(0, connector(210, 10).hitSegment(15, 10));
    }

    @Test
    void savesLoadsAndCopies() throws Exception {
        BezierConnector c = connector(210, 10);
        c.setBendPoint(60, 10);
        c.setBendPoint(110, 40);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            c.saveState(out);
        }
        BezierConnector d = connector(210, 10);
        d.setBendPoint(1, 1);
        // Loading replaces the handles d already had, so only the two saved ones remain.
        d.loadState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals("60,10 110,40 ", handles(d));
        bytes.reset();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeByte(1);
        }
        // A stream holding only the byte 1 is refused with ConfigurationException.
        assertThrows(ConfigurationException.class,
                () -> d.loadState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        Connector e = c.createCopy(c);
        assertEquals("60,10 110,40 ", handles(e));
        // The copy has its own handle objects at the same positions and yields the same path.
        assertNotSame(c.handleAt(0), e.handleAt(0));
        assertEquals(points(c), points(e));
    }
}
