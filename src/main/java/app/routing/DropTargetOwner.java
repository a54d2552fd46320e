package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.TooManyListenersException;

/**
 * Takes drops: copies and moves are accepted, and the dropped data goes to convertData.
 */
public abstract class DropTargetOwner {
    /**
     * Makes this owner's drop listener and installs it on the target.
     *
     * @throws TooManyListenersException if the target has a listener already
     */
    public void install(DropTarget target) throws TooManyListenersException {
        target.addDropTargetListener(new DropListener(this, null));
    }

    static int getSupportedActions() {
        return DnDConstants.ACTION_COPY_OR_MOVE;
    }

    static boolean acceptEvent(DropTargetDragEvent e, int actions) {
        return (e.getDropAction() & actions) != 0;
    }

    static boolean acceptEvent(DropTargetDropEvent e, int actions) {
        return (e.getDropAction() & actions) != 0;
    }

    /** @return What the dropped data makes, or null when it makes nothing. */
    protected abstract Object convertData(Transferable transferable);
}
