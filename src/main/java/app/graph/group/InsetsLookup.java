package app.graph.group;

import app.geom.DoubleInsets;
import app.reflect.Vertex;
import app.util.NodeDataMap;

/**
 * Looks up group insets in a map from node to insets.
 */
public class InsetsLookup {
    private final NodeDataMap insets;

    public InsetsLookup(NodeDataMap insets) {
        this.insets = insets;
    }

    static NodeDataMap providerOf(InsetsLookup lookup) {
        return lookup.insets;
    }

    /**
     * The insets the provider holds for the node, or null.
     */
    DoubleInsets getInsets(NodeDataMap provider, Vertex v) {
        return (DoubleInsets) provider.get(v);
    }

    /**
     * A map that answers each node's insets, and default insets for a node that has none.
     */
    public NodeDataMap createInsetsMap() {
        return new DefaultInsetsMap(this);
    }
}
