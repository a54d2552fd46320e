package app.routing;

/**
 * The model part of a configuration: the value source it gives each realizer.
 */
public class ModelConfig {
    private final ValueSource source;

    public ModelConfig(ValueSource source) {
        this.source = source;
    }

    public void apply(Edge edge) {
        edge.setValueSource(source);
    }
}
