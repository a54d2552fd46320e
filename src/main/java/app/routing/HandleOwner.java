package app.routing;

/**
 * What a placed handle belongs to.
 */
public interface HandleOwner {
}
