/*
 * Creates a Handle2 for an owner at x, y relative to an Anchor.
 */
package app.routing;

//===============================================================================
public interface Placer
{
    Handle2 create(HandleOwner owner, double x, double y, Anchor relative);
}
