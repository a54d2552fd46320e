package app.graph.group;

import app.routing.RenderFlags;

import java.awt.Graphics2D;

/**
 * Paints a realizer: the outline of its frame.
 */
public class NodeHandler {
    final RenderFlags realizer;

    public NodeHandler(RenderFlags realizer) {
        this.realizer = realizer;
    }

    public void paint(Graphics2D g) {
        g.draw(realizer.getBoundingBox());
    }
}
