/*
 * Checks that a PositionSnapshot keeps the coordinates a node had when it was saved, and that
 * resetting moves the node to the origin while restoring moves it back. Both leave the node fixed.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SavedPositionTest {
    @Test
    void keepsPositionResetsAndRestores() {
        Node n = AnimatedPointMoverTest.at(3, 4);
        SavedPosition p = new PositionSnapshot().save(n);
        n.setLocation(7, 7);
        // The saved values stay at (3, 4) after the node is moved to (7, 7).
        assertEquals(3, p.getSavedX());
        assertEquals(4, p.getSavedY());
        p.resetPosition();
        assertEquals(0, n.getX());
        assertEquals(0, n.getY());
        assertTrue(n.isFixed());
        p.restorePosition();
        assertEquals(3, n.getX());
        assertEquals(4, n.getY());
        assertTrue(n.isFixed());
    }
}
