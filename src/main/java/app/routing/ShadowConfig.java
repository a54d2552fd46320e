package app.routing;

/**
 * The shadow part of a realizer configuration.
 */
public class ShadowConfig {
}
