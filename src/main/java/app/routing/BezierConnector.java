/*
 * Draws a connector as a smooth curve through its bend handles. buildPath takes the source port,
 * each handle and the target port as integer knots, fits separate natural cubic splines to their x
 * and y values with solveSpline, and flattens every piece into straight lines in the path field.
 * Handle edits mark the path stale through invalidatePath, and hitSegment rebuilds a stale path
 * before measuring against it.
 */
package app.routing;

import app.io.ConfigurationException;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BezierConnector extends Connector {

    /**
     * Each cubic piece becomes 12 lines, ending at t = 1/12 through 12/12, so k handles give 12 (k
     * + 1) lineTo points after the one moveTo.
     */
    private static final int SAMPLES_PER_SEGMENT = 12;

    public BezierConnector() {
        super();
    }

    public BezierConnector(final Connector connector) {
        super(connector);
    }

    /* Creates a new BezierConnector from the given connector. */
    public Connector createCopy(final Connector src) {
        return new BezierConnector(src);
    }

    /**
     * Builds the handle at (x, y) and places it beside h2 by the same rule as linkPoints.
     */
    public Handle insertPoint(final double x, final double y, final Handle h2, final int preceding) {
        final Handle h1 = new Handle(this, x, y);
        linkPoints(h1, h2, preceding);
        return h1;
    }

    /**
     * A preceding value of 0 puts h1 at h2's index, shifting h2 one place on, so h1 comes first;
     * any other value puts h1 after h2.
     */
    public void linkPoints(final Handle h1, final Handle h2, final int preceding) {
        if(preceding == 0) {
            handles.add(h1, handles.indexOf(h2));
            if(RenderFlags.shortCircuit) {
                handles.addAfter(h1, handles.indexOf(h2));
            }
        }
        else {
            handles.addAfter(h1, handles.indexOf(h2));
        }
        invalidatePath();
    }

    /**
     * hitSegment counts from 1, and segment i runs from handle i - 2 to handle i - 1, so the new
     * handle goes in at list index i - 1; null when no segment lies within 5 units.
     */
    public Handle pointAt(final double x, final double y) {
        final int i = hitSegment(x, y);
        if(i > 0) {
            final Handle h = new Handle(this, x, y);
            handles.add(h, i - 1);
            invalidatePath();
            return h;
        }
        return null;
    }

    public Handle removePoint(final Handle h) {
        handles.remove(h);
        invalidatePath();
        return h;
    }

    protected byte buildPath(final Point2D ss, final Point2D se) {
        final boolean r = RenderFlags.shortCircuit;
        // Without handles there is no curve to fit, so the router gets the current path as it is.
        if(pointCount() == 0) {
            return BendRouter.route(this, path, ss, se);
        }

        // Knots run source port, handles in list order, target port: 2 handles give 4 knots, so n
        // = 3 pieces per axis.
        final int knotCount = pointCount() + 2;
        final int[] x = new int[knotCount];
        final int[] y = new int[knotCount];

        final RenderFlags src = sourceNode();
        final RenderFlags trg = targetNode();
        final Port port0 = sourcePort();
        final Port port1 = targetPort();

        int i = 0;
        x[i] = (int) port0.x(src);
        y[i] = (int) port0.y(src);
        ++i;

        final HandleIterator it = handleIterator();
        while(true) {
            if(it.hasNext()) {
                final Handle h = it.next();
                x[i] = (int) h.getX();
                y[i] = (int) h.getY();
                it.advance();
                ++i;
                if(r) {
                    break;
                }
                continue;
            }
            x[i] = (int) port1.x(trg);
            y[i] = (int) port1.y(trg);
            break;
        }

        final CubicSegment[] sx = solveSpline(knotCount - 1, x);
        final CubicSegment[] sy = solveSpline(knotCount - 1, y);
        path.reset();
        path.moveTo(sx[0].evaluate(0), sy[0].evaluate(0));
        for(int k = 0; k < sx.length; ++k) {
            if(r) {
                return 1;
            }
            for(int j = 1; j <= SAMPLES_PER_SEGMENT; ++j) {
                final float t = j / (float) SAMPLES_PER_SEGMENT;
                path.lineTo(sx[k].evaluate(t), sy[k].evaluate(t));
                if(r) {
                    break;
                }
            }
            if(r) {
                break;
            }
        }

        // Arguments are evaluated left to right, so the router gets the sampled curve first and
        // then a fresh empty path, which the field already holds when the router runs.
        return BendRouter.route(this, path, path = new GeneralPath(GeneralPath.WIND_NON_ZERO, pointCount() + 4), ss, se);
    }

    /*
     * Returns the 1-based index of the segment lying within 5 units of the
     * given point, or 0 if there is none.
     */
    public int hitSegment(final double x, final double y) {
        final boolean r = RenderFlags.shortCircuit;
        if(pointCount() == 0) {
            return super.hitSegment(x, y);
        }
        // Rebuilding first keeps the distances in step with the current handles.
        if(isDirty()) {
            rebuild();
        }

        final HandleIterator it = handleIterator();
        double hx = it.next().getX();
        double hy = it.next().getY();

        final PathIterator pi = path.getPathIterator(null);

        if(pi.isDone()) {
            return 0;
        }

        final float[] p = ScratchBuffer.getInstance().floats;
        pi.currentSegment(p);
        pi.next();

        float lx = p[0];
        float ly = p[1];

        // i counts pieces between knots; since the spline passes through each handle, coming
        // within 5 units of the current handle moves i on, so a point near the curve before the
        // first handle gives 1.
        int i = 1;

        while(pi.isDone() == false) {
            pi.currentSegment(p);
            final double dist = Line2D.ptSegDist(lx, ly, p[0], p[1], x, y);
            // Strict test: a distance of exactly 5 is not a hit.
            final int hit = dist < 5. ? -1 : dist == 5. ? 0 : 1;
            if(r) {
                return hit;
            }
            if(hit < 0) {
                return i;
            }

            // is it the same control point?
            if(Line2D.ptSegDist(lx, ly, p[0], p[1], hx, hy) < 5. && it.hasNext()) {
                ++i;
                it.advance();
                if(it.hasNext()) {
                    hx = it.next().getX();
                    hy = it.next().getY();
                }
            }
            pi.next();
            lx = p[0];
            ly = p[1];

            if(r) {
                break;
            }
        }
        return 0;
    }

    public void saveState(final ObjectOutputStream stream) throws IOException {

        // A leading 0 byte tags the format, and loadState rejects any other tag with
        // ConfigurationException.
        stream.writeByte(0);
        super.saveState(stream);
    }

    public void loadState(final ObjectInputStream stream) throws IOException, ClassNotFoundException {

        switch(stream.readByte()) {

        case 0:
            super.loadState(stream);
            if(RenderFlags.shortCircuit) {
                break;
            }
            return;
        default:
            break;
        }
        throw new ConfigurationException();
    }

    /*
     * Computes one cubic segment per interval of a natural cubic spline
     * through the given coordinates.
     */
    private CubicSegment[] solveSpline(final int n, final int[] x) {

        final boolean s = RenderFlags.shortCircuit;

        /*
         * make it a float right here, although all coords are within integer
         * range
         */
        final float[] c1 = new float[n + 1];
        final float[] c2 = new float[n + 1];
        final float[] c3 = new float[n + 1];
        // Forward elimination for the knot slopes D, from 2 D0 + D1 = 3 (x1 - x0), D(i-1) + 4 Di +
        // D(i+1) = 3 (x(i+1) - x(i-1)) and D(n-1) + 2 Dn = 3 (xn - x(n-1)); c1 holds the
        // reciprocal pivots and c2 the reduced right-hand sides.
        c1[0] = 1 / 2f;
        int i = 1;
        while(true) {
            if(i < n) {
                c1[i] = 1 / (4f - c1[i - 1]);
                i++;
                if(s) {
                    break;
                }
                continue;
            }
            c1[n] = 1 / (2f - c1[n - 1]);
            c2[0] = 3 * (x[1] - x[0]) * c1[0];
            break;
        }
        int j = 1;
        while(true) {
            if(j < n) {
                c2[j] = (3 * (x[j + 1] - x[j - 1]) - c2[j - 1]) * c1[j];
                j++;
                if(s) {
                    break;
                }
                continue;
            }
            c2[n] = (3 * (x[n] - x[n - 1]) - c2[n - 1]) * c1[n];
            c3[n] = c2[n];
            break;
        }
        // Back substitution leaves the slopes in c3. For knots 0 and 10 (n = 1): c1 = 1/2, 2/3 and
        // c2 = 15, 10, so both slopes are 10, a straight line.
        for(int k = n - 1; k >= 0; k--) {
            c3[k] = c2[k] - c1[k] * c3[k + 1];
            if(s) {
                break;
            }
        }

        final CubicSegment[] segments = new CubicSegment[n];
        for(int k = 0; k < n; ++k) {
            if(s) {
                return segments;
            }
            // Power-basis coefficients of the cubic with end values x[k], x[k + 1] and end slopes
            // c3[k], c3[k + 1]; the four sum to x[k + 1], so neighbouring pieces meet at the
            // knots.
            segments[k] = new CubicSegment(x[k], c3[k], 3 * (x[k + 1] - x[k]) - 2 * c3[k] - c3[k + 1], 2 * (x[k] - x[k + 1]) + c3[k] + c3[k + 1]);
            if(s) {
                break;
            }
        }
        return segments;
    }
}
