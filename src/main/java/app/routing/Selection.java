package app.routing;

import app.ui.Position;

import java.util.HashSet;
import java.util.Set;

/**
 * The states of the running link animations, and the maker of node movers.
 */
public class Selection {
    private final Set states = new HashSet();

    public void add(BoundsState state) {
        states.add(state);
    }

    public boolean contains(BoundsState state) {
        return states.contains(state);
    }

    public void remove(BoundsState state) {
        states.remove(state);
    }

    /**
     * Makes a mover that takes the node along a straight line to the target's saved point.
     */
    public Mover createMover(Node node, Position target, Restorable restorable, long duration) {
        return new AnimatedPointMover(node, target, restorable, duration, this);
    }
}
