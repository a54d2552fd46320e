package app.routing;

/**
 * Grid snapping as an editor sets it: whether it is on, and the grid spacing.
 */
public class SnapListener {
    private final boolean snapping;
    private final double gridSpacing;

    public SnapListener(boolean snapping, double gridSpacing) {
        this.snapping = snapping;
        this.gridSpacing = gridSpacing;
    }

    public boolean isSnapping() {
        return snapping;
    }

    public double getGridSpacing() {
        return gridSpacing;
    }
}
