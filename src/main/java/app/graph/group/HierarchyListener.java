/*
 * Receives each hierarchy event, which GroupHierarchy delivers in registration order.
 */
package app.graph.group;

public interface HierarchyListener {
    void onHierarchyEvent(HierarchyEvent e);
}
