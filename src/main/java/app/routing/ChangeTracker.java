package app.routing;

import app.graph.CopyFactory;
import app.reflect.Element;
import app.reflect.ValueMap;
import app.reflect.Vertex;
import app.reflect.VertexCursor;
import app.reflect.VertexList;
import app.reflect.VertexMap;
import app.reflect.VertexRef;
import app.reflect.VertexRefCursor;
import app.reflect.VertexRefList;
import app.reflect.VertexRefMap;

import java.util.Map;

//===============================================================================
final class ChangeTracker implements CopyFactory
{
    /**
     * Owner whose per-graph node and edge maps apply() fills in.
     */
    private final GraphKeys owner;
    private final CopyFactory delegate;
    private VertexRefList edges;
    private VertexList nodes;

    //===============================================================================
    ChangeTracker(GraphKeys owner, CopyFactory delegate)
    {
        this.owner = owner;

        // With a null delegate the tracker falls back to a new DefaultRecorder.
        if (delegate != null)
            this.delegate = delegate;
        else
            this.delegate = createDefaultDelegate();

        // The lists stay null until begin(), so recordNode, recordEdge and apply must only run
        // between begin() and apply().
        this.edges = null;
        this.nodes = null;
    }


    //===============================================================================
    public Vertex recordNode(Element target, Vertex source)
    {
        // Each source vertex is remembered so that apply() can map it to its copy.
        nodes.add(source);

        return delegate.recordNode(target, source);
    }


    //===============================================================================
    public VertexRef recordEdge(Element target, Vertex source1, Vertex source2, VertexRef source)
    {
        edges.add(source);

        return delegate.recordEdge(target, source1, source2, source);
    }


    //===============================================================================
    public Element getRoot()
    {
        return delegate.getRoot();
    }


    //===============================================================================
    public void begin(Element element1, Element element2)
    {
        delegate.begin(element1, element2);

        // Fresh lists per begin() keep one copy's records apart from the next.
        this.edges = new VertexRefList();
        this.nodes = new VertexList();
    }


    /** Updates the node and edge mappings kept by the owner between the root graph
        and the copied graphs, then forwards the call to the delegate. */
    //===============================================================================
    public void apply(Element element1, Element element2, Map nodes, Map edges)
    {
        // If both elements are the root graph, the source-root branch wins.
        boolean isSourceRoot = (element1 == GraphKeys.getRootGraph(owner));
        boolean isTargetRoot = (element2 == GraphKeys.getRootGraph(owner));

        // The parameters nodes and edges shadow the fields and map each recorded source to its
        // copy.
        if (!this.nodes.isEmpty())
        {
            // Copying out of the root: maps on element2 link each root vertex to its copy and
            // back.
            if (isSourceRoot)
            {
                VertexMap sourceParents = (VertexMap) GraphKeys.getMap(owner, element2, GraphKeys.rootToLocalNodeKey());
                VertexMap sourceChildren = (VertexMap) GraphKeys.getMap(owner, element2, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Vertex a = iter.current();
                    Object b = nodes.get(a);

                    sourceParents.set(a, b);
                    sourceChildren.set(b, a);
                }
            }
            else if (isTargetRoot)
            {
                VertexMap targetParents = (VertexMap) GraphKeys.getMap(owner, element1, GraphKeys.rootToLocalNodeKey());
                VertexMap targetChildren = (VertexMap) GraphKeys.getMap(owner, element1, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Vertex a = iter.current();
                    Object b = nodes.get(a);

                    targetParents.set(b, a);
                    targetChildren.set(a, b);
                }
            }
            else
            {
                ValueMap targetPortsByVertex = GraphKeys.getMap(owner, element1, GraphKeys.localToRootNodeKey());
                VertexMap sourceParents = (VertexMap) GraphKeys.getMap(owner, element2, GraphKeys.rootToLocalNodeKey());
                VertexMap sourceChildren = (VertexMap) GraphKeys.getMap(owner, element2, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Object a = targetPortsByVertex.get(iter.current());
                    Object b = nodes.get(iter.current());

                    sourceParents.set(a, b);
                    sourceChildren.set(b, a);
                }
            }
        }

        // Edges follow the same three cases as nodes, using the edge keys.
        if (!this.edges.isEmpty())
        {
            if (isSourceRoot)
            {
                VertexRefMap sourceIncomingEdges = (VertexRefMap) GraphKeys.getMap(owner, element2, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap sourceOutgoingEdges = (VertexRefMap) GraphKeys.getMap(owner, element2, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor it = this.edges.cursor(); it.isValid(); it.next())
                {
                    VertexRef a = it.current();
                    Object b = edges.get(a);

                    sourceIncomingEdges.set(a, b);
                    sourceOutgoingEdges.set(b, a);
                }
            }
            else if (isTargetRoot)
            {
                VertexRefMap targetIncomingEdges = (VertexRefMap) GraphKeys.getMap(owner, element1, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap targetOutgoingEdges = (VertexRefMap) GraphKeys.getMap(owner, element1, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor iter = this.edges.cursor(); iter.isValid(); iter.next())
                {
                    VertexRef a = iter.current();
                    Object b = edges.get(a);

                    targetIncomingEdges.set(b, a);
                    targetOutgoingEdges.set(a, b);
                }
            }
            else
            {
                VertexRefMap targetOutgoingEdges = (VertexRefMap) GraphKeys.getMap(owner, element1, GraphKeys.localToRootEdgeKey());
                VertexRefMap sourceIncomingEdges = (VertexRefMap) GraphKeys.getMap(owner, element2, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap sourceOutgoingEdges = (VertexRefMap) GraphKeys.getMap(owner, element2, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor it = this.edges.cursor(); it.isValid(); it.next())
                {
                    Object a = targetOutgoingEdges.get(it.current());
                    Object b = edges.get(it.current());

                    sourceIncomingEdges.set(a, b);
                    sourceOutgoingEdges.set(b, a);
                }
            }
        }

        // Clearing the lists before forwarding means a further record call needs a new begin().
        this.nodes = null;
        this.edges = null;

        // The owner's maps are already updated when the delegate runs.
        delegate.apply(element1, element2, nodes, edges);
    }


    //===============================================================================
    CopyFactory getDelegate()
    {
        return delegate;
    }


    //===============================================================================
    private CopyFactory createDefaultDelegate()
    {
        return new DefaultRecorder();
    }
}
