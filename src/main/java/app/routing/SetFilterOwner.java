package app.routing;

import app.graph.Filter;

import java.util.Set;

/**
 * Makes filters that pass the cells of a set.
 */
public class SetFilterOwner {
    /**
     * The filter keeps the set itself, so later changes to it change what passes.
     */
    public Filter createFilter(Set cells) {
        return new SetFilter(this, cells);
    }
}
