package app.geom;

import java.awt.Rectangle;

/**
 * Rectangle arithmetic.
 */
public class RectUtil {
    /**
     * Writes the smallest rectangle holding a and b into dst, which may be a or b. A rectangle with
     * a negative width or height is empty and adds nothing.
     */
    public static void union(Rectangle a, Rectangle b, Rectangle dst) {
        dst.setBounds(a.union(b));
    }
}
