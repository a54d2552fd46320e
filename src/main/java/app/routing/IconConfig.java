package app.routing;

/**
 * The icon part of a realizer configuration.
 */
public class IconConfig {
}
