package app.routing;

/**
 * A key of the group provider map.
 */
public interface BS {
}
