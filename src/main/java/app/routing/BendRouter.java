package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

/**
 * Cuts a connector's path where it leaves the source node and where it enters the target node.
 */
class BendRouter {
    /** Set in route's result when the path was cut at the source node. */
    static final byte CUT_SOURCE = 1;
    /** Set in route's result when the path was cut at the target node. */
    static final byte CUT_TARGET = 2;

    private BendRouter() {
    }

    /**
     * Fills path with the straight line from ss to se, cut at both nodes.
     */
    static byte route(Connector c, GeneralPath path, Point2D ss, Point2D se) {
        final GeneralPath line = new GeneralPath();
        line.moveTo(ss.getX(), ss.getY());
        line.lineTo(se.getX(), se.getY());
        return route(c, line, path, ss, se);
    }

    /**
     * Copies the points of oldPath into newPath, dropping those inside the source node at the start
     * and inside the target node at the end, so that newPath starts and ends on the node borders.
     * Answers CUT_SOURCE and CUT_TARGET, or-ed, for the ends that were cut. A path with no part
     * outside the two nodes leaves newPath empty. oldPath already runs from ss to se.
     */
    static byte route(Connector c, GeneralPath oldPath, GeneralPath newPath, Point2D ss, Point2D se) {
        int n = 0;
        for (PathIterator pi = oldPath.getPathIterator(null); !pi.isDone(); pi.next()) {
            n++;
        }
        final double[] px = new double[n];
        final double[] py = new double[n];
        final float[] p = ScratchBuffer.getInstance().floats;
        n = 0;
        for (PathIterator pi = oldPath.getPathIterator(null); !pi.isDone(); pi.next()) {
            pi.currentSegment(p);
            px[n] = p[0];
            py[n++] = p[1];
        }
        newPath.reset();
        final Node src = c.sourceNode();
        final Node trg = c.targetNode();
        int a = 0;
        while (a < n && src.contains(px[a], py[a])) {
            a++;
        }
        int b = n - 1;
        while (b >= 0 && trg.contains(px[b], py[b])) {
            b--;
        }
        if (a == n || b < 0 || a > b + 1) {
            return (byte) (n == 0 ? 0 : CUT_SOURCE | CUT_TARGET);
        }
        byte result = 0;
        final Point2D.Double q = new Point2D.Double(px[0], py[0]);
        if (a > 0) {
            src.intersectSegment(px[a - 1], py[a - 1], px[a], py[a], q);
            result |= CUT_SOURCE;
        }
        newPath.moveTo(q.x, q.y);
        for (int i = Math.max(a, 1); i <= b; i++) {
            newPath.lineTo(px[i], py[i]);
        }
        if (b < n - 1) {
            q.setLocation(px[b + 1], py[b + 1]);
            trg.intersectSegment(px[b], py[b], px[b + 1], py[b + 1], q);
            newPath.lineTo(q.x, q.y);
            result |= CUT_TARGET;
        }
        return result;
    }
}
