package app.routing;

/**
 * A key of a router style's parts.
 */
public interface s {
}
