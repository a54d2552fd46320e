/*
 * Paintable that groups other paintables in an ordered list. It paints them in insertion order and
 * reports the union of their bounds as its own.
 */
package app.routing;

import app.geom.RectUtil;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

//===============================================================================
public class CompositeDrawable implements Paintable
{
    /** @return Rectangle corresponding to the union of the bounding
        rectangles of all contained drawables. */
    //===============================================================================
    public Rectangle getBounds()
    {
        // With no children the result is a rectangle of width and height -1, marking empty bounds.
        if (children.size() == 0)
            return new Rectangle(0, 0, -1, -1);

        // Starts from the first child's bounds and unions each later child into the same
        // rectangle.
        Rectangle result = ((Paintable) children.get(0)).getBounds();

        for (int i=1; i<children.size(); i++)
        {
            RectUtil.union(result, ((Paintable) children.get(i)).getBounds(), result);
        }

        return result;
    }


    //===============================================================================
    public void addChild(Paintable child)
    {
        children.add(child);
    }


    //===============================================================================
    public boolean removeChild(Paintable s)
    {
        // Removes the first equal entry and returns false if the child was not present.
        return children.remove(s);
    }


    /** Draws the contained drawables in the order they were added. */
    //===============================================================================
    public void paint(Graphics2D g)
    {
        for (int i=0; i<children.size(); i++)
        {
            ((Paintable) children.get(i)).paint(g);
        }
    }


    /**
     * Raw list of Paintable children, cast on each read; the initial capacity of 5 grows as
     * needed.
     */
    private java.util.List children = new ArrayList(5);
}
