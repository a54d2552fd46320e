package app.graph.group;

import app.graph.DisplayGraph;
import app.reflect.Element;
import app.reflect.VertexCursor;

import java.util.List;

/**
 * Registers the model's router on each graph it visits and collects the graph's selected nodes.
 */
class SelectedGroupCollector implements GraphVisitor {
    private final GroupSelectionModel model;
    private final List selected;

    SelectedGroupCollector(GroupSelectionModel model, List selected) {
        this.model = model;
        this.selected = selected;
    }

    public void visit(Element graph) {
        DisplayGraph g = (DisplayGraph) graph;
        g.addGraphListener(model.eventRouter);
        g.addSelectionListener(model.eventRouter);
        for (VertexCursor c = g.selectedNodes(); c.ok(); c.next()) {
            selected.add(c.node());
        }
    }
}
