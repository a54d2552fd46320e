package app.routing;

/**
 * Where an edge end is anchored on a node.
 */
interface PortSide {
    double anchorX(Node node);

    double anchorY(Node node);
}
