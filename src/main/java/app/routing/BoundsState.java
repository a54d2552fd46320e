package app.routing;

/**
 * Six values an animation writes on each update: two coordinates, then the start and the end
 * positions.
 */
public class BoundsState {
    private final double[] values = new double[6];

    static double[] valuesOf(BoundsState state) {
        return state.values;
    }
}
