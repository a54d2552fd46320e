package app.graph.group;

import java.awt.Graphics2D;

/**
 * Paints a group node with the default group painter.
 */
class GroupNodeHandler extends NodeHandler {
    private final GroupPainter painter = GroupNodeRealizer.createDefaultPainter();

    GroupNodeHandler(GroupNodeRealizer realizer) {
        super(realizer);
    }

    public void paint(Graphics2D g) {
        painter.paint(g, (GroupNodeRealizer) realizer);
    }
}
