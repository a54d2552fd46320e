package app.graph;

/**
 * A node of a layout, ordered by its key.
 */
public class Node {
    private final NodeKey key;

    public Node(NodeKey key) {
        this.key = key;
    }

    public NodeKey getKey() {
        return key;
    }
}
