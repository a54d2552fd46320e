package app.graph;

import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexCursor;
import app.routing.BoundsState;
import app.routing.Graph;
import app.routing.Model;
import app.routing.RealizerHost;
import app.routing.RenderFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A graph that is shown: a realizer for each node, kept by its realizer host, and a node
 * selection whose changes go to the selection listeners.
 */
public class DisplayGraph extends Element implements Model, Graph, RealizerGraph {
    private final RealizerHost host = new RealizerHost();
    private final Set selected = new LinkedHashSet();
    private final List selectionListeners = new ArrayList();
    private final List freeStates = new ArrayList();

    public RealizerHost getRealizerHost() {
        return host;
    }

    public void setRealizer(Vertex v, RenderFlags r) {
        host.setRealizer(v, r);
    }

    public RenderFlags getNode(Vertex v) {
        return host.getRealizer(v);
    }

    /**
     * Listeners hear only real changes.
     */
    public void setSelected(Vertex v, boolean selected) {
        if (selected ? this.selected.add(v) : this.selected.remove(v)) {
            SelectionEvent e = new SelectionEvent(this, v);
            for (Iterator it = new ArrayList(selectionListeners).iterator(); it.hasNext();) {
                ((SelectionListener) it.next()).onGraph2DSelectionEvent(e);
            }
        }
    }

    public boolean isSelected(Vertex v) {
        return selected.contains(v);
    }

    public VertexCursor selectedNodes() {
        return new VertexCursor(selected);
    }

    public void addSelectionListener(SelectionListener l) {
        selectionListeners.add(l);
    }

    public void removeSelectionListener(SelectionListener l) {
        selectionListeners.remove(l);
    }

    /**
     * A removed node leaves the selection without an event.
     */
    public void removeNode(Vertex v) {
        super.removeNode(v);
        selected.remove(v);
    }

    /**
     * Hands out a state that was given back, or a new one.
     */
    public BoundsState createState() {
        return freeStates.isEmpty() ? new BoundsState() : (BoundsState) freeStates.remove(freeStates.size() - 1);
    }

    public void releaseState(BoundsState state) {
        if (state != null) {
            freeStates.add(state);
        }
    }
}
