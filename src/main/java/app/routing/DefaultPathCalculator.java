package app.routing;

/**
 * The path calculator a router style has when none is given.
 */
public class DefaultPathCalculator implements W4 {
}
