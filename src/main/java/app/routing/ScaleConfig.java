package app.routing;

/**
 * The scale part of a realizer configuration.
 */
public class ScaleConfig {
}
