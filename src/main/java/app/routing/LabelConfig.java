package app.routing;

/**
 * The label part of a realizer configuration.
 */
public class LabelConfig {
}
