package app.routing;

/**
 * The tag part of a realizer configuration.
 */
public class TagConfig {
}
