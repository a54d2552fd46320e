package app.routing;

/**
 * The layout side of a model and presenter pair.
 */
public interface Presenter {
}
