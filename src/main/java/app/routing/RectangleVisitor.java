package app.routing;

import java.awt.geom.Rectangle2D;

//===============================================================================
public interface RectangleVisitor
{
    //===============================================================================
    void visitBounds(Figure target, Rectangle2D source);
}
