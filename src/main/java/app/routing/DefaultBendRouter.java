package app.routing;

/**
 * The bend handler a router style has when none is given.
 */
public class DefaultBendRouter implements s {
}
