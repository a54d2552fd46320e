package app.reflect;

/**
 * One change of a graph: its type (see Element), and the node or list it concerns.
 */
public class GraphEvent {
    private final Element graph;
    private final byte type;
    private final Object data;

    public GraphEvent(Element graph, byte type, Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public byte getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Element getGraph() {
        return graph;
    }
}
