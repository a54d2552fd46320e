/*
 * Checks that GraphKeys.copy keeps, for each local graph, maps from root nodes and edges to their
 * local copies and back. The tests check that these maps lead to the root objects in each of the
 * three copy directions tried: from the root, from another local graph, and back into the root.
 */
package app.routing;

import static app.routing.GraphKeys.*;
import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexList;
import app.reflect.VertexRef;
import app.reflect.VertexRefCursor;
import org.junit.jupiter.api.Test;

class ChangeTrackerTest {
    GraphKeys keys;

    /**
     * Returns the i-th node in the graph's node order.
     */
    static Vertex node(Element g, int i) {
        return (Vertex) new VertexList(g.nodes()).get(i);
    }

    void assertMaps(Element local, Vertex root, Vertex copy, VertexRef rootEdge, VertexRef copyEdge) {
        assertSame(copy, getMap(keys, local, rootToLocalNodeKey()).get(root));
        assertSame(root, getMap(keys, local, localToRootNodeKey()).get(copy));
        assertSame(copyEdge, getMap(keys, local, rootToLocalEdgeKey()).get(rootEdge));
        assertSame(rootEdge, getMap(keys, local, localToRootEdgeKey()).get(copyEdge));
    }

    @Test
    void copiesFillMapsInAllThreeDirections() {
        Element root = new Element(), l1 = new Element(), l2 = new Element();
        Vertex r = root.createNode();
        VertexRef re = root.createEdge(root.createNode(), r);
        keys = new GraphKeys(root, null);
        keys.copy(root, l1);
        VertexRef e1 = l1.edges().current();
        // The edge was created from the second root node to r, and the copy keeps that direction,
        // with the copied nodes in the same order.
        assertSame(node(l1, 1), e1.getSourceNode());
        assertSame(node(l1, 0), e1.getTargetNode());
        assertMaps(l1, r, node(l1, 0), re, e1);
        keys.copy(l1, l2);
        VertexRef e2 = l2.edges().current();
        // Copying l1 to l2 maps l2's copies straight to the root objects, not to the objects in
        // l1.
        assertMaps(l2, r, node(l2, 0), re, e2);
        keys.copy(l2, root);
        VertexRefCursor c = root.edges();
        c.next();
        assertEquals(4, new VertexList(root.nodes()).size());
        // Copying l2 back into root adds two new nodes, four in all. l2's maps now lead to those
        // new root nodes and to the second root edge.
        assertMaps(l2, node(root, 2), node(l2, 0), c.current(), e2);
    }
}
