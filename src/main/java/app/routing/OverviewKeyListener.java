/*
 * Only keyPressed acts; typed and released keys are ignored. Arrow keys pan through the panel's
 * scrollTo by half of the visible area. The numpad keys change the view's zoom directly and then
 * refresh the view.
 */
package app.routing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

/** A KeyListener that pans the overview with the arrow keys and zooms it with the
 * numpad plus and minus keys, if the "Overview.AllowKeyboardNavigation" client
 * property is set to TRUE.
 */
//===============================================================================
class OverviewKeyListener implements KeyListener
{
    //===============================================================================
    OverviewKeyListener(OverviewPanel owner)
    {
        this.owner = owner;
    }

    //===============================================================================
    public void keyReleased(KeyEvent e)
    {
    }

    //===============================================================================
    public void keyTyped(KeyEvent e)
    {
    }

    //===============================================================================
    public void keyPressed(KeyEvent e)
    {
        // The property must be exactly Boolean.TRUE; a missing value, FALSE or any other object
        // disables the keys.
        if (!Boolean.TRUE.equals(owner.getClientProperty("Overview.AllowKeyboardNavigation")))
            return;

        Point2D  pt;
        switch (e.getKeyCode())
        {
            case KeyEvent.VK_LEFT:
                pt = owner.view.getCenter();
                // Canvas width in pixels divided by the zoom gives the visible width in world
                // units, and half of that is the step. For example, 400 px at zoom 2 moves the
                // center 100 units.
                owner.scrollTo(pt.getX() - 0.5 *
                        (owner.view.getCanvasComponent().getWidth() / owner.view.getZoom()),pt.getY(),0.5);
                break;
            case KeyEvent.VK_RIGHT:
                pt = owner.view.getCenter();
                owner.scrollTo(pt.getX() + 0.5 *
                        (owner.view.getCanvasComponent().getWidth() / owner.view.getZoom()),pt.getY(),0.5);
                break;
            case KeyEvent.VK_UP:
                pt = owner.view.getCenter();
                // Screen y grows downward, so Up subtracts half the visible height.
                owner.scrollTo(pt.getX(),pt.getY() - 0.5 *
                        (owner.view.getCanvasComponent().getHeight() / owner.view.getZoom()),0.5);
                break;
            case KeyEvent.VK_DOWN:
                pt = owner.view.getCenter();
                owner.scrollTo(pt.getX(),pt.getY() + 0.5 *
                        (owner.view.getCanvasComponent().getHeight() / owner.view.getZoom()),0.5);
                break;
            case KeyEvent.VK_ADD:
                // Plus multiplies by 1.25 and minus divides by it, so zoom 1 goes to 1.25 and
                // back. Any other key falls through the switch and does nothing.
                owner.view.setZoom(owner.view.getZoom() * 1.25);
                owner.view.refresh();
                break;
            case KeyEvent.VK_SUBTRACT:
                owner.view.setZoom(owner.view.getZoom() / 1.25);
                owner.view.refresh();
                break;
        }
    }

    private final OverviewPanel owner;

}
