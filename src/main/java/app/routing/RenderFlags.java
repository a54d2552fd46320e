package app.routing;

import app.graph.group.NodeHandler;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Base of the realizers: a node's frame, the value source it shows, and the host that shows it.
 */
public class RenderFlags extends Node {
    /**
     * Stays false; the branches it guards are left as they are.
     */
    public static boolean shortCircuit = false;

    /**
     * Whoever shows this realizer. One outside any graph has a host of its own.
     */
    public RealizerHost context = new RealizerHost();
    private ValueSource valueSource;
    private NodeHandler handler;

    public RenderFlags() {
    }

    /**
     * Takes the frame and the value source of r.
     */
    public RenderFlags(RenderFlags r) {
        copyBase(r);
    }

    final void copyBase(RenderFlags r) {
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
        valueSource = r.valueSource;
    }

    public ValueSource getValueSource() {
        return valueSource;
    }

    public void setValueSource(ValueSource valueSource) {
        this.valueSource = valueSource;
    }

    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setBounds(Rectangle2D r) {
        setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * A new rectangle each call.
     */
    public Rectangle2D.Double getBoundingBox() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Tells the host, which tells its change listeners.
     */
    public void notifyChanged() {
        context.realizerChanged(this);
    }

    public NodeHandler getHandler() {
        if (handler == null) {
            handler = new NodeHandler(this);
        }
        return handler;
    }

    /**
     * The frame, in the order writeSettings writes it.
     */
    public void readSettings(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    }

    public void writeSettings(ObjectOutputStream out) throws IOException {
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
    }
}
