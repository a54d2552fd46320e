package app.reflect;

/**
 * An edge, from its source node to the node it points to.
 */
public class VertexRef {
    private final Vertex source;
    private final Vertex target;

    VertexRef(Vertex source, Vertex target) {
        this.source = source;
        this.target = target;
    }

    public Vertex getSourceNode() {
        return source;
    }

    public Vertex getTargetNode() {
        return target;
    }

    /**
     * The node this reference points to: its target.
     */
    public Vertex getVertex() {
        return target;
    }
}
