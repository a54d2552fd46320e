package app.graph.group;

import app.reflect.Element;

/**
 * A change of the hierarchy: 0 node created, 1 node about to go, 3 nodes moved to another graph,
 * 10 and 11 around a batch of changes.
 */
public class HierarchyEvent {
    private final GroupHierarchy hierarchy;
    private final byte type;
    private final Element graph;
    private final Object data;

    HierarchyEvent(GroupHierarchy hierarchy, byte type, Element graph, Object data) {
        this.hierarchy = hierarchy;
        this.type = type;
        this.graph = graph;
        this.data = data;
    }

    public GroupHierarchy getHierarchy() {
        return hierarchy;
    }

    public byte getType() {
        return type;
    }

    public Element getGraph() {
        return graph;
    }

    public Object getData() {
        return data;
    }
}
