package app.graph.group;

import app.graph.RealizerGraph;
import app.routing.RenderFlags;

/**
 * Hit test that delegates to the test the owner provides for each realizer.
 */
class ContainmentChecker extends NodeHitTest {
    private final GroupHitTester owner;

    ContainmentChecker(final GroupHitTester owner, final RenderFlags r, final RealizerGraph graph) {
        super(r, graph);
        this.owner = owner;
    }

    /**
     * Tests whether the given realizer contains a point.
     * @param installed The realizer.
     * @param x The x coordinate.
     * @param y The y coordinate.
     */
    protected boolean contains(final RenderFlags installed, final double x, final double y) {
        // Uses the owner's per-realizer test. hitTestFor must not return null.
        return owner.hitTestFor(installed).contains(x, y);
    }
}
