package app.routing;

/**
 * Marks the callers that may make a style registry; it holds nothing.
 */
class RegistryFactory {
}
