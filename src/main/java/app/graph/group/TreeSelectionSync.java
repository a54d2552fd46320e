package app.graph.group;

import app.graph.DisplayGraph;
import app.reflect.Vertex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Routes tree selection changes to the graphs: each path's last node is selected or unselected
 * as its path was. Paths with removed nodes are skipped.
 */
class TreeSelectionSync implements TreeSelectionListener {
    private final GroupSelectionModel model;

    TreeSelectionSync(GroupSelectionModel model, Object unused) {
        this.model = model;
    }

    /**
     * Ignored while the model syncs graph selection to the tree.
     */
    public void valueChanged(TreeSelectionEvent e) {
        if (model.getSyncing()) {
            return;
        }
        List paths = new ArrayList(Arrays.asList(e.getPaths()));
        model.pruneRemovedPaths(paths);
        model.setSyncing(true);
        try {
            for (Iterator it = paths.iterator(); it.hasNext();) {
                TreePath path = (TreePath) it.next();
                Vertex v = (Vertex) path.getLastPathComponent();
                ((DisplayGraph) v.getGraph()).setSelected(v, e.isAddedPath(path));
            }
        } finally {
            model.setSyncing(false);
        }
    }
}
