package app.routing;

/**
 * State that an animation changes and that can be set back (a SavedPosition).
 */
public interface Restorable {
    void resetPosition();

    void restorePosition();
}
