/*
 * Binds one realizer to its graph; hits hands a point, together with that bound realizer, to the
 * subclass's contains test.
 */
package app.graph.group;

import app.graph.RealizerGraph;
import app.routing.RenderFlags;

/**
 * Tests points against one realizer of a graph.
 */
abstract class NodeHitTest {
    final RenderFlags realizer;
    final RealizerGraph graph;

    NodeHitTest(RenderFlags realizer, RealizerGraph graph) {
        this.realizer = realizer;
        this.graph = graph;
    }

    protected abstract boolean contains(RenderFlags installed, double x, double y);

    boolean hits(double x, double y) {
        return contains(realizer, x, y);
    }
}
