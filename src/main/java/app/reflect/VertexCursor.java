package app.reflect;

import java.util.Collection;

/**
 * Walks a copy of a collection of vertices. ok() and isValid(), node() and current() are the
 * same calls under the two names callers use.
 */
public class VertexCursor {
    private final Object[] items;
    private int index;

    public VertexCursor(Collection items) {
        this.items = items.toArray();
    }

    public boolean ok() {
        return index < items.length;
    }

    public boolean isValid() {
        return ok();
    }

    public Vertex node() {
        return (Vertex) items[index];
    }

    public Vertex current() {
        return node();
    }

    public void next() {
        index++;
    }
}
