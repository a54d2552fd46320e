/*
 * Filter that accepts a cell exactly when the set given at construction contains it, as judged by
 * the set's own contains.
 */
package app.routing;

import app.graph.Filter;

import java.util.Set;

class SetFilter
implements Filter
{
    private final SetFilterOwner owner;

    SetFilter(SetFilterOwner owner, Set set)
    {
        this.owner = owner;
        // The set is kept by reference, so later changes to it change what accept returns.
        this.set = set;
    }

    public boolean accept(Object cell)
    {
        return set.contains(cell);
    }

    private final Set set;
}
