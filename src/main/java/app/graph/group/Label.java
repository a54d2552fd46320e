package app.graph.group;

import app.graph.SelectionEvent;
import app.graph.SelectionListener;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Vertex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Routes graph selection to the model's tree selection. Selection changes between graph events
 * 12 and 13 are collected and applied at 13; others are applied at once.
 */
class Label implements GraphListener, SelectionListener {
    private final GroupSelectionModel model;
    private final List pending = new ArrayList();
    private boolean batch;

    Label(GroupSelectionModel model, Object unused) {
        this.model = model;
    }

    public void onGraphEvent(GraphEvent e) {
        if (e.getType() == 12) {
            batch = true;
        } else if (e.getType() == 13) {
            batch = false;
            apply();
        }
    }

    /**
     * Ignored while the model syncs the tree selection to the graphs.
     */
    public void onGraph2DSelectionEvent(SelectionEvent e) {
        if (!model.getSyncing()) {
            pending.add(e);
            if (!batch) {
                apply();
            }
        }
    }

    private void apply() {
        model.setSyncing(true);
        try {
            for (Iterator it = pending.iterator(); it.hasNext();) {
                SelectionEvent e = (SelectionEvent) it.next();
                if (e.getVertex().getGraph() == null) {
                    continue;
                }
                TreePath path = pathOf(e.getVertex());
                if (e.getGraph().isSelected(e.getVertex())) {
                    model.addSelectionPath(path);
                } else {
                    model.removeSelectionPath(path);
                }
            }
        } finally {
            pending.clear();
            model.setSyncing(false);
        }
    }

    /**
     * The root graph, then the nodes that hold v from the top down, then v.
     */
    private TreePath pathOf(Vertex v) {
        LinkedList path = new LinkedList();
        for (Vertex n = v; n != null; n = model.owner.getParentNode(n)) {
            path.addFirst(n);
        }
        path.addFirst(model.owner.getRootGraph());
        return new TreePath(path.toArray());
    }
}
