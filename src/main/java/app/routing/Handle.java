package app.routing;

/**
 * A control point of a connector. Moving it marks the connector's path for rebuilding.
 */
public class Handle {
    private final Connector owner;
    private double x;
    private double y;

    public Handle(Connector owner, double x, double y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
        owner.invalidatePath();
    }
}
