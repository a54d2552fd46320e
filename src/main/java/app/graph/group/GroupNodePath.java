/*
 * Ties a graph of the hierarchy to the node that stands for it in its parent graph. Chains of
 * these paths are walked upward with getParent until a path whose node is null. collectPath builds
 * the node chain from a nested node up to this graph. detachNode clears a node's inner content and
 * removes edges that end at the node from the enclosing anchor nodes.
 */
package app.graph.group;

/**
 * Links a graph of the hierarchy with its node in the parent graph.
 */
class GroupNodePath {
    private final GroupHierarchy owner;
    app.reflect.Element graph;
    app.reflect.Vertex node;
    GroupNodePath(GroupHierarchy owner, app.reflect.Element graph, app.reflect.Vertex node) {
        this.owner = owner;
        this.graph = graph;
        this.node = node;
    }
    app.reflect.Element getParentGraph() {
        return node != null ? node.getGraph() : null;
    }
    GroupNodePath getParent() {
        app.reflect.Element parentGraph = getParentGraph();
        return parentGraph != null ? GroupHierarchy.pathOf(owner, parentGraph) : null;
    }
    app.reflect.Element getGraph() {
        return graph;
    }
    app.reflect.Vertex getNode() {
        return node;
    }
    /**
     * Example: inner lies in G2, G2 is anchored by a2 in G1, and G1 is anchored by a1 in this
     * graph; the result is [inner, a2, a1]. The walk also stops at the root graph, and null is
     * returned only if a parent-graph lookup yields null first.
     */
    app.reflect.VertexList collectPath(app.reflect.Vertex inner) {
        if (inner.getGraph() != graph) {
            app.reflect.Element g = inner.getGraph();
            app.reflect.VertexList path = new app.reflect.VertexList();
            path.append(inner);
            do {
                if (g == graph) {
                    break;
                }
                if (g != owner.getRootGraph()) {
                    path.append(owner.getAnchorNode(g));
                    g = owner.getParentGraph(g);
                } else {
                    break;
                }
            } while (g != null);
            return g != null ? path : null;
        } else {
            app.reflect.VertexList path = new app.reflect.VertexList();
            path.append(inner);
            return path;
        }
    }
    void detachNode(app.reflect.Vertex node) {
        // A node with an inner graph has that graph cleared and is converted to a normal node, and
        // then the call repeats for the same node.
        if (owner.hasInnerGraph(node)) {
            app.reflect.Element child = owner.getInnerGraph(node);
            child.clear();
            owner.convertToNormalNode(node);
            detachNode(node);
        } else {
            app.reflect.Vertex n = getNode();
            GroupNodePath p = getParent();
            // Each step checks the edges of the current anchor n in its own graph and removes
            // those whose endpoints from endpointsOf include the detached node. It then moves one
            // level up, stopping when the next parent path is null.
            while (p != null) {
                app.reflect.Element g = n.getGraph();
                app.reflect.VertexRefCursor lit = n.edges();
                while (lit.ok()) {
                    final app.reflect.VertexRef link = lit.current();
                    RefEndpoints ep = GroupHierarchy.endpointsOf(owner, link);
                    if (ep != null) {
                        if (ep.getSource() == node || ep.getTarget() == node) {
                            g.removeEdge(link);
                        }
                    }
                    lit.next();
                }
                n = p.getNode();
                p = p.getParent();
            }
        }
    }


}
