package app.ui;

/**
 * Whatever moves along with an animation; it is advanced to the animation's progress (0 to 1)
 * on each step.
 */
public interface Progression {
    void advance(double progress);
}
