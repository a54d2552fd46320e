package app.routing;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Runs commands: its actions hand it a code and what it resolves from their events.
 */
public abstract class CommandHost {
    /**
     * Makes an action named key; performing it calls perform(2, resolve(event)).
     */
    public Action createAction(String key) {
        return new CommandAction(this, key);
    }

    /** @return What the command acts on, found from the event. */
    protected abstract Object resolve(ActionEvent e);

    protected abstract void perform(byte code, Object target);
}
