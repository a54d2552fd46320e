package app.routing;

/**
 * The border part of a realizer configuration.
 */
public class BorderConfig {
}
