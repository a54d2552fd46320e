package app.routing;

import app.graph.DisplayGraph;
import app.graph.group.GroupHierarchy;
import app.reflect.Vertex;
import app.ui.Coordinate;
import app.ui.Position;
import app.ui.Progression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows realizers: it keeps the realizer of each node, hears their changes and passes them to
 * its change listeners, and holds the group updater that a group hierarchy sets.
 */
public class RealizerHost {
    /**
     * Fits group nodes' frames around their children; null outside a group hierarchy.
     */
    public GroupHierarchy groupUpdater;

    private final Map realizers = new HashMap();
    private final Map vertices = new HashMap();
    private final List listeners = new ArrayList();

    public void setRealizer(Vertex v, RenderFlags r) {
        realizers.put(v, r);
        vertices.put(r, v);
        r.context = this;
    }

    public RenderFlags getRealizer(Vertex v) {
        return (RenderFlags) realizers.get(v);
    }

    public Vertex getVertex(RenderFlags r) {
        return (Vertex) vertices.get(r);
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    void realizerChanged(RenderFlags r) {
        ChangeEvent e = new ChangeEvent(r);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((ChangeListener) it.next()).stateChanged(e);
        }
    }

    /**
     * Makes a link animation. Its state comes from the graph and stands in the selection (if any)
     * until the animation is disposed.
     */
    public Mover createLinkAnimation(DisplayGraph graph, Coordinate xHandle, Coordinate yHandle, Position startHandle, Position endHandle, Progression progression, Restorable restorable, long duration, Selection selection, SnapListener listener) {
        AbstractLinkRealizer animation = new AbstractLinkRealizer(this, graph, xHandle, yHandle, startHandle, endHandle, progression, restorable, duration, selection, listener) {
        };
        animation.state = graph.createState();
        if (selection != null) {
            selection.add(animation.state);
        }
        return animation;
    }
}
