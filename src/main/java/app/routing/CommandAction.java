/*
 * Swing action labelled with the given key that, when fired, passes the event through the host's
 * resolve and hands the result to perform with the fixed code 2.
 */
package app.routing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//===============================================================================
class CommandAction
extends AbstractAction
{
    //===============================================================================
    CommandAction(CommandHost owner, String key)
    {
        super(key);
        this.owner = owner;
    }

    //===============================================================================
    public void actionPerformed(ActionEvent e)
    {
        owner.perform((byte) 2, owner.resolve(e));
    }

    private final CommandHost owner;
}
