/*
 * Supplies a primary and a secondary Primitive.
 */
package app.routing;

import app.geom.Primitive;

//===============================================================================
public interface ValueSource
{
    Primitive getPrimary();


    Primitive getSecondary();
}
