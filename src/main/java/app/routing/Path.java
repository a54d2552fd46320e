package app.routing;

/**
 * An edge's route as the layout tools edit it: its ends and its handles.
 */
interface Path {
    Node sourceNode();

    Node targetNode();

    PortSide sourceSide();

    PortSide targetSide();

    int handleCount();

    Handle handleAt(int index);

    Handle firstHandle();

    Handle lastHandle();

    /**
     * Appends a handle at (x, y).
     */
    void setBendPoint(double x, double y);
}
