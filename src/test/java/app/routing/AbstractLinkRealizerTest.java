/*
 * Animates a link through RealizerHost.createLinkAnimation, then checks the BoundsState it fills
 * and how dispose hands that state back. Both suppliers read the shared t that the update callback
 * sets, so the first two values of each step follow the progress.
 */
package app.routing;

import static app.routing.AnimatedPointMoverTest.at;
import static org.junit.jupiter.api.Assertions.*;

import app.graph.DisplayGraph;
import org.junit.jupiter.api.Test;

class AbstractLinkRealizerTest {
    @Test
    void updateFillsSlotsAndDisposeGivesStateBack() {
        DisplayGraph graph = new DisplayGraph();
        Selection sel = new Selection();
        double[] t = new double[1];
        PositionSnapshot snap = new PositionSnapshot();
        AbstractLinkRealizer r = (AbstractLinkRealizer) new RealizerHost().createLinkAnimation(graph,
                () -> 10 * t[0], () -> -t[0], snap.save(at(1, 2)), snap.save(at(9, 10)), p -> t[0] = p, null, 0, sel, null);
        BoundsState s = r.state;
        assertTrue(sel.contains(s));
        r.step(0.25);
        // At 0.25 the suppliers give 10 × 0.25 = 2.5 and -0.25. The third and fourth values stay
        // at (1, 2), and the last two go from (1, 2) toward (9, 10): 1 + 0.25 × 8 = 3 and 2 + 0.25
        // × 8 = 4.
        assertArrayEquals(new double[] {2.5, -0.25, 1, 2, 3, 4}, BoundsState.valuesOf(s));
        r.step(1);
        assertArrayEquals(new double[] {10, -1, 1, 2, 9, 10}, BoundsState.valuesOf(s));
        r.dispose();
        // A second dispose does no harm. The state leaves the selection and is the next one the
        // graph hands out from createState.
        r.dispose();
        assertFalse(sel.contains(s));
        assertNull(r.state);
        assertSame(s, graph.createState());
    }
}
