package app.reflect;

/**
 * A value map whose keys are edges.
 */
public class VertexRefMap extends ValueMap {
}
