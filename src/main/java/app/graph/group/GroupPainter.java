/*
 * Paints a group realizer onto a Graphics2D; both are given at each call.
 */
package app.graph.group;

import java.awt.Graphics2D;

public interface GroupPainter {
    void paint(Graphics2D g, GroupNodeRealizer group);
}
