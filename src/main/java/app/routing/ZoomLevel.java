/*
 * One level in a chain of zoom levels. It holds a ScaleBase value, its owning Zoom, a start and
 * end scale, and an optional parent level.
 */
package app.routing;

import app.graph.Marker;

//===============================================================================
final class ZoomLevel extends ScaleBase
{
    //===============================================================================
    public ZoomLevel(Zoom owner, double value, double minValue, double maxValue, ZoomLevel parentLevel)
    {
        super(value, null);

        this.owner = owner;
        // minValue becomes startScale and maxValue becomes endScale; the constructor does not
        // check their order.
        this.startScale = minValue;
        this.endScale = maxValue;
        this.parent = parentLevel;
    }

    final Zoom owner;

    final double startScale;

    final double endScale;

    final ZoomLevel parent;

    /**
     * The only mutable field; it stays null until it is assigned.
     */
    Marker anchor;
}
