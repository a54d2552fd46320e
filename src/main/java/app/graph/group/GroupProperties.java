package app.graph.group;

/**
 * Marks a realizer that keeps group properties.
 */
public interface GroupProperties {
}
