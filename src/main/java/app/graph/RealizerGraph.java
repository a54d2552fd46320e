package app.graph;

/**
 * The graph a hit test looks at.
 */
public interface RealizerGraph {
}
