/*
 * Turns graph events into changes to the owner's hierarchy tree and then fires a matching
 * HierarchyEvent through the owner. The tree has one tree node per graph node, joined by an edge
 * to the tree node of the graph that contains it. Node events carry the node as data. Type-11
 * events carry a VertexList and are handled as a move of those nodes into the event's graph. Types
 * 12 and 13 are forwarded as hierarchy types 10 and 11 with no graph or data, and all other types
 * are ignored.
 */
package app.graph.group;

/**
 * Graph listener that keeps the hierarchy tree in step with graph changes
 * and passes them on as hierarchy events.
 */
class GroupEventHandler implements app.reflect.GraphListener {
    private final GroupHierarchy owner;

    GroupEventHandler(final GroupHierarchy owner) {
        this.owner = owner;
    }

    public void onGraphEvent(app.reflect.GraphEvent e) {
        switch(e.getType()) {
            case 3: {
                // drop the tree node of the node
                app.reflect.Vertex n = (app.reflect.Vertex)e.getData();
                // The tree node has to be looked up before the map entry is removed two lines
                // below; after that, n can no longer be matched to its tree node.
                app.reflect.Vertex p1 = (app.reflect.Vertex)GroupHierarchy.nodeToTreeNode(owner).get(n);
                GroupHierarchy.treeOf(owner).removeNode(p1);
                GroupHierarchy.nodeToTreeNode(owner).remove(n);
                break;
            }
            case 0:
            case 6: {
                // register new node
                app.reflect.Vertex n = (app.reflect.Vertex)e.getData();
                app.reflect.Element g = e.getGraph();

                app.reflect.Vertex p = (app.reflect.Vertex)GroupHierarchy.graphToTreeNode(owner).get(g);

                // The mapping is recorded both ways, node to tree node and tree node to node, and
                // the new tree edge runs from the child tree node p1 to the tree node p of the
                // containing graph.
                app.reflect.Vertex p1 = GroupHierarchy.treeOf(owner).createNode();
                GroupHierarchy.nodeToTreeNode(owner).put(n, p1);
                GroupHierarchy.treeNodeToNode(owner).set(p1, n);
                GroupHierarchy.treeOf(owner).createEdge(p1, p);

                owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 0,
                        e.getGraph(), e.getData()));
                break;
            }
            case 2: {
                // remove node from hierarchy
                app.reflect.Vertex n = (app.reflect.Vertex)e.getData();
                // A group node first releases its children through ungroupNodes and is turned into
                // a normal node, so only a plain node is detached further down.
                if (owner.isGroupNode(n)) {
                    owner.ungroupNodes(new app.reflect.VertexList(owner.getChildren(n)));
                    owner.convertToNormalNode(n);
                }

                app.reflect.Vertex p = owner.getParentNode(n);
                // If the parent is a group node, n is moved under the anchor node of the event's
                // graph before its path detaches it.
                if (owner.isGroupNode(p)) {
                    owner.setParentNode(new app.reflect.VertexList(n), owner.getAnchorNode(e.getGraph()));
                }

                GroupNodePath np = GroupHierarchy.pathOf(owner, e.getGraph());
                np.detachNode(n);
                owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 1,
                        e.getGraph(), e.getData()));
                break;
            }
            case 11: {
                app.reflect.VertexList ni = (app.reflect.VertexList)e.getData();
                if (ni.size() > 0) {
                    app.reflect.Element g = ni.firstVertex().getGraph();
                    app.reflect.Element target = e.getGraph();
                    app.reflect.Vertex n = owner.getAnchorNode(g);
                    app.reflect.Vertex p = owner.getAnchorNode(target);
                    // When isAncestor(p, n) holds, the moved tree nodes go under the tree node of
                    // the source graph's anchor n, and the event reports that anchor's graph.
                    // Otherwise they go under the target anchor p, and the event reports target.
                    if (owner.isAncestor(p, n)) {
                        app.reflect.Vertex np = GroupHierarchy.treeNodeOf(owner, n);

                        app.reflect.VertexList subpns = GroupHierarchy.movedNodesOf(owner, ni);
                        app.reflect.VertexCursor subn = subpns.vertices();

                        // for all moved nodes...
                        // re-attach their tree nodes
                        while (subn.ok()) {
                            app.reflect.Vertex v = subn.node();
                            app.reflect.Vertex tn = GroupHierarchy.treeNodeOf(owner, v);
                            app.reflect.VertexRef edge = tn.firstInEdge();

                            // moveTreeNode receives the tree node, the new parent tree node np,
                            // the node's first in-edge and whether the node has an inner graph.
                            GroupHierarchy.moveTreeNode(owner, tn, np, edge, owner.hasInnerGraph(v));
                            subn.next();
                        }

                        // finally -> notify listeners
                        owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 3,
                                GroupHierarchy.graphForNode(owner, GroupHierarchy.nodeForTreeNode(owner, np)), subpns));
                        break;
                    }

                    app.reflect.Vertex np = GroupHierarchy.treeNodeOf(owner, p);

                    app.reflect.VertexList subpns = GroupHierarchy.movedNodesOf(owner, ni);
                    app.reflect.VertexCursor subn = subpns.vertices();

                    // for all moved nodes...
                    // re-attach their tree nodes
                    while (subn.ok()) {
                        app.reflect.Vertex v = subn.node();
                        app.reflect.Vertex tn = GroupHierarchy.treeNodeOf(owner, v);
                        app.reflect.VertexRef edge = tn.firstInEdge();

                        // Unlike the loop above, here the flag is also true for a group node that
                        // has no inner graph.
                        GroupHierarchy.moveTreeNode(owner, tn, np, edge, owner.hasInnerGraph(v) || owner.isGroupNode(v));
                        subn.next();
                    }

                    // finally -> notify listeners
                    owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 3,
                            target, subpns));
                }

                break;
            }
            case 12: {
                owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 10, null, null));
                break;
            }
            case 13: {
                owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 11, null, null));
                break;
            }
        }
    }
}
