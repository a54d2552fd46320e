/*
 * Checks that the insets map InsetsLookup builds from a per-node data map returns a node's own
 * DoubleInsets object unchanged, and returns insets of 15 on every side for a node that has no
 * entry.
 */
package app.graph.group;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.DoubleInsets;
import app.reflect.Element;
import app.reflect.Vertex;
import app.util.NodeDataMap;

import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultInsetsMapTest {
    @Test
    void ownInsetsOrFifteen() {
        Element g = new Element();
        Vertex v = g.createNode(), w = g.createNode();
        DoubleInsets own = new DoubleInsets(1, 2, 3, 4);
        NodeDataMap insets = new NodeDataMap();
        insets.set(v, own);
        NodeDataMap map = new InsetsLookup(insets).createInsetsMap();
        assertSame(own, map.get(v));
        DoubleInsets d = (DoubleInsets) map.get(w);
        assertEquals(List.of(15.0, 15.0, 15.0, 15.0), List.of(d.top, d.left, d.bottom, d.right));
    }
}
