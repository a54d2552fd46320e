/*
 * Checks two comparators. NodeOrderComparator ranks edges through a per-node integer map, and
 * PriorityComparator ranks Node objects by the flags and sign of their NodeKey.
 */
package app.graph.order;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;
import app.graph.NodeKey;
import app.reflect.Element;
import app.reflect.NodeIntMap;
import app.reflect.Vertex;
import app.reflect.VertexRef;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.Test;

class OrderComparatorsTest {
    @Test
    void nodeOrderSortsEdgesAndFollowsChanges() {
        Element g = new Element();
        Vertex a = g.createNode(), b = g.createNode(), c = g.createNode();
        VertexRef toC = g.createEdge(a, c), toA = g.createEdge(b, a), toB = g.createEdge(c, b);
        NodeIntMap order = new NodeIntMap(g);
        Comparator cmp = new NodeOrderComparator(order);
        List l = new ArrayList(Arrays.asList(toC, toA, toB));
        l.sort(cmp);
        // The edges come out in the order of their targets a, b, c, not in the order of their
        // sources.
        assertEquals(Arrays.asList(toA, toB, toC), l);
        order.setInt(c, -1);
        // Setting c to -1 moves the edge into c to the front, so the comparator reads the map at
        // each comparison rather than keeping earlier values.
        l.sort(cmp);
        assertEquals(Arrays.asList(toC, toA, toB), l);
    }

    static Node n(boolean inverted, boolean start, boolean end, int sign) {
        return new Node(new NodeKey(inverted, start, end, sign));
    }

    @Test
    void priorityRanksKeys() {
        Node other = n(false, false, false, -1), end = n(false, false, true, 1), start = n(false, true, true, 1);
        List l = new ArrayList(Arrays.asList(other, end, start));
        Comparator cmp = new PriorityComparator();
        l.sort(cmp);
        // A key with start set ranks before one with only end set, and that ranks before a key
        // with neither flag.
        assertEquals(Arrays.asList(start, end, other), l);
        // These pin the results as exactly -1, 0 and 1. A start flag set together with inversion
        // ranks behind a key with no flags, and inversion alone with an equal sign gives a tie.
        assertEquals(-1, cmp.compare(n(true, false, false, -1), n(false, true, false, 0)));
        assertEquals(-1, cmp.compare(n(false, false, false, 0), n(true, true, false, 1)));
        assertEquals(1, cmp.compare(n(true, true, false, 1), other));
        assertEquals(0, cmp.compare(n(true, false, false, 1), n(false, false, false, 1)));
    }
}
