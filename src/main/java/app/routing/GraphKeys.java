package app.routing;

import app.graph.CopyFactory;
import app.reflect.Element;
import app.reflect.ValueMap;
import app.reflect.Vertex;
import app.reflect.VertexCursor;
import app.reflect.VertexMap;
import app.reflect.VertexRef;
import app.reflect.VertexRefCursor;
import app.reflect.VertexRefMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A root graph and the local graphs copied from it. Each local graph has four maps: from root
 * nodes and edges to their local copies, and back.
 */
public class GraphKeys {
    private static final Object ROOT_TO_LOCAL_NODE = "rootToLocalNode";
    private static final Object LOCAL_TO_ROOT_NODE = "localToRootNode";
    private static final Object ROOT_TO_LOCAL_EDGE = "rootToLocalEdge";
    private static final Object LOCAL_TO_ROOT_EDGE = "localToRootEdge";

    private final Element root;
    private final ChangeTracker tracker;
    private final Map maps = new HashMap();

    /**
     * With a null delegate the copies are made by a DefaultRecorder.
     */
    public GraphKeys(Element root, CopyFactory delegate) {
        this.root = root;
        this.tracker = new ChangeTracker(this, delegate);
    }

    /**
     * Copies every node and edge of source into target, and fills the maps of the local graph.
     */
    public void copy(Element source, Element target) {
        Map nodes = new HashMap();
        Map edges = new HashMap();
        tracker.begin(source, target);
        for (VertexCursor c = source.nodes(); c.ok(); c.next()) {
            nodes.put(c.node(), tracker.recordNode(target, c.node()));
        }
        for (VertexRefCursor c = source.edges(); c.ok(); c.next()) {
            VertexRef e = c.current();
            edges.put(e, tracker.recordEdge(target, (Vertex) nodes.get(e.getSourceNode()), (Vertex) nodes.get(e.getTargetNode()), e));
        }
        tracker.apply(source, target, nodes, edges);
    }

    public static Element getRootGraph(GraphKeys owner) {
        return owner.root;
    }

    /**
     * The graph's map under the key, made empty on first use: a VertexMap for the node keys, a
     * VertexRefMap for the edge keys.
     */
    public static ValueMap getMap(GraphKeys owner, Element graph, Object key) {
        Object id = Arrays.asList(new Object[] {graph, key});
        ValueMap map = (ValueMap) owner.maps.get(id);
        if (map == null) {
            map = key == ROOT_TO_LOCAL_NODE || key == LOCAL_TO_ROOT_NODE ? (ValueMap) new VertexMap() : new VertexRefMap();
            owner.maps.put(id, map);
        }
        return map;
    }

    public static Object rootToLocalNodeKey() {
        return ROOT_TO_LOCAL_NODE;
    }

    public static Object localToRootNodeKey() {
        return LOCAL_TO_ROOT_NODE;
    }

    public static Object rootToLocalEdgeKey() {
        return ROOT_TO_LOCAL_EDGE;
    }

    public static Object localToRootEdgeKey() {
        return LOCAL_TO_ROOT_EDGE;
    }
}
