/*
 * Drives four interaction helpers through hand-built Swing, AWT and drag-and-drop events and
 * checks the resulting state. OverviewPanel key presses pan and zoom a Canvas, CommandHost turns
 * action events into a code and a resolved target, DropTargetOwner accepts or rejects drags and
 * drops, and SetFilterOwner builds a filter over a set.
 */
package app.routing;

import static java.awt.dnd.DnDConstants.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import app.graph.Filter;
import java.awt.Point;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.event.*;
import java.awt.geom.Point2D;
import java.lang.reflect.Field;
import java.util.*;
import java.util.function.IntConsumer;
import javax.swing.*;
import org.junit.jupiter.api.Test;
import sun.misc.Unsafe;

class InteractionTest {
    @Test
    void overviewKeysPanAndZoom() {
        int[] refreshed = {0};
        // Counting calls to this repaint overload tells how many repaints a zoom change requests.
        JPanel c = new JPanel() {
            public void repaint(long t, int x, int y, int w, int h) { refreshed[0]++; }
        };
        c.setSize(800, 600);
        Canvas view = new Canvas(c);
        view.setZoom(2);
        OverviewPanel o = new OverviewPanel(view);
        KeyListener k = o.getKeyListeners()[0];
        IntConsumer key = code ->
                k.keyPressed(new KeyEvent(o, KEY_PRESSED, 0, 0, code, CHAR_UNDEFINED));
        key.accept(VK_LEFT);
        // Arrow keys do nothing until the client property below enables keyboard navigation.
        assertEquals(new Point2D.Double(0, 0), view.getCenter());
        o.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        key.accept(VK_LEFT);
        key.accept(VK_DOWN);
        // Each step is 200 horizontally and 150 vertically, a quarter of the 800 by 600 component.
        assertEquals(new Point2D.Double(-200, 150), view.getCenter());
        key.accept(VK_RIGHT);
        key.accept(VK_UP);
        assertEquals(new Point2D.Double(0, 0), view.getCenter());
        refreshed[0] = 0;
        key.accept(VK_ADD);
        assertEquals(2.5, view.getZoom());
        // A zoom step from 2 to 2.5 requests exactly one repaint.
        assertEquals(1, refreshed[0]);
        key.accept(VK_SUBTRACT);
        assertEquals(2, view.getZoom());
    }

    @Test
    void commandActionHandsHostCodeAndTarget() {
        List got = new ArrayList();
        Action a = new CommandHost() {
            protected Object resolve(ActionEvent e) { return e.getActionCommand() + "!"; }
            protected void perform(byte code, Object target) { got.add(code); got.add(target); }
        }.createAction("cut");
        assertEquals("cut", a.getValue(Action.NAME));
        a.actionPerformed(new ActionEvent(this, 0, "go"));
        // The host receives code 2 and a target resolved from the event's command "go", not from
        // the action name "cut".
        assertEquals(List.of((byte) 2, "go!"), got);
    }

    /** DropTarget refuses construction headless; a bare instance is made without it. */
    static class Target extends DropTarget {
        DropTargetContext context() { return createDropTargetContext(); }
    }

    @Test
    void dropListenerAcceptsSupportedActions() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // allocateInstance creates the Target without running any constructor.
        Target t = (Target) ((Unsafe) f.get(null)).allocateInstance(Target.class);
        // DropTarget forwards events to its listeners only while active.
        t.setActive(true);
        List seen = new ArrayList();
        Transferable data = new StringSelection("s");
        new DropTargetOwner() {
            protected Object convertData(Transferable d) { seen.add(d); return "x"; }
        }.install(t);
        DropTargetContext c = t.context();
        t.dragEnter(drag(c, ACTION_COPY, seen));
        t.dragOver(drag(c, ACTION_COPY, seen));
        t.dragOver(drag(c, ACTION_LINK, seen));
        for (int action : new int[] {ACTION_MOVE, ACTION_LINK})
            t.drop(new DropTargetDropEvent(c, new Point(), action, action) {
                public Transferable getTransferable() { return data; }
                public void acceptDrop(int a) { seen.add("drop" + a); }
                public void rejectDrop() { seen.add("refuse"); }
                public void dropComplete(boolean ok) { seen.add(ok); }
            });
        // Entering with copy is rejected, then dragging over with copy is accepted as action 1,
        // and link is rejected. A move drop is accepted as action 2, its transferable is passed to
        // convertData, and it completes with true, while a link drop is refused.
        assertEquals(List.of("reject", "accept1", "reject", "drop2", data, true, "refuse"), seen);
    }

    /**
     * Builds a drag event that records whether it was accepted, with which action, or rejected.
     */
    static DropTargetDragEvent drag(DropTargetContext c, int action, List seen) {
        return new DropTargetDragEvent(c, new Point(), action, action) {
            public void acceptDrag(int a) { seen.add("accept" + a); }
            public void rejectDrag() { seen.add("reject"); }
        };
    }

    @Test
    void setFilterFollowsItsSet() {
        Set s = new HashSet(List.of("a"));
        Filter f = new SetFilterOwner().createFilter(s);
        assertTrue(f.accept("a"));
        assertFalse(f.accept("b"));
        // Changing the set after the filter is created changes what the filter accepts, so it
        // reads the set rather than a copy.
        s.add("b");
        s.remove("a");
        assertTrue(f.accept("b"));
        assertFalse(f.accept("a"));
    }
}
