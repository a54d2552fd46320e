/*
 * Registers a named configuration, a map from configuration classes to realizer objects, in the
 * shared ConfigurationRegistry. The test checks lookups by name and class, applying the
 * configuration to an Edge, the error for an unknown name, and removal.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Primitive;

import java.awt.geom.Rectangle2D;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConfigurationRegistryTest {
    @Test
    void namedConfigurationsConfigureRealizers() {
        ConfigurationRegistry registry = Edge.getProviderFactory();
        ModelConfig model = new ModelConfig(new ValueSource() {
            public Primitive getPrimary() { return new Primitive(80, 40); }
            public Primitive getSecondary() { return new Primitive(20, 10); }
        });
        ShapeConfig shape = new ShapeConfig();
        Map map = registry.newMapping();
        map.put(ModelConfig.class, model);
        map.put(ShapeConfig.class, shape);
        registry.addConfiguration("box", map);
        assertSame(model, registry.getRealizer("box", ModelConfig.class));
        assertSame(shape, registry.getRealizer("box", ShapeConfig.class));
        // A class missing from a known configuration and an unknown name both give null rather
        // than an exception.
        assertNull(registry.getRealizer("box", LabelConfig.class));
        assertNull(registry.getRealizer("none", ShapeConfig.class));

        Edge edge = new Edge();
        edge.setFrame(10, 10, 5, 5);
        registry.setConfiguration(edge, "box");
        assertEquals(new Rectangle2D.Double(10, 10, 80, 40), edge.getBoundingBox());
        // The box keeps its corner at (10, 10) and takes the primary size of 80 by 40. The label
        // takes the secondary size of 20 by 10, centred in the box at 50 − 10 = 40 and 30 − 5 =
        // 25.
        assertEquals(new Rectangle2D.Double(40, 25, 20, 10), edge.getLabelBounds());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.setConfiguration(edge, "none"));
        assertEquals("Given configuration for GenericNodeRealizer does not exist: \"none\"", e.getMessage());
        assertTrue(registry.getConfigurationNames().contains("box"));
        // getProviderFactory hands out one shared registry, so the entry is removed again before
        // the test ends.
        registry.removeConfiguration("box");
        assertFalse(registry.getConfigurationNames().contains("box"));
    }
}
