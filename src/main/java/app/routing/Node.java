package app.routing;

import java.awt.geom.Point2D;

/**
 * A node's geometry: the frame it takes, and whether a layout may move it.
 */
public class Node {
    /**
     * Stays false; the branches it guards are left as they are.
     */
    public static boolean skipCheck = false;

    protected double x;
    protected double y;
    protected double width;
    protected double height;
    private boolean fixed;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public boolean contains(double px, double py) {
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    /**
     * Writes into result the point where the segment crosses the frame's border, and answers true.
     * A segment with both ends inside, or none of it inside, crosses nothing.
     */
    public boolean intersectSegment(double x1, double y1, double x2, double y2, Point2D result) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {x1 - x, x + width - x1, y1 - y, y + height - y1};
        double t0 = 0;
        double t1 = 1;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else if (p[i] < 0) {
                t0 = Math.max(t0, q[i] / p[i]);
            } else {
                t1 = Math.min(t1, q[i] / p[i]);
            }
        }
        if (t0 > t1 || (t0 == 0 && t1 == 1)) {
            return false;
        }
        double t = t0 == 0 ? t1 : t0;
        result.setLocation(x1 + t * dx, y1 + t * dy);
        return true;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }
}
