/*
 * Registers a named style map in the shared StyleRegistry, looks entries up by class, attaches the
 * style to a connector and unregisters it.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class StyleRegistryTest {
    @Test
    void registersLooksUpAndAttaches() {
        StyleRegistry reg = ClassRefs.getStyleRegistry();
        Map m = reg.createDefaults();
        List attached = new ArrayList();
        // This bounds entry records each connector it is applied to.
        HM bounds = attached::add;
        m.put(HM.class, bounds);
        reg.register("t", m);
        assertSame(m.get(W4.class), reg.lookup("t", W4.class));
        assertTrue(reg.lookup("t", s.class) instanceof DefaultBendRouter);
        assertSame(bounds, reg.lookup("t", HM.class));
        // A class with no entry in the map, or a name never registered, yields null.
        assertNull(reg.lookup("t", DefaultPathCalculator.class));
        assertNull(reg.lookup("none", W4.class));

        Map bad = reg.createDefaults();
        bad.remove(W4.class);
        // Registration requires W4 and s entries, and a rejected map leaves the earlier
        // registration of "t" in place.
        assertEquals("Need PathCalculator instance!", assertThrows(IllegalArgumentException.class, () -> reg.register("t", bad)).getMessage());
        bad.put(W4.class, new DefaultPathCalculator());
        bad.remove(s.class);
        assertEquals("Need BendHandler instance!", assertThrows(IllegalArgumentException.class, () -> reg.register("t", bad)).getMessage());
        assertSame(m.get(W4.class), reg.lookup("t", W4.class));

        BezierConnector c = BezierConnectorTest.connector(110, 10);
        c.getPath();
        reg.attach(c, "t");
        // Attaching sets the connector's bounds entry, applies it to the connector once and marks
        // the computed path dirty.
        assertSame(bounds, ClassRefs.getRouterConfig(c).bounds);
        assertEquals(List.of(c), attached);
        assertTrue(c.isDirty());
        c.getPath();
        reg.attach(c, "t");
        // Attaching the same style again leaves the path clean and does not apply bounds a second
        // time.
        assertFalse(c.isDirty());
        assertEquals(1, attached.size());
        assertThrows(IllegalArgumentException.class, () -> reg.attach(c, "none"));

        assertTrue(reg.getNames().contains("t"));
        reg.unregister("t");
        assertFalse(reg.getNames().contains("t"));
    }
}
