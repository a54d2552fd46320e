package app.routing;

/**
 * What a handle is placed relative to.
 */
public interface Anchor {
}
