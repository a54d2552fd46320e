package app.routing;

/**
 * The text part of a realizer configuration.
 */
public class TextConfig {
}
