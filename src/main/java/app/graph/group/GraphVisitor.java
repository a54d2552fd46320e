package app.graph.group;

/**
 * Work done on each graph of a hierarchy walk.
 */
interface GraphVisitor {
    void visit(app.reflect.Element graph);
}
