package app.graph.group;

import app.geom.DoubleInsets;
import app.graph.DisplayGraph;
import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexCursor;
import app.reflect.VertexList;
import app.reflect.VertexMap;
import app.reflect.VertexRef;
import app.reflect.VertexRefCursor;
import app.routing.RenderFlags;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The nesting of a root graph: group nodes that hold other nodes of their own graph, nodes that
 * hold an inner graph, and the hierarchy tree that mirrors both. Each tree node has an edge to its
 * parent's tree node; the root graph's tree node is the root of the tree, and a node's inner graph
 * shares the node's tree node. A GroupEventHandler on each graph keeps the tree in step.
 */
public class GroupHierarchy {
    private final DisplayGraph root;
    private final Element tree = new Element();
    private final Vertex rootTreeNode = tree.createNode();
    private final Map nodeToTreeNode = new HashMap();
    private final Map graphToTreeNode = new HashMap();
    private final VertexMap treeNodeToNode = new VertexMap();
    private final Map innerGraphs = new HashMap();
    private final Map anchors = new HashMap();
    private final Set groups = new HashSet();
    private final Map endpoints = new HashMap();
    private final List listeners = new ArrayList();
    private final GroupEventHandler handler = new GroupEventHandler(this);

    public GroupHierarchy(DisplayGraph root) {
        this.root = root;
        graphToTreeNode.put(root, rootTreeNode);
        attach(root);
    }

    /**
     * The hierarchy hears the graph's changes and fits its group nodes.
     */
    private void attach(DisplayGraph graph) {
        graph.addGraphListener(handler);
        graph.getRealizerHost().groupUpdater = this;
    }

    public Element getRootGraph() {
        return root;
    }

    public void addHierarchyListener(HierarchyListener l) {
        listeners.add(l);
    }

    public void removeHierarchyListener(HierarchyListener l) {
        listeners.remove(l);
    }

    void fireHierarchyEvent(HierarchyEvent e) {
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((HierarchyListener) it.next()).onHierarchyEvent(e);
        }
    }

    /**
     * A new group node in the given graph; setParentNode puts nodes into it.
     */
    public Vertex createGroupNode(Element graph) {
        Vertex v = graph.createNode();
        groups.add(v);
        return v;
    }

    /**
     * Gives the node a new inner graph, whose nodes the tree puts under the node.
     */
    public Element createInnerGraph(Vertex v) {
        DisplayGraph g = new DisplayGraph();
        innerGraphs.put(v, g);
        anchors.put(g, v);
        graphToTreeNode.put(g, treeNodeOf(this, v));
        attach(g);
        return g;
    }

    /**
     * Moves nodes of one graph into another graph of the hierarchy. Moved into the inner graph of a
     * node beside them, each edge to a node left outside is replaced by an edge at that node, which
     * endpointsOf resolves to the first edge's ends.
     */
    public void moveNodes(VertexList nodes, Element target) {
        Vertex anchor = getAnchorNode(target);
        if (!nodes.isEmpty() && anchor != null && anchor.getGraph() == nodes.firstVertex().getGraph()) {
            for (VertexCursor c = nodes.vertices(); c.ok(); c.next()) {
                for (VertexRefCursor ec = c.node().edges(); ec.ok(); ec.next()) {
                    Vertex s = ec.current().getSourceNode();
                    Vertex t = ec.current().getTargetNode();
                    if (!nodes.contains(s) || !nodes.contains(t)) {
                        VertexRef link = anchor.getGraph().createEdge(nodes.contains(s) ? anchor : s,
                                nodes.contains(t) ? anchor : t);
                        endpoints.put(link, new RefEndpoints(s, t));
                    }
                }
            }
        }
        target.moveNodes(nodes);
    }

    /**
     * The node that holds the graph; null for the root graph.
     */
    public Vertex getAnchorNode(Element graph) {
        return (Vertex) anchors.get(graph);
    }

    public Element getParentGraph(Element graph) {
        Vertex anchor = getAnchorNode(graph);
        return anchor != null ? anchor.getGraph() : null;
    }

    public boolean hasInnerGraph(Vertex v) {
        return innerGraphs.containsKey(v);
    }

    public Element getInnerGraph(Vertex v) {
        return (Element) innerGraphs.get(v);
    }

    public boolean isGroupNode(Vertex v) {
        return groups.contains(v);
    }

    /**
     * The node loses its group status and its inner graph, which the hierarchy no longer hears.
     */
    public void convertToNormalNode(Vertex v) {
        groups.remove(v);
        Element g = (Element) innerGraphs.remove(v);
        if (g != null) {
            anchors.remove(g);
            graphToTreeNode.remove(g);
            g.removeGraphListener(handler);
        }
    }

    /**
     * The nodes whose tree nodes stand right under the node's.
     */
    public VertexCursor getChildren(Vertex v) {
        Vertex tn = treeNodeOf(this, v);
        VertexList children = new VertexList();
        for (VertexRefCursor c = tn.edges(); c.ok(); c.next()) {
            if (c.current().getTargetNode() == tn) {
                children.append(nodeForTreeNode(this, c.current().getSourceNode()));
            }
        }
        return children.vertices();
    }

    /**
     * The group node or the inner graph's node that holds v; null at the top of the root graph.
     */
    public Vertex getParentNode(Vertex v) {
        return nodeForTreeNode(this, parentOf(treeNodeOf(this, v)));
    }

    /**
     * Puts the nodes under the given node; null puts them at the top of their graph.
     */
    public void setParentNode(VertexList nodes, Vertex parent) {
        for (VertexCursor c = nodes.vertices(); c.ok(); c.next()) {
            Vertex np = parent != null ? treeNodeOf(this, parent) : (Vertex) graphToTreeNode.get(c.node().getGraph());
            moveTreeNode(this, treeNodeOf(this, c.node()), np, null, true);
        }
    }

    /**
     * Each node leaves its group for the group's own parent.
     */
    public void ungroupNodes(VertexList nodes) {
        for (VertexCursor c = nodes.vertices(); c.ok(); c.next()) {
            setParentNode(new VertexList(c.node()), getParentNode(getParentNode(c.node())));
        }
    }

    /**
     * Whether a holds b, directly or further up; null stands for the root graph.
     */
    public boolean isAncestor(Vertex a, Vertex b) {
        Vertex ta = treeNodeOf(this, a);
        for (Vertex t = parentOf(treeNodeOf(this, b)); t != null; t = parentOf(t)) {
            if (t == ta) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fits a group node's frame around its children while it is open and resizes on its own: the
     * union of their frames, the group insets around it, never under the min size.
     */
    public void update(GroupNodeRealizer r) {
        Vertex v = r.context.getVertex(r);
        if (v == null || !r.getAutoResize() || r.getGroupClosed()) {
            return;
        }
        Rectangle2D box = null;
        for (VertexCursor c = getChildren(v); c.ok(); c.next()) {
            RenderFlags child = ((DisplayGraph) c.node().getGraph()).getNode(c.node());
            if (child != null) {
                box = box == null ? child.getBoundingBox() : box.createUnion(child.getBoundingBox());
            }
        }
        if (box != null) {
            DoubleInsets insets = r.getGroupInsets();
            r.setBounds(new Rectangle2D.Double(box.getX() - insets.left, box.getY() - insets.top,
                    Math.max(box.getWidth() + insets.left + insets.right, r.getMinWidth()),
                    Math.max(box.getHeight() + insets.top + insets.bottom, r.getMinHeight())));
        }
    }

    private static Vertex parentOf(Vertex tn) {
        for (VertexRefCursor c = tn.edges(); c.ok(); c.next()) {
            if (c.current().getSourceNode() == tn) {
                return c.current().getTargetNode();
            }
        }
        return null;
    }

    static GroupNodePath pathOf(GroupHierarchy h, Element graph) {
        return new GroupNodePath(h, graph, h.getAnchorNode(graph));
    }

    /**
     * The ends of the edge that the link stands for; null for any other link.
     */
    static RefEndpoints endpointsOf(GroupHierarchy h, VertexRef link) {
        return (RefEndpoints) h.endpoints.get(link);
    }

    static Map nodeToTreeNode(GroupHierarchy h) {
        return h.nodeToTreeNode;
    }

    static Map graphToTreeNode(GroupHierarchy h) {
        return h.graphToTreeNode;
    }

    static VertexMap treeNodeToNode(GroupHierarchy h) {
        return h.treeNodeToNode;
    }

    static Element treeOf(GroupHierarchy h) {
        return h.tree;
    }

    /**
     * Null stands for the root graph.
     */
    static Vertex treeNodeOf(GroupHierarchy h, Vertex v) {
        return v != null ? (Vertex) h.nodeToTreeNode.get(v) : h.rootTreeNode;
    }

    /**
     * The moved nodes to re-attach: those whose holder is not moved with them.
     */
    static VertexList movedNodesOf(GroupHierarchy h, VertexList moved) {
        VertexList top = new VertexList();
        for (VertexCursor c = moved.vertices(); c.ok(); c.next()) {
            if (!moved.contains(h.getParentNode(c.node()))) {
                top.append(c.node());
            }
        }
        return top;
    }

    /**
     * Puts the tree node under np. A node that holds nodes keeps its children; any other hands the
     * children it has, from firstChild on, to its old parent.
     */
    static void moveTreeNode(GroupHierarchy h, Vertex tn, Vertex np, VertexRef firstChild, boolean holdsNodes) {
        Vertex old = parentOf(tn);
        for (VertexRefCursor c = tn.edges(); c.ok(); c.next()) {
            if (c.current().getSourceNode() == tn) {
                h.tree.removeEdge(c.current());
            }
        }
        h.tree.createEdge(tn, np);
        for (VertexRef e = firstChild; !holdsNodes && e != null; e = tn.firstInEdge()) {
            h.tree.removeEdge(e);
            h.tree.createEdge(e.getSourceNode(), old);
        }
    }

    static Vertex nodeForTreeNode(GroupHierarchy h, Vertex tn) {
        return (Vertex) h.treeNodeToNode.get(tn);
    }

    /**
     * The graph the node stands in; the root graph for null.
     */
    static Element graphForNode(GroupHierarchy h, Vertex v) {
        return v != null ? v.getGraph() : h.root;
    }
}
