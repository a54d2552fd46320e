package app.graph;

import app.reflect.Vertex;

/**
 * The selection state of a node changed; the graph tells whether it is selected now.
 */
public class SelectionEvent {
    private final DisplayGraph graph;
    private final Vertex vertex;

    public SelectionEvent(DisplayGraph graph, Vertex vertex) {
        this.graph = graph;
        this.vertex = vertex;
    }

    public DisplayGraph getGraph() {
        return graph;
    }

    public Vertex getVertex() {
        return vertex;
    }
}
