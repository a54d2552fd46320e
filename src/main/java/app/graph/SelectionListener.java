/*
 * Receives the event a display graph fires on each real selection change.
 */
package app.graph;

public interface SelectionListener {
    void onGraph2DSelectionEvent(SelectionEvent e);
}
