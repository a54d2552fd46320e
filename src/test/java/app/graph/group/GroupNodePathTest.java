/*
 * Builds three nested levels, with root holding a's inner graph ga and ga holding b's inner graph
 * gb. It checks GroupHierarchy.pathOf and how the edges of a node nested in inner graphs appear on
 * its outermost holder.
 */
package app.graph.group;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.DisplayGraph;
import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexList;
import app.reflect.VertexRef;
import app.reflect.VertexRefCursor;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupNodePathTest {
    DisplayGraph root = new DisplayGraph();
    GroupHierarchy h = new GroupHierarchy(root);
    Vertex a = root.createNode(), x = root.createNode(), y = root.createNode();
    Element ga = h.createInnerGraph(a);
    Vertex b = ga.createNode();
    Element gb = h.createInnerGraph(b);

    @Test
    void collectPathListsAnchors() {
        h.moveNodes(new VertexList(x), gb);
        // collectPath lists the node and then each holder above it, stopping at the graph the path
        // was made for. A node outside this hierarchy yields null.
        assertEquals(List.of(x, b, a), GroupHierarchy.pathOf(h, root).collectPath(x));
        assertEquals(List.of(x, b), GroupHierarchy.pathOf(h, ga).collectPath(x));
        assertEquals(List.of(x), GroupHierarchy.pathOf(h, gb).collectPath(x));
        assertNull(GroupHierarchy.pathOf(h, root).collectPath(new DisplayGraph().createNode()));
    }

    @Test
    void detachNodeRemovesResolvedEdges() {
        root.createEdge(x, y);
        root.createEdge(y, x);
        VertexRef keep = root.createEdge(a, y);
        h.moveNodes(new VertexList(x), ga);
        h.moveNodes(new VertexList(x), gb);
        // With x two levels down, its edges to and from y show up on a, its holder in root, so a
        // counts those two plus keep. Removing x takes the two away and leaves only keep.
        assertEquals(3, count(a));
        gb.removeNode(x);
        assertEquals(1, count(a));
        assertSame(keep, a.edges().current());
    }

    static int count(Vertex v) {
        int n = 0;
        for (VertexRefCursor c = v.edges(); c.ok(); c.next()) {
            n++;
        }
        return n;
    }
}
