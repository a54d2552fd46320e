package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A directed graph of vertices and the vertex references (edges) between them. Listeners hear
 * each change as a GraphEvent: 0 after a node is created, 2 before a node is removed and 3 after,
 * 11 when nodes are moved into this graph; 12 and 13 stand around a batch of changes.
 */
public class Element {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final List listeners = new ArrayList();

    public Vertex createNode() {
        Vertex v = new Vertex(this);
        nodes.add(v);
        fireGraphEvent(new GraphEvent(this, (byte) 0, v));
        return v;
    }

    public VertexRef createEdge(Vertex source, Vertex target) {
        VertexRef e = new VertexRef(source, target);
        edges.add(e);
        source.edges.add(e);
        if (target != source) {
            target.edges.add(e);
        }
        return e;
    }

    /**
     * Listeners hear event 2 while the node still stands in this graph. Its edges and the node go
     * next, so event 3 finds the node with no graph.
     */
    public void removeNode(Vertex v) {
        fireGraphEvent(new GraphEvent(this, (byte) 2, v));
        for (VertexRefCursor c = v.edges(); c.ok(); c.next()) {
            removeEdge(c.current());
        }
        nodes.remove(v);
        v.graph = null;
        fireGraphEvent(new GraphEvent(this, (byte) 3, v));
    }

    public void removeEdge(VertexRef e) {
        if (edges.remove(e)) {
            e.getSourceNode().edges.remove(e);
            e.getTargetNode().edges.remove(e);
        }
    }

    /**
     * Removes every node, one at a time, as removeNode does. A node that an earlier removal
     * already took is passed over.
     */
    public void clear() {
        for (VertexCursor c = nodes(); c.ok(); c.next()) {
            if (c.node().getGraph() == this) {
                removeNode(c.node());
            }
        }
    }

    /**
     * Moves the listed nodes of another graph into this one, with the edges among them; their
     * edges to nodes left behind are removed. Listeners hear event 11 with the list while the
     * nodes still stand in their old graph.
     */
    public void moveNodes(VertexList list) {
        fireGraphEvent(new GraphEvent(this, (byte) 11, list));
        for (VertexCursor c = list.vertices(); c.ok(); c.next()) {
            Vertex v = c.node();
            Element from = v.graph;
            for (VertexRefCursor ec = v.edges(); ec.ok(); ec.next()) {
                VertexRef e = ec.current();
                Vertex other = e.getSourceNode() == v ? e.getTargetNode() : e.getSourceNode();
                if (!list.contains(other)) {
                    from.removeEdge(e);
                } else if (from.edges.remove(e)) {
                    edges.add(e);
                }
            }
            from.nodes.remove(v);
            nodes.add(v);
            v.graph = this;
        }
    }

    /**
     * Walks a copy of the nodes, so the graph may change during the walk.
     */
    public VertexCursor nodes() {
        return new VertexCursor(nodes);
    }

    public VertexRefCursor edges() {
        return new VertexRefCursor(edges);
    }

    public void addGraphListener(GraphListener l) {
        listeners.add(l);
    }

    public void removeGraphListener(GraphListener l) {
        listeners.remove(l);
    }

    /**
     * Tells every listener, in the order they were added. Callers send 12 and 13 around a batch.
     */
    public void fireGraphEvent(GraphEvent e) {
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((GraphListener) it.next()).onGraphEvent(e);
        }
    }
}
