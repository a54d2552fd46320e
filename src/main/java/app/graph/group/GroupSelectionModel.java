/*
 * Tree selection model over the graphs of a GroupHierarchy. On construction it walks all graphs
 * bottom-up and collects entries with SelectedGroupCollector. It replays those entries through a
 * Label router as selection events, placed between graph events of types 12 and 13, and then
 * starts listening to its own tree selection through TreeSelectionSync. dispose removes that
 * listener and walks the graphs again with DetachVisitor.
 */
package app.graph.group;

import app.graph.DisplayGraph;
import app.graph.SelectionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Tree selection model for the group hierarchy of a {@link GroupHierarchy}.
 */
public class GroupSelectionModel extends DefaultTreeSelectionModel {

    private boolean syncing;
    GroupHierarchy owner;
    Label eventRouter;
    private TreeSelectionSync selectionListener;

    public boolean getSyncing() {
        return syncing;
    }
    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public GroupSelectionModel(final GroupHierarchy owner) {
        this.owner = owner;

        // Create Selection Event for current selection
        final ArrayList selectedEntries = new ArrayList();
        eventRouter = new Label(this, null);

        visitNodes(owner.getRootGraph(), owner,
                new SelectedGroupCollector(this, selectedEntries));

        if (!selectedEntries.isEmpty()) {
            app.reflect.Element g = owner.getRootGraph();
            eventRouter.onGraphEvent(new app.reflect.GraphEvent(g, (byte)12, null));
            // inform listeners
            for (Iterator it = selectedEntries.iterator(); it.hasNext();) {
                app.reflect.Vertex entry = (app.reflect.Vertex)it.next();
                DisplayGraph model = (DisplayGraph)entry.getGraph();
                eventRouter.onGraph2DSelectionEvent(new SelectionEvent(model, entry));
            }
            eventRouter.onGraphEvent(new app.reflect.GraphEvent(g, (byte)13, null));
        }

        // The listener is added only after the replay, so tree-selection changes made during the
        // replay do not reach it.
        selectionListener = new TreeSelectionSync(this, null);
        addTreeSelectionListener(selectionListener);
    }
    public void dispose() {
        removeTreeSelectionListener(selectionListener);
        selectionListener = null;

        // Once this runs, owner and eventRouter are null, so the model cannot be used again.
        visitNodes(owner.getRootGraph(), owner,
                new DetachVisitor(this));

        eventRouter = null;
        owner = null;
    }

    private static void visitNodes(
            final app.reflect.Element graph,
            final GroupHierarchy owner,
            final GraphVisitor visitor) {
        // The walk is post-order: the inner graphs of a graph's nodes are visited before the graph
        // itself. For a root holding group A with inner graph GA, the visitor sees GA first and
        // then the root.
        final app.reflect.VertexCursor nit = graph.nodes();
        while (nit.ok()) {
            final app.reflect.Vertex node = nit.node();
            if (owner.hasInnerGraph(node)) {
                app.reflect.Element subgraph = owner.getInnerGraph(node);
                visitNodes(subgraph, owner, visitor);
            }
            nit.next();
        }
        visitor.visit(graph);
    }

    void pruneRemovedPaths(Collection oldPaths) {
        for (Iterator it=oldPaths.iterator(); it.hasNext();) {
			TreePath path = (TreePath) it.next();
			// Walks from the last component toward the root and removes the path once any
			// component is a Vertex whose graph is null. The break limits this to one removal per
			// path, and the collection's iterator must support remove.
			while (path != null) {
				final Object entry = path.getLastPathComponent();
				if (entry instanceof app.reflect.Vertex && ((app.reflect.Vertex)entry).getGraph() == null) {
					it.remove();
					break;
				}
				path = path.getParentPath();
			}
		}
    }

}
