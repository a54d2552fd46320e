package app.graph;

/**
 * Decides which cells pass.
 */
public interface Filter {
    boolean accept(Object cell);
}
