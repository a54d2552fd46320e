package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An edge realizer joining a source and a target node, each end at a port, through its handles.
 * The path is built again on first use after it was invalidated.
 */
public abstract class Connector extends ClassRefs implements Path {
    final HandleList handles = new HandleList();
    GeneralPath path = new GeneralPath();
    private RenderFlags source;
    private RenderFlags target;
    private Port sourcePort;
    private Port targetPort;
    private boolean dirty = true;

    protected Connector() {
    }

    /**
     * Takes the ends and ports of c, and copies of its handles.
     */
    protected Connector(Connector c) {
        source = c.source;
        target = c.target;
        sourcePort = c.sourcePort;
        targetPort = c.targetPort;
        for (HandleIterator it = c.handleIterator(); it.hasNext(); it.advance()) {
            setBendPoint(it.next().getX(), it.next().getY());
        }
    }

    public abstract Connector createCopy(Connector src);

    public void setSource(RenderFlags node, Port port) {
        source = node;
        sourcePort = port;
        invalidatePath();
    }

    public void setTarget(RenderFlags node, Port port) {
        target = node;
        targetPort = port;
        invalidatePath();
    }

    public RenderFlags sourceNode() {
        return source;
    }

    public RenderFlags targetNode() {
        return target;
    }

    public Port sourcePort() {
        return sourcePort;
    }

    public Port targetPort() {
        return targetPort;
    }

    public PortSide sourceSide() {
        return sourcePort;
    }

    public PortSide targetSide() {
        return targetPort;
    }

    public int pointCount() {
        return handles.size();
    }

    public int handleCount() {
        return pointCount();
    }

    public Handle handleAt(int index) {
        return handles.get(index);
    }

    public Handle firstHandle() {
        return handles.get(0);
    }

    public Handle lastHandle() {
        return handles.get(handles.size() - 1);
    }

    public void setBendPoint(double x, double y) {
        handles.add(new Handle(this, x, y), handles.size());
        invalidatePath();
    }

    HandleIterator handleIterator() {
        return new HandleIterator(handles);
    }

    public void invalidatePath() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Builds the path between the two port points.
     */
    public void rebuild() {
        buildPath(new Point2D.Double(sourcePort.x(source), sourcePort.y(source)),
                new Point2D.Double(targetPort.x(target), targetPort.y(target)));
        dirty = false;
    }

    /**
     * The path, built again first if it was invalidated.
     */
    public GeneralPath getPath() {
        if (isDirty()) {
            rebuild();
        }
        return path;
    }

    /**
     * The straight line between the port points, cut at the nodes.
     */
    protected byte buildPath(Point2D ss, Point2D se) {
        return BendRouter.route(this, path, ss, se);
    }

    /**
     * 1 when a piece of the path lies less than 5 units from the point, else 0.
     */
    public int hitSegment(double x, double y) {
        final float[] p = ScratchBuffer.getInstance().floats;
        double lx = 0;
        double ly = 0;
        for (PathIterator pi = getPath().getPathIterator(null); !pi.isDone(); pi.next()) {
            if (pi.currentSegment(p) == PathIterator.SEG_LINETO && Line2D.ptSegDist(lx, ly, p[0], p[1], x, y) < 5) {
                return 1;
            }
            lx = p[0];
            ly = p[1];
        }
        return 0;
    }

    /**
     * Writes the handle count, then each handle's x and y.
     */
    public void saveState(ObjectOutputStream stream) throws IOException {
        stream.writeInt(pointCount());
        for (HandleIterator it = handleIterator(); it.hasNext(); it.advance()) {
            stream.writeDouble(it.next().getX());
            stream.writeDouble(it.next().getY());
        }
    }

    /**
     * Replaces the handles by those saveState wrote.
     */
    public void loadState(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        handles.clear();
        for (int i = stream.readInt(); i > 0; i--) {
            setBendPoint(stream.readDouble(), stream.readDouble());
        }
        invalidatePath();
    }
}
