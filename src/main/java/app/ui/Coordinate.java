package app.ui;

/**
 * One coordinate that a caller supplies; an animation reads it on each step.
 */
public interface Coordinate {
    double value();
}
