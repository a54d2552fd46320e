package app.routing;

/**
 * A scale value and the object it belongs to.
 */
class ScaleBase {
    final double scale;
    final Object source;

    ScaleBase(double scale, Object source) {
        this.scale = scale;
        this.source = source;
    }
}
