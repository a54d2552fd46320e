/*
 * Holder pairing a Graph with a Presenter, both fixed at construction. The constructor does no
 * null check, so either getter may return null.
 */
package app.routing;

//===============================================================================
final class ModelPair
{
    //===============================================================================
    public ModelPair(Graph model, Presenter layout)
    {
        this.model = model;
        this.layout = layout;
    }

    //===============================================================================
    public Graph getModel()
    {
        return model;
    }

    //===============================================================================
    public Presenter getLayout()
    {
        return layout;
    }

    private final Graph model;

    private final Presenter layout;
}
