/*
 * Checks that GroupSelectionModel mirrors node selection across all graphs of a GroupHierarchy as
 * tree paths, and back again. A path runs from the root graph through each holder node to the
 * selected node, so w inside a's inner graph is (root, a, w). Selection changes flow both ways
 * unless setSyncing(true) is holding them or dispose has detached the model.
 */
package app.graph.group;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.DisplayGraph;
import app.reflect.GraphEvent;
import app.reflect.Vertex;
import app.reflect.VertexList;

import java.util.Set;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class GroupSelectionModelTest {
    DisplayGraph root = new DisplayGraph();
    GroupHierarchy h = new GroupHierarchy(root);
    Vertex s = root.createNode(), a = root.createNode();
    DisplayGraph inner = (DisplayGraph) h.createInnerGraph(a);
    Vertex w = inner.createNode();

    static TreePath p(Object... path) {
        return new TreePath(path);
    }

    @Test
    void replaysExistingSelection() {
        root.setSelected(s, true);
        inner.setSelected(w, true);
        GroupSelectionModel m = new GroupSelectionModel(h);
        // Nodes that are already selected when the model is built are turned into paths at once.
        assertEquals(Set.of(p(root, s), p(root, a, w)), Set.of(m.getSelectionPaths()));
    }

    @Test
    void graphSelectionReachesTree() {
        GroupSelectionModel m = new GroupSelectionModel(h);
        inner.setSelected(w, true);
        assertTrue(m.isPathSelected(p(root, a, w)));
        inner.setSelected(w, false);
        assertEquals(0, m.getSelectionCount());
        Vertex g = h.createGroupNode(root);
        h.setParentNode(new VertexList(s), g);
        // Between graph events 12 and 13, changes to the graph selection are held back. At 13 they
        // arrive with the paths as they stand then, here through the new group g.
        root.fireGraphEvent(new GraphEvent(root, (byte) 12, null));
        root.setSelected(s, true);
        assertEquals(0, m.getSelectionCount());
        root.fireGraphEvent(new GraphEvent(root, (byte) 13, null));
        assertTrue(m.isPathSelected(p(root, g, s)));
        root.fireGraphEvent(new GraphEvent(root, (byte) 12, null));
        Vertex t = root.createNode();
        root.setSelected(t, true);
        root.removeNode(t);
        root.fireGraphEvent(new GraphEvent(root, (byte) 13, null));
        // A node that is selected and removed within the same 12–13 pair leaves no path behind, so
        // only s stays selected.
        assertEquals(1, m.getSelectionCount());
    }

    @Test
    void treeSelectionReachesGraphs() {
        GroupSelectionModel m = new GroupSelectionModel(h);
        m.addSelectionPath(p(root, a, w));
        assertTrue(inner.isSelected(w));
        m.removeSelectionPath(p(root, a, w));
        assertFalse(inner.isSelected(w));
        // While syncing is on, a tree change does not reach the graph and a graph change does not
        // reach the tree, and neither is passed on after syncing is turned off.
        m.setSyncing(true);
        m.addSelectionPath(p(root, s));
        inner.setSelected(w, true);
        m.setSyncing(false);
        assertFalse(root.isSelected(s));
        assertFalse(m.isPathSelected(p(root, a, w)));
        Vertex t = root.createNode();
        root.removeNode(t);
        // A path to a removed node is skipped, and the other paths in the same call are still
        // applied.
        m.addSelectionPaths(new TreePath[] {p(root, t), p(root, a)});
        assertTrue(root.isSelected(a));
    }

    @Test
    void disposeDetachesRouter() {
        GroupSelectionModel m = new GroupSelectionModel(h);
        // After dispose the model no longer follows the graph selection.
        m.dispose();
        root.setSelected(s, true);
        inner.setSelected(w, true);
        assertEquals(0, m.getSelectionCount());
    }
}
