/*
 * Checks the bend point router, which clips a ray at a node's frame. Each routeAround call gives a
 * start offset and a direction relative to the node's centre. It returns the point where the ray
 * first meets the frame, also as an offset from the centre, or null.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import app.core.Hit;
import app.core.Realizer;
import app.geom.Vector2;
import app.graph.DisplayGraph;
import app.reflect.Vertex;
import app.reflect.VertexRef;
import org.junit.jupiter.api.Test;

class BendPointRouterTest {
    @Test
    void clipsAtBorder() {
        DisplayGraph g = new DisplayGraph();
        Vertex v = g.createNode();
        Vertex w = g.createNode();
        RenderFlags a = new RenderFlags();
        a.setFrame(20, 30, 40, 20);
        g.setRealizer(v, a);
        RenderFlags b = new RenderFlags();
        b.setFrame(100, 30, 40, 20);
        g.setRealizer(w, b);
        VertexRef e = g.createEdge(v, w);
        Realizer r = g.createBendPointRouter(e, false, true);
        Hit hit = new Hit(20, 30);
        // A start offset of (5, 5) lies inside the frame, so there is nothing to clip.
        assertNull(r.routeAround(hit, 5, 5, -1, 0));
        // The source frame spans x 20 to 60 and y 30 to 50, with its centre at (40, 40). The ray
        // from (90, 40) going left meets x = 60, which is offset (20, 0).
        Vector2 p = r.routeAround(hit, 50, 0, -1, 0);
        assertEquals(20, p.getX());
        assertEquals(0, p.getY());
        // From (40, 80) going up, the ray meets y = 50, which is offset (0, 10).
        p = r.routeAround(hit, 0, 40, 0, -1);
        assertEquals(0, p.getX());
        assertEquals(10, p.getY());
        // The hit (0, 0) is not on this frame and gives null. Once the frame is moved so that its
        // corner is (0, 0), the same call works.
        assertNull(r.routeAround(new Hit(0, 0), 50, 0, -1, 0));
        // a direction away from the node never enters it: fallback or null
        assertNull(r.routeAround(hit, 50, 0, 1, 0));
        // With the first flag true, the fallback clips the line from the centre toward the start
        // (50, 20) instead. Scaled to x = 20, it gives y = 20 × 20 / 50 = 8.
        p = g.createBendPointRouter(e, true, true).routeAround(hit, 50, 20, 1, 0);
        assertEquals(20, p.getX());
        assertEquals(8, p.getY());
        a.setFrame(0, 0, 40, 20);
        assertEquals(20, r.routeAround(new Hit(0, 0), 50, 0, -1, 0).getX());
        // With the last flag false, the clipping uses w's frame, centred at (120, 40). From (70,
        // 40) going right, the ray meets x = 100, which is offset -20.
        assertEquals(-20, g.createBendPointRouter(e, false, false).routeAround(new Hit(100, 30), -50, 0, 1, 0).getX());
    }
}
