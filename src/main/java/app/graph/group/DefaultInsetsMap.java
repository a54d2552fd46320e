package app.graph.group;

import app.geom.DoubleInsets;
import app.util.NodeDataMap;

/**
 * Map that returns the insets the owner holds for a node, or default insets
 * of 15 on each side where it holds none.
 */
class DefaultInsetsMap extends NodeDataMap {
    private final DoubleInsets defaultInsets;
    private final InsetsLookup owner;

    /**
     * One default object is shared by every node that has no insets of its own.
     */
    DefaultInsetsMap(final InsetsLookup owner) {
        this.owner = owner;
        defaultInsets = new DoubleInsets(15.0, 15.0, 15.0, 15.0);
    }

    public Object get(final Object key) {
        DoubleInsets insets =
                owner.getInsets(InsetsLookup.providerOf(owner), (app.reflect.Vertex)key);
        return insets != null ?  insets : defaultInsets;
    }
}
