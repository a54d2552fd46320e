package app.routing;

/**
 * The data part of a realizer configuration.
 */
public class DataConfig {
}
