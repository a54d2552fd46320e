package app.routing;

/**
 * One interval of a cubic spline: a + b t + c t^2 + d t^3.
 */
class CubicSegment {
    private final float a;
    private final float b;
    private final float c;
    private final float d;

    CubicSegment(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    float evaluate(float t) {
        return a + t * (b + t * (c + t * d));
    }
}
