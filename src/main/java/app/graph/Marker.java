package app.graph;

/**
 * A mark a zoom level may carry; it holds nothing.
 */
public interface Marker {
}
