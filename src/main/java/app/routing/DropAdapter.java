package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * A drop target listener that accepts or rejects each drag and drop as its accept methods
 * decide, and completes an accepted drop with the converted data (success when not null).
 */
abstract class DropAdapter implements DropTargetListener {
    public abstract boolean acceptDragEnter(DropTargetDragEvent e);

    public abstract boolean acceptDragOver(DropTargetDragEvent e);

    public abstract boolean acceptDrop(DropTargetDropEvent e);

    protected abstract Object convertData(Transferable transferable);

    public void dragEnter(DropTargetDragEvent e) {
        answer(e, acceptDragEnter(e));
    }

    public void dragOver(DropTargetDragEvent e) {
        answer(e, acceptDragOver(e));
    }

    public void dropActionChanged(DropTargetDragEvent e) {
        answer(e, acceptDragOver(e));
    }

    public void dragExit(DropTargetEvent e) {
    }

    public void drop(DropTargetDropEvent e) {
        if (!acceptDrop(e)) {
            e.rejectDrop();
            return;
        }
        e.acceptDrop(e.getDropAction());
        e.dropComplete(convertData(e.getTransferable()) != null);
    }

    private static void answer(DropTargetDragEvent e, boolean accept) {
        if (accept)
            e.acceptDrag(e.getDropAction());
        else
            e.rejectDrag();
    }
}
