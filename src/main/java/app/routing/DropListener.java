/*
 * Drop-target adapter that refuses drag-enter events, accepts drag-over and drop events when
 * DropTargetOwner.acceptEvent approves them for DropTargetOwner's supported actions, and hands
 * transferred data to the owner for conversion.
 */
package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropListener extends DropAdapter {

    private final DropTargetOwner owner;

    private DropListener(final DropTargetOwner dropOwner) {
        owner = dropOwner;
    }

    /**
     * Drag enter is never accepted.
     */
    public boolean acceptDragEnter(final DropTargetDragEvent d) {

        return false;
    }

    public boolean acceptDragOver(final DropTargetDragEvent e) {

        return DropTargetOwner.acceptEvent(e, DropTargetOwner.getSupportedActions());
    }

    public boolean acceptDrop(final DropTargetDropEvent e) {

        return DropTargetOwner.acceptEvent(e, DropTargetOwner.getSupportedActions());
    }

    protected Object convertData(final Transferable transferable) {
        return owner.convertData(transferable);
    }

    /**
     * The only non-private constructor, so creating a listener takes an AccessMarker argument.
     */
    DropListener(final DropTargetOwner dropOwner, final AccessMarker marker) {
        this(dropOwner);
    }
}
