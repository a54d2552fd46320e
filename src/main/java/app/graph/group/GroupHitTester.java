package app.graph.group;

import app.graph.HitTestContext;
import app.graph.RealizerGraph;
import app.routing.NZ;
import app.routing.Nq;
import app.routing.Ps;
import app.routing.RenderFlags;
import app.routing.w1;

import java.awt.Shape;

/**
 * Hit tests group realizers against their frames.
 */
class GroupHitTester implements Ps, NZ, w1, Nq {
    private final HitTestContext context;

    GroupHitTester(HitTestContext context) {
        this.context = context;
    }

    /**
     * The shape a point must fall in to hit the realizer: its bounding box.
     */
    Shape hitTestFor(RenderFlags r) {
        return r.getBoundingBox();
    }

    NodeHitTest createHitTest(RenderFlags r, RealizerGraph graph) {
        return new ContainmentChecker(this, r, graph);
    }
}
