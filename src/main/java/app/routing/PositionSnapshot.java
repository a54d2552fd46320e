package app.routing;

/**
 * Saves node positions: each SavedPosition keeps the node's position from the moment it was
 * saved.
 */
public class PositionSnapshot {
    public SavedPosition save(Node node) {
        return new SavedPosition(this, node);
    }
}
