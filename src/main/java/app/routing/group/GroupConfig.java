package app.routing.group;

/**
 * The group part of a realizer configuration.
 */
public class GroupConfig {
}
