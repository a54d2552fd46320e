package app.routing;

/**
 * The bend part of a realizer configuration.
 */
public class BendConfig {
}
