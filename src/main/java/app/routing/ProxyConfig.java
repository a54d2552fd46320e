package app.routing;

/**
 * The proxy part of a realizer configuration.
 */
public class ProxyConfig {
}
