/*
 * Unregisters the model's event router from a display graph, both as graph listener and as
 * selection listener, which undoes what SelectedGroupCollector registers; each visited graph must
 * be a DisplayGraph.
 */
package app.graph.group;

import app.graph.DisplayGraph;
import app.reflect.Element;

/**
 * Takes the model's router off each graph it visits.
 */
class DetachVisitor implements GraphVisitor {
    private final GroupSelectionModel model;

    DetachVisitor(GroupSelectionModel model) {
        this.model = model;
    }

    public void visit(Element graph) {
        DisplayGraph g = (DisplayGraph) graph;
        g.removeGraphListener(model.eventRouter);
        g.removeSelectionListener(model.eventRouter);
    }
}
