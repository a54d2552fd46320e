package app.routing;

import app.core.Realizer;
import app.reflect.Vertex;
import app.reflect.VertexRef;

/**
 * The graph model as the routing and animation parts see it.
 */
public interface Model {
    /**
     * Gives back a state that an animation no longer uses.
     */
    void releaseState(BoundsState state);

    /**
     * The realizer that shows the node.
     */
    Node getNode(Vertex v);

    /**
     * Makes the router that clips offsets against the border of the edge's source node (or its
     * target node when useStartNode is false) as this model shows it.
     */
    default Realizer createBendPointRouter(VertexRef edge, boolean allowFallback, boolean useStartNode) {
        BendPointRouter router = new BendPointRouter(this, allowFallback, useStartNode);
        router.edge = edge;
        return router;
    }
}
