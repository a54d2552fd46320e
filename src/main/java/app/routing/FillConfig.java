package app.routing;

/**
 * The fill part of a realizer configuration.
 */
public class FillConfig {
}
