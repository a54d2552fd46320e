/*
 * Forwards every bounds, painting, label, shape, outline, measurement, hit-test and visibility
 * call to a ShapeRenderer that it creates itself. This lets one object serve as Renderable,
 * Drawable and RectangleVisitor. It keeps no state of its own, so every result and side effect
 * comes from that renderer.
 */
package app.routing;

import app.geom.ShapePath;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

//===============================================================================
public class ShapeDelegate implements Renderable, Drawable, RectangleVisitor
{
    //===============================================================================
    public void visitBounds(Figure element, Rectangle2D bounds)
    {
        renderer.visitBounds(element, bounds);
    }


    //===============================================================================
    public void paintElement(Figure element, Graphics2D g)
    {
        renderer.paintElement(element, g);
    }


    //===============================================================================
    public void drawLabel(Figure element, Graphics2D g, double x, double y, double width, double height)
    {
        // The label and shape boxes are passed through unchanged; any layout inside them is up to
        // the renderer.
        renderer.drawLabel(element, g, x, y, width, height);
    }

    //===============================================================================
    public void drawShape(Figure element, Graphics2D g, double x, double y, double width, double height)
    {
        renderer.drawShape(element, g, x, y, width, height);
    }

    
    //===============================================================================
    public ShapePath getShape(Figure element)
    {
        return renderer.getShape(element);
    }


    //===============================================================================
    public ShapePath getOutline(Figure element)
    {
        return renderer.getOutline(element);
    }


    //===============================================================================
    public void measure(Figure element, FontRenderContext fontContext)
    {
        // The caller's font context goes straight to the renderer. Measurement results are not
        // stored here.
        renderer.measure(element, fontContext);
    }


    /** @return Result of the renderer's hit test for the given point. */
    //===============================================================================
    public boolean contains(Figure element, double x, double y)
    {
        return renderer.contains(element, x, y);
    }


    //===============================================================================
    public boolean isVisible()
    {
        return renderer.isVisible();
    }


    //===============================================================================
    public void setVisible(boolean value)
    {
        // The visibility flag lives in the renderer, and isVisible reads it back from there.
        renderer.setVisible(value);
    }

    /**
     * Created with the delegate and final, so every call on this object reaches the same renderer
     * instance.
     */
    private final ShapeRenderer renderer = new ShapeRenderer();
}
