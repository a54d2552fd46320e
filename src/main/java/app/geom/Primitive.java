/*
 * Holds a width and height that are fixed at construction and read back through two getters.
 */
package app.geom;

/**
 * A shape primitive of a given size.
 */
public class Primitive {
    private final double width;
    private final double height;

    public Primitive(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
