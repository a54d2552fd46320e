package app.routing;

/**
 * What a zoom level belongs to.
 */
public interface Zoom {
}
