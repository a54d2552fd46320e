package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of an Element. It knows its graph until it is removed, and the edges at it.
 */
public class Vertex {
    Element graph;
    final List edges = new ArrayList();

    Vertex(Element graph) {
        this.graph = graph;
    }

    /**
     * Null once the node is removed.
     */
    public Element getGraph() {
        return graph;
    }

    /**
     * Incoming and outgoing edges, in the order they were made.
     */
    public VertexRefCursor edges() {
        return new VertexRefCursor(edges);
    }

    /**
     * The first edge that ends at this node, or null.
     */
    public VertexRef firstInEdge() {
        for (Iterator it = edges.iterator(); it.hasNext();) {
            VertexRef e = (VertexRef) it.next();
            if (e.getTargetNode() == this) {
                return e;
            }
        }
        return null;
    }
}
