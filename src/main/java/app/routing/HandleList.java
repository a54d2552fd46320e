package app.routing;

import java.util.ArrayList;
import java.util.List;

/**
 * A connector's handles in order from source to target.
 */
class HandleList {
    private final List items = new ArrayList();

    /**
     * Puts h at index, before the handle that was there.
     */
    void add(Handle h, int index) {
        items.add(index, h);
    }

    /**
     * Puts h right after the handle at index.
     */
    void addAfter(Handle h, int index) {
        items.add(index + 1, h);
    }

    int indexOf(Handle h) {
        return items.indexOf(h);
    }

    Handle get(int index) {
        return (Handle) items.get(index);
    }

    void remove(Handle h) {
        items.remove(h);
    }

    int size() {
        return items.size();
    }

    void clear() {
        items.clear();
    }
}
