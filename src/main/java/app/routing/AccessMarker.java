package app.routing;

/**
 * Marks the callers that may make a drop listener; it holds nothing.
 */
class AccessMarker {
}
