/*
 * Checks the Mover animation: step(p) places the node the fraction p of the way to its saved
 * position, and run drives p from 0 up to 1 and then disposes. The at helper builds positioned
 * nodes and is also used by AbstractLinkRealizerTest.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AnimatedPointMoverTest {
    static Node at(double x, double y) {
        Node n = new Node();
        n.setLocation(x, y);
        return n;
    }

    @Test
    void movesNodeToTargetThenDisposes() {
        Node node = at(0, 2);
        Mover m = new Selection().createMover(node, new PositionSnapshot().save(at(8, 4)), null, 0);
        // Going from (0, 2) to (8, 4) at 0.25 gives x = 0 + 0.25 × 8 = 2 and y = 2 + 0.25 × 2 =
        // 2.5.
        m.step(0.25);
        assertEquals(2, node.getX());
        assertEquals(2.5, node.getY());
        m.run();
        assertEquals(8, node.getX());
        assertEquals(4, node.getY());
        assertTrue(m.disposed);
        // Once the mover is disposed, further steps leave the node where it is.
        m.step(0.25);
        assertEquals(8, node.getX());
    }

    @Test
    void runStepsUpFromZeroToOne() {
        List seen = new ArrayList();
        // With a duration of 100, run calls update several times with strictly rising values that
        // start at exactly 0 and end at exactly 1.
        new Mover(null, 100) {
            public void update(double p) {
                seen.add(p);
            }
        }.run();
        assertTrue(seen.size() > 2);
        assertEquals(0.0, seen.get(0));
        assertEquals(1.0, seen.get(seen.size() - 1));
        for (int i = 1; i < seen.size(); i++) {
            assertTrue((Double) seen.get(i) > (Double) seen.get(i - 1));
        }
    }
}
