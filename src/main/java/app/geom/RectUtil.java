package app.geom;

import java.awt.Rectangle;

/**
 * Rectangle arithmetic.
 */
public class RectUtil {
    /**
     * Writes the smallest rectangle holding a and b into dst, which may be a or b.
     */
    public static void union(Rectangle a, Rectangle b, Rectangle dst) {
        int x1 = Math.min(a.x, b.x);
        int y1 = Math.min(a.y, b.y);
        int x2 = Math.max(a.x + a.width, b.x + b.width);
        int y2 = Math.max(a.y + a.height, b.y + b.height);
        dst.setBounds(x1, y1, x2 - x1, y2 - y1);
    }
}
