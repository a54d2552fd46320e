/*
 * Drives a GroupHierarchy over a DisplayGraph and records each hierarchy event it fires as type,
 * graph and data. The tests check how creating nodes, removing them and moving them between nested
 * inner graphs change parent links, and which events come out. Each test gets a fresh graph,
 * hierarchy and recording listener from the instance fields. Where setup also fires events, the
 * list is cleared before the step under test, so it holds only that step's events.
 */
package app.graph.group;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.DisplayGraph;
import app.reflect.Element;
import app.reflect.GraphEvent;
import app.reflect.Vertex;
import app.reflect.VertexList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GroupEventHandlerTest {
    DisplayGraph root = new DisplayGraph();
    GroupHierarchy h = new GroupHierarchy(root);
    List ev = new ArrayList();
    {
        h.addHierarchyListener(e -> ev.add(e(e.getType(), e.getGraph(), e.getData())));
    }

    /**
     * Recorded and expected events are both built here, so the type is boxed the same way, as a
     * Byte, and List equality compares the three parts one by one.
     */
    static List e(int type, Object graph, Object data) {
        return Arrays.asList((byte) type, graph, data);
    }

    @Test
    void createdNodeGetsTreeNode() {
        Vertex v = root.createNode();
        Element inner = h.createInnerGraph(v);
        Vertex w = inner.createNode();
        // Each created node yields one type-0 event naming the graph that now holds it. A node in
        // an inner graph gets that graph's holder as its parent, and a top-level node gets null.
        assertEquals(List.of(e(0, root, v), e(0, inner, w)), ev);
        assertNull(h.getParentNode(v));
        assertSame(v, h.getParentNode(w));
    }

    @Test
    void removedNodeLeavesHierarchy() {
        Vertex o = h.createGroupNode(root), g = h.createGroupNode(root), c = root.createNode();
        h.setParentNode(new VertexList(g), o);
        h.setParentNode(new VertexList(c), g);
        List seen = new ArrayList();
        // On each type-1 event this listener records the removed node's parent and c's parent at
        // that moment, which shows the state of the hierarchy while listeners run.
        HierarchyListener l = e -> {
            if (e.getType() == 1) {
                seen.add(h.getParentNode((Vertex) e.getData()));
                seen.add(h.getParentNode(c));
            }
        };
        h.addHierarchyListener(l);
        root.removeNode(g);
        // Removing g hands its child c up to g's own parent o rather than dropping it from the
        // hierarchy.
        assertSame(o, h.getParentNode(c));
        assertNull(GroupHierarchy.nodeToTreeNode(h).get(g));
        root.removeNode(c);
        // The four entries show that, by the time the removal event fires, the removed node
        // already has no parent and, for g, c already sits under o.
        assertEquals(Arrays.asList(null, o, null, null), seen);
        h.removeHierarchyListener(l);

        Vertex a = root.createNode();
        Element inner = h.createInnerGraph(a);
        Vertex w = inner.createNode();
        ev.clear();
        root.removeNode(a);
        // Removing a node that holds an inner graph first fires removal of the inner graph's nodes
        // and then of the holder itself, and leaves the inner node with no graph.
        assertEquals(List.of(e(1, inner, w), e(1, root, a)), ev);
        assertNull(w.getGraph());
        assertFalse(h.hasInnerGraph(a));
    }

    @Test
    void movedNodesReattach() {
        Vertex a = root.createNode();
        Element ga = h.createInnerGraph(a);
        Vertex b = ga.createNode();
        Element gb = h.createInnerGraph(b);
        Vertex q = h.createGroupNode(gb), x = gb.createNode();
        h.setParentNode(new VertexList(x), q);
        ev.clear();
        // out to an ancestor graph: under the source's holder, its child handed up
        h.moveNodes(new VertexList(q), root);
        assertSame(root, q.getGraph());
        assertSame(b, h.getParentNode(q));
        assertSame(b, h.getParentNode(x));
        // The whole move is reported as one type-3 event that carries the list of moved nodes,
        // with ga as its graph.
        assertEquals(List.of(e(3, ga, List.of(q))), ev);
        // into an inner graph: under its holder, a group keeps its child
        Vertex g = h.createGroupNode(root), c = root.createNode();
        h.setParentNode(new VertexList(c), g);
        ev.clear();
        h.moveNodes(new VertexList(g), ga);
        assertSame(a, h.getParentNode(g));
        assertSame(g, h.getParentNode(c));
        assertEquals(List.of(e(3, ga, List.of(g))), ev);
        ev.clear();
        // An empty node list fires no event at all.
        h.moveNodes(new VertexList(), ga);
        assertTrue(ev.isEmpty());
    }

    @Test
    void batchBecomesHierarchyEvents() {
        // Graph events 12 and 13 are passed on as hierarchy events 10 and 11, with no graph and no
        // data.
        root.fireGraphEvent(new GraphEvent(root, (byte) 12, null));
        root.fireGraphEvent(new GraphEvent(root, (byte) 13, null));
        assertEquals(List.of(e(10, null, null), e(11, null, null)), ev);
    }
}
