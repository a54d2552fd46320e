package app.reflect;

import java.util.Collection;

/**
 * Walks a copy of a collection of edges, so the edges may change during the walk.
 */
public class VertexRefCursor {
    private final Object[] items;
    private int index;

    public VertexRefCursor(Collection items) {
        this.items = items.toArray();
    }

    public boolean ok() {
        return index < items.length;
    }

    public boolean isValid() {
        return ok();
    }

    public VertexRef current() {
        return (VertexRef) items[index];
    }

    public void next() {
        index++;
    }
}
