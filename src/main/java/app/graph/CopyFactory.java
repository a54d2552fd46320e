package app.graph;

import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexRef;

import java.util.Map;

/**
 * Copies nodes and edges of one graph into another. A copy runs begin(), then recordNode() for
 * each node and recordEdge() for each edge, then apply() with the maps from each original to
 * its copy.
 */
public interface CopyFactory {
    /**
     * Makes the copy of source in target.
     */
    Vertex recordNode(Element target, Vertex source);

    /**
     * Makes the copy of source in target between sourceCopy and targetCopy, the copies of its ends.
     */
    VertexRef recordEdge(Element target, Vertex sourceCopy, Vertex targetCopy, VertexRef source);

    /**
     * The graph that the copy in progress reads from.
     */
    Element getRoot();

    void begin(Element source, Element target);

    void apply(Element source, Element target, Map nodes, Map edges);
}
