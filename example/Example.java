/*
 * Walks through the library in one main method and prints a line after each of five steps. It
 * builds a group hierarchy on a display graph, routes a spline connector between two frames,
 * closes a group realizer, applies a named configuration to an edge and attaches a style. The one
 * value source feeds both the closed group and the configuration, and the last step attaches its
 * style to the connector built in the second step, so the steps depend on this order.
 */
import app.geom.Primitive;
import app.graph.DisplayGraph;
import app.graph.group.GroupHierarchy;
import app.graph.group.GroupNodeRealizer;
import app.reflect.Element;
import app.reflect.Vertex;
import app.reflect.VertexList;
import app.routing.BezierConnector;
import app.routing.ClassRefs;
import app.routing.ConfigurationRegistry;
import app.routing.Edge;
import app.routing.ModelConfig;
import app.routing.Port;
import app.routing.RenderFlags;
import app.routing.StyleRegistry;
import app.routing.ValueSource;
import app.routing.W4;

import java.awt.geom.PathIterator;
import java.util.Map;

/**
 * The library as a caller uses it: a group hierarchy, a spline connector, a closed group, a
 * realizer configuration and a router style.
 */
public class Example {
    public static void main(String[] args) {
        DisplayGraph root = new DisplayGraph();
        GroupHierarchy hierarchy = new GroupHierarchy(root);
        Vertex group = hierarchy.createGroupNode(root);
        VertexList members = new VertexList();
        members.append(root.createNode());
        members.append(root.createNode());
        // Both new nodes go under the group's tree node, so getChildren below counts them.
        hierarchy.setParentNode(members, group);
        Vertex folder = root.createNode();
        // The inner graph shares the folder's tree node, so a node created in it reports the
        // folder as its parent.
        Element inner = hierarchy.createInnerGraph(folder);
        Vertex nested = inner.createNode();
        System.out.println("group holds " + new VertexList(hierarchy.getChildren(group)).size() + " nodes; "
                + "inner node's parent is the folder: " + (hierarchy.getParentNode(nested) == folder));

        RenderFlags from = new RenderFlags();
        from.setFrame(0, 0, 40, 40);
        RenderFlags to = new RenderFlags();
        to.setFrame(200, 100, 40, 40);
        BezierConnector connector = new BezierConnector();
        connector.setSource(from, new Port(0, 0));
        connector.setTarget(to, new Port(0, 0));
        connector.setBendPoint(90, 20);
        connector.setBendPoint(150, 110);
        StringBuilder points = new StringBuilder();
        // Six floats, because a cubic segment fills three coordinate pairs; only the first pair of
        // each segment is printed, which for a curve is its first control point.
        float[] p = new float[6];
        for (PathIterator it = connector.getPath().getPathIterator(null); !it.isDone(); it.next()) {
            it.currentSegment(p);
            points.append(String.format(" (%.1f, %.1f)", p[0], p[1]));
        }
        System.out.println("path:" + points);

        ValueSource source = new ValueSource() {
            public Primitive getPrimary() { return new Primitive(120, 60); }
            public Primitive getSecondary() { return new Primitive(40, 12); }
        };
        GroupNodeRealizer realizer = new GroupNodeRealizer();
        realizer.setFrame(10, 10, 300, 200);
        realizer.setValueSource(source);
        // While the group is closed, GroupHierarchy.update leaves its frame alone instead of
        // fitting it around the children.
        realizer.setGroupClosed(true);
        System.out.println("closed group frame: " + realizer.getBoundingBox());

        ConfigurationRegistry configurations = Edge.getProviderFactory();
        Map mapping = configurations.newMapping();
        // The mapping is keyed by class; here ModelConfig is backed by the same source as the
        // realizer above.
        mapping.put(ModelConfig.class, new ModelConfig(source));
        configurations.addConfiguration("box", mapping);
        Edge edge = new Edge();
        configurations.setConfiguration(edge, "box");
        System.out.println("configuration " + configurations.getConfigurationNames() + " gives frame "
                + edge.getBoundingBox() + ", label " + edge.getLabelBounds());

        StyleRegistry styles = ClassRefs.getStyleRegistry();
        styles.register("plain", styles.createDefaults());
        styles.attach(connector, "plain");
        System.out.println("style " + styles.getNames() + " path calculator: "
                + styles.lookup("plain", W4.class).getClass().getSimpleName()
                + "; connector path invalidated: " + connector.isDirty());
    }
}
