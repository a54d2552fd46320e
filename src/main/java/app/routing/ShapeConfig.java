package app.routing;

/**
 * The shape part of a realizer configuration.
 */
public class ShapeConfig {
}
