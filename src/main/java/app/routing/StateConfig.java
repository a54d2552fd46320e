package app.routing;

/**
 * The state part of a realizer configuration.
 */
public class StateConfig {
}
