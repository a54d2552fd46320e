/*
 * Shape base that paints its frame with a fill color and draws its text layout centered in that
 * frame. Either step is skipped when its color, or the layout, is null. prepare runs first on
 * every paint.
 */
package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

//===============================================================================
public abstract class ColoredShape extends ShapeBase
{
    @Override
    //===============================================================================
    public void paint(Graphics2D g)
    {
        prepare();

        // A null fill color leaves the frame unfilled.
        if (fillColor != null)
        {
            g.setColor(fillColor);
            g.fill(frame);
        }

        if (textColor != null &&
                textLayout != null)
        {
            g.setColor(textColor);
            Rectangle2D r = textLayout.getBounds();
            // The layout bounds are relative to the baseline, so subtracting r.getY() moves the
            // baseline down. For example, a frame height of 20 and bounds y -10, height 12 put the
            // baseline at frame.y + 14.
            textLayout.draw(g,
                    (float)(frame.x + (frame.width - r.getWidth()) /2),
                    (float)(frame.y - r.getY() + (frame.height - r.getHeight()) /2));
        }
    }


    /** @return Color used to fill the backgrounds of shapes in this drawable. */
    //===============================================================================
    public Color getFillColor()
    {
        return fillColor;
    }


    /** Sets the fill Color used to draw the shapes in this drawable. */
    //===============================================================================
    public void setFillColor(Color fillColor)
    {
        this.fillColor = fillColor;
    }


    /**
     * Defaults to light gray; setting null turns the fill off.
     */
    Color fillColor = Color.lightGray;
}
