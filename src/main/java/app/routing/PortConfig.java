package app.routing;

/**
 * The port part of a realizer configuration.
 */
public class PortConfig {
}
