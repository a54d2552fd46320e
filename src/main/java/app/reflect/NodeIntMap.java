package app.reflect;

/**
 * An int for each vertex. Made from a graph, it holds each node's index in node order.
 */
public class NodeIntMap extends VertexMap {
    public NodeIntMap(Element graph) {
        int i = 0;
        for (VertexCursor c = graph.nodes(); c.ok(); c.next()) {
            setInt(c.node(), i++);
        }
    }

    public int getInt(Vertex v) {
        return ((Integer) get(v)).intValue();
    }

    public void setInt(Vertex v, int value) {
        set(v, Integer.valueOf(value));
    }
}
