package app.routing.group;

/**
 * A key of the group provider map.
 */
public interface d {
}
