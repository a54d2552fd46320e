package app.routing;

import app.reflect.Vertex;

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
}
