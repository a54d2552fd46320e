package app.reflect;

/**
 * A value map whose keys are vertices.
 */
public class VertexMap extends ValueMap {
}
