package app.routing;

/**
 * An edge end's point on its node, given as an offset from the node's centre.
 */
public class Port implements PortSide {
    private final double dx;
    private final double dy;

    public Port(double dx, double dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public double x(RenderFlags node) {
        return anchorX(node);
    }

    public double y(RenderFlags node) {
        return anchorY(node);
    }

    public double anchorX(Node node) {
        return node.getCenterX() + dx;
    }

    public double anchorY(Node node) {
        return node.getCenterY() + dy;
    }
}
