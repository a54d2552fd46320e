package app.routing;

/**
 * The graph of a model and presenter pair.
 */
public interface Graph {
}
