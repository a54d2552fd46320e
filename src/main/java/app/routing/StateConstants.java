/*
 * Four int state codes numbered 0 to 3 in order.
 */
package app.routing;

//===============================================================================
public interface StateConstants
{
    int STATE_NONE = 0;

    int STATE_FIRST = 1;

    int STATE_SECOND = 2;

    int STATE_THIRD = 3;
}
