package app.routing;

import java.awt.geom.Rectangle2D;

/**
 * A realizer whose parts come from a named configuration of the registry: the model part gives
 * it its value source, from which its shape and its label are refreshed.
 */
public class Edge extends RenderFlags {
    private static ConfigurationRegistry registry;

    Configuration configuration;
    private final Rectangle2D.Double labelBounds = new Rectangle2D.Double();

    public Edge() {
    }

    public Edge(RenderFlags r) {
        super(r);
        if (r instanceof Edge) {
            configuration = ((Edge) r).configuration;
        }
    }

    /**
     * The one registry of realizer configurations.
     */
    public static ConfigurationRegistry getProviderFactory() {
        if (registry == null) {
            registry = new ConfigurationRegistry(null);
        }
        return registry;
    }

    protected void copyFrom(Edge el) {
        copyBase(el);
        configuration = el.configuration;
    }

    /**
     * Sizes the frame to the value source's primary, keeping x and y.
     */
    public void refreshShape() {
        if (getValueSource() != null) {
            setFrame(x, y, getValueSource().getPrimary().getWidth(), getValueSource().getPrimary().getHeight());
        }
    }

    /**
     * Centres the label, sized by the value source's secondary, in the frame.
     */
    public void refreshLabels() {
        if (getValueSource() != null) {
            double w = getValueSource().getSecondary().getWidth();
            double h = getValueSource().getSecondary().getHeight();
            labelBounds.setRect(getCenterX() - w / 2, getCenterY() - h / 2, w, h);
        }
    }

    public Rectangle2D getLabelBounds() {
        return (Rectangle2D) labelBounds.clone();
    }
}
