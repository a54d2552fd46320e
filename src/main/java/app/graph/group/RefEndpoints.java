package app.graph.group;

import app.reflect.Vertex;

/**
 * The ends of the edge a link stands for.
 */
class RefEndpoints {
    private final Vertex source;
    private final Vertex target;

    RefEndpoints(Vertex source, Vertex target) {
        this.source = source;
        this.target = target;
    }

    Vertex getSource() {
        return source;
    }

    Vertex getTarget() {
        return target;
    }
}
