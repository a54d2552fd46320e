package app.routing;

/**
 * Walks a handle list: next reads the current handle, advance moves on.
 */
class HandleIterator {
    private final HandleList list;
    private int index;

    HandleIterator(HandleList list) {
        this.list = list;
    }

    boolean hasNext() {
        return index < list.size();
    }

    Handle next() {
        return list.get(index);
    }

    void advance() {
        index++;
    }
}
