package app.routing;

import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * A view of the world on a Swing component: the world point at its centre and the zoom (pixels
 * per world unit).
 */
public class Canvas {
    private final JComponent component;
    private final Point2D.Double center = new Point2D.Double();
    private double zoom = 1;

    public Canvas(JComponent component) {
        this.component = component;
    }

    public Point2D getCenter() {
        return new Point2D.Double(center.x, center.y);
    }

    public void setCenter(double x, double y) {
        center.setLocation(x, y);
    }

    public JComponent getCanvasComponent() {
        return component;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /** Repaints the component to show the current centre and zoom. */
    public void refresh() {
        component.repaint();
    }
}
