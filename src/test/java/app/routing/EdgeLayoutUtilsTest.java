/*
 * Exercises the static helpers of EdgeLayoutUtils on a connector whose anchors sit at (10, 10) and
 * (200, 100), using a 20-unit grid where snapping applies. It shows how a requested bend mode
 * decides where handles are created or moved, how dragging a segment shifts its handles, and how
 * values are rounded to the grid.
 */
package app.routing;

import static app.routing.BezierConnectorTest.connector;
import static app.routing.BezierConnectorTest.handles;
import static app.routing.EdgeLayoutUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EdgeLayoutUtilsTest {
    @Test
    void resolvesModesAndMovesHandles() {
        SnapListener grid = new SnapListener(true, 20);
        // anchors at (10, 10) and (200, 100); no handles: Z-bends at the grid-rounded midpoint
        BezierConnector c = connector(200, 100);
        // MODE_NONE still reports horizontal but adds no handles.
        assertEquals(MODE_HORIZONTAL, resolveModeAt(grid, c, 10, 10, true, MODE_NONE));
        assertEquals("", handles(c));
        assertEquals(MODE_HORIZONTAL, resolveModeAt(grid, c, 10, 10, true, MODE_AUTO));
        // The midpoint x is (10 + 200) / 2 = 105, which rounds to 100 on the 20-unit grid.
        assertEquals("100,10 100,100 ", handles(c));
        c = connector(200, 100);
        // With no snap listener the midpoint y of 55 is kept unrounded.
        assertEquals(MODE_VERTICAL, resolveModeAt(null, c, 10, 10, true, MODE_VERTICAL));
        assertEquals("10,55 200,55 ", handles(c));

        // one handle: its neighbour is the target anchor
        c = connector(200, 100);
        c.setBendPoint(100, 30);
        assertEquals(MODE_HORIZONTAL, resolveModeAt(grid, c, 15, 20, true, MODE_NONE));
        assertEquals("100,30 ", handles(c));
        assertEquals(MODE_HORIZONTAL, resolveModeAt(grid, c, 15, 20, true, MODE_HORIZONTAL));
        // In horizontal mode the handle takes x from the pointer (15) and y from the target anchor
        // (100).
        assertEquals("15,100 ", handles(c));
        assertEquals(MODE_VERTICAL, resolveModeAt(grid, c, 15, 20, true, MODE_VERTICAL));
        // In vertical mode x comes from the target anchor (200) and y from the pointer (20).
        assertEquals("200,20 ", handles(c));
        assertEquals(MODE_VERTICAL, resolveModeAt(grid, c, 15, 40, true, MODE_AUTO));
        assertEquals("200,40 ", handles(c));

        c = connector(200, 100);
        c.setBendPoint(100, 10);
        c.setBendPoint(100, 100);
        // Dragging segment 0 sets both handles to the pointer's x of 120, keeps their y values and
        // ignores the pointer's y.
        moveSegmentHandle(c, 0, 120, 15);
        assertEquals("120,10 120,100 ", handles(c));
        moveSegmentHandle(c, 1, 150, 90);
        assertEquals("150,10 150,100 ", handles(c));
    }

    @Test
    void roundsToGrid() {
        SnapListener on = new SnapListener(true, 10);
        assertEquals(20, snapToGrid(on, 23));
        // A value exactly halfway, 25, rounds up to 30, and -25 rounds up to -20.
        assertEquals(30, snapToGrid(on, 25));
        assertEquals(-20, roundToGrid(on, -25));
        assertEquals(23, roundToGrid(new SnapListener(false, 10), 23));
        assertEquals(23, snapToGrid(null, 23));
    }
}
