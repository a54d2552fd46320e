/*
 * Vertices in order, built empty, from one vertex or from what a cursor has left; its cursors walk
 * a copy, so the list may change during a walk.
 */
package app.reflect;

import java.util.ArrayList;

/**
 * A list of vertices; append and add are the same call.
 */
public class VertexList extends ArrayList {
    public VertexList() {
    }

    public VertexList(Vertex v) {
        add(v);
    }

    public VertexList(VertexCursor c) {
        // Advances the given cursor to its end, so the caller cannot reuse it afterwards.
        for (; c.ok(); c.next()) {
            add(c.node());
        }
    }

    public void append(Vertex v) {
        add(v);
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public Vertex firstVertex() {
        return (Vertex) get(0);
    }

    public VertexCursor vertices() {
        return new VertexCursor(this);
    }

    public VertexCursor cursor() {
        return vertices();
    }
}
