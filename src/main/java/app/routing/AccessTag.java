package app.routing;

/**
 * Marks the callers that may make a registry; it holds nothing.
 */
class AccessTag {
}
