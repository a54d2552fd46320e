package app.routing;

import app.graph.CopyFactory;
import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexRef;

import java.util.Map;

/**
 * Makes plain copies: a new node for each node, a new edge for each edge.
 */
class DefaultRecorder implements CopyFactory {
    private Element root;

    public Vertex recordNode(Element target, Vertex source) {
        return target.createNode();
    }

    public VertexRef recordEdge(Element target, Vertex sourceCopy, Vertex targetCopy, VertexRef source) {
        return target.createEdge(sourceCopy, targetCopy);
    }

    /**
     * Null outside a copy.
     */
    public Element getRoot() {
        return root;
    }

    public void begin(Element source, Element target) {
        root = source;
    }

    /**
     * The copies are made by now; the copy ends.
     */
    public void apply(Element source, Element target, Map nodes, Map edges) {
        root = null;
    }
}
