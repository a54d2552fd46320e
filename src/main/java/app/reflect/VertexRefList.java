package app.reflect;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class VertexRefList extends ArrayList {
    public VertexRefCursor cursor() {
        return new VertexRefCursor(this);
    }
}
