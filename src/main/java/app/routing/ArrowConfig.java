package app.routing;

/**
 * The arrow part of a realizer configuration.
 */
public class ArrowConfig {
}
