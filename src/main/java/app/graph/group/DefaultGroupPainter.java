package app.graph.group;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Fills and outlines a group's frame, with a mark in its top left corner: a plus while the group
 * is closed, a minus while it is open.
 */
class DefaultGroupPainter implements GroupPainter {
    private static final double MARK = 10;

    public void paint(Graphics2D g, GroupNodeRealizer group) {
        Rectangle2D frame = group.getBoundingBox();
        g.setColor(Color.white);
        g.fill(frame);
        g.setColor(Color.black);
        g.draw(frame);
        double x = frame.getX() + 2;
        double y = frame.getY() + 2;
        g.draw(new Rectangle2D.Double(x, y, MARK, MARK));
        g.draw(new Line2D.Double(x + 2, y + MARK / 2, x + MARK - 2, y + MARK / 2));
        if (group.getGroupClosed()) {
            g.draw(new Line2D.Double(x + MARK / 2, y + 2, x + MARK / 2, y + MARK - 2));
        }
    }
}
