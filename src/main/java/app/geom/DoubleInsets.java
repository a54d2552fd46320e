package app.geom;

import java.awt.Insets;

/**
 * Insets in double precision.
 */
public class DoubleInsets {
    public double top;
    public double left;
    public double bottom;
    public double right;

    /**
     * Note the order: left, bottom, top, right.
     */
    public DoubleInsets(double left, double bottom, double top, double right) {
        this.left = left;
        this.bottom = bottom;
        this.top = top;
        this.right = right;
    }

    public DoubleInsets(Insets insets) {
        this(insets.left, insets.bottom, insets.top, insets.right);
    }
}
