/*
 * Wraps another CopyFactory and records each source vertex and edge handed to it during a copy, so
 * that afterwards the owner's per-graph lookup maps between root-graph elements and their copies
 * can be filled in. Calls must come in the order begin, then any number of recordNode and
 * recordEdge calls, then apply. begin allocates the two recording lists and apply sets them back
 * to null, so a record or apply call outside that window dereferences null. Every call also
 * reaches the delegate: begin forwards before its own work, the others after it.
 */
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
     * Supplies the root graph and the per-graph node and edge maps that apply updates.
     */
    private final GraphKeys owner;
    private final CopyFactory delegate;
    private VertexRefList edges;
    private VertexList nodes;

    //===============================================================================
    ChangeTracker(GraphKeys owner, CopyFactory delegate)
    {
        this.owner = owner;

        // A null delegate falls back to a DefaultRecorder, so delegate is never null afterwards.
        if (delegate != null)
            this.delegate = delegate;
        else
            this.delegate = createDefaultDelegate();

        // Null until begin runs; recordNode, recordEdge and apply depend on begin having been
        // called.
        this.edges = null;
        this.nodes = null;
    }


    //===============================================================================
    public Vertex recordNode(Element target, Vertex source)
    {
        // Only the source vertex is kept; its copy is looked up later in the map that apply
        // receives.
        nodes.add(source);

        return delegate.recordNode(target, source);
    }


    //===============================================================================
    public VertexRef recordEdge(Element target, Vertex sourceCopy, Vertex targetCopy, VertexRef source)
    {
        edges.add(source);

        return delegate.recordEdge(target, sourceCopy, targetCopy, source);
    }


    //===============================================================================
    public Element getRoot()
    {
        return delegate.getRoot();
    }


    //===============================================================================
    public void begin(Element source, Element target)
    {
        // Fresh lists replace any earlier ones, so a recording that was begun but never applied is
        // dropped.
        delegate.begin(source, target);

        this.edges = new VertexRefList();
        this.nodes = new VertexList();
    }


    /** Updates the node and edge mappings kept by the owner between the root graph
        and the copied graphs, then forwards the call to the delegate. */
    //===============================================================================
    public void apply(Element source, Element target, Map nodes, Map edges)
    {
        // If both graphs are the root graph, the source-root branch wins.
        boolean isSourceRoot = (source == GraphKeys.getRootGraph(owner));
        boolean isTargetRoot = (target == GraphKeys.getRootGraph(owner));

        // Here nodes and edges without this. are the Map parameters, which map each source element
        // to its copy; the fields hold the recorded sources.
        if (!this.nodes.isEmpty())
        {
            // Copying out of the root: maps on target link each root vertex to its copy and
            // back.
            if (isSourceRoot)
            {
                // The copy is local to target, so target's maps link each root vertex a to its
                // copy b in both directions.
                VertexMap rootToLocal = (VertexMap) GraphKeys.getMap(owner, target, GraphKeys.rootToLocalNodeKey());
                VertexMap localToRoot = (VertexMap) GraphKeys.getMap(owner, target, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Vertex a = iter.current();
                    Object b = nodes.get(a);

                    rootToLocal.set(a, b);
                    localToRoot.set(b, a);
                }
            }
            else if (isTargetRoot)
            {
                // The copy lands in the root, so the maps belong to source and are filled in
                // reverse: b is the root vertex and a its local counterpart.
                VertexMap rootToLocal = (VertexMap) GraphKeys.getMap(owner, source, GraphKeys.rootToLocalNodeKey());
                VertexMap localToRoot = (VertexMap) GraphKeys.getMap(owner, source, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Vertex a = iter.current();
                    Object b = nodes.get(a);

                    rootToLocal.set(b, a);
                    localToRoot.set(a, b);
                }
            }
            else
            {
                // Neither graph is the root, so source's localToRoot map translates each recorded
                // vertex to its root original first. For example, root vertex r copied to s in
                // graph A, then s copied to t in graph B, gives a = r and b = t, so B stores r to
                // t and t to r.
                ValueMap sourceToRoot = GraphKeys.getMap(owner, source, GraphKeys.localToRootNodeKey());
                VertexMap rootToLocal = (VertexMap) GraphKeys.getMap(owner, target, GraphKeys.rootToLocalNodeKey());
                VertexMap localToRoot = (VertexMap) GraphKeys.getMap(owner, target, GraphKeys.localToRootNodeKey());

                for (VertexCursor iter = this.nodes.cursor(); iter.isValid(); iter.next())
                {
                    Object a = sourceToRoot.get(iter.current());
                    Object b = nodes.get(iter.current());

                    rootToLocal.set(a, b);
                    localToRoot.set(b, a);
                }
            }
        }

        // Edges follow the same three cases as vertices, using the edge-keyed maps.
        if (!this.edges.isEmpty())
        {
            if (isSourceRoot)
            {
                VertexRefMap rootToLocal = (VertexRefMap) GraphKeys.getMap(owner, target, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap localToRoot = (VertexRefMap) GraphKeys.getMap(owner, target, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor it = this.edges.cursor(); it.isValid(); it.next())
                {
                    VertexRef a = it.current();
                    Object b = edges.get(a);

                    rootToLocal.set(a, b);
                    localToRoot.set(b, a);
                }
            }
            else if (isTargetRoot)
            {
                VertexRefMap rootToLocal = (VertexRefMap) GraphKeys.getMap(owner, source, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap localToRoot = (VertexRefMap) GraphKeys.getMap(owner, source, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor iter = this.edges.cursor(); iter.isValid(); iter.next())
                {
                    VertexRef a = iter.current();
                    Object b = edges.get(a);

                    rootToLocal.set(b, a);
                    localToRoot.set(a, b);
                }
            }
            else
            {
                // As with vertices, the source edge is translated to its root edge before target's
                // maps are linked to the new copy.
                VertexRefMap sourceToRoot = (VertexRefMap) GraphKeys.getMap(owner, source, GraphKeys.localToRootEdgeKey());
                VertexRefMap rootToLocal = (VertexRefMap) GraphKeys.getMap(owner, target, GraphKeys.rootToLocalEdgeKey());
                VertexRefMap localToRoot = (VertexRefMap) GraphKeys.getMap(owner, target, GraphKeys.localToRootEdgeKey());

                for (VertexRefCursor it = this.edges.cursor(); it.isValid(); it.next())
                {
                    Object a = sourceToRoot.get(it.current());
                    Object b = edges.get(it.current());

                    rootToLocal.set(a, b);
                    localToRoot.set(b, a);
                }
            }
        }

        // Clearing the lists closes the recording window before the delegate runs; another begin
        // is needed before the next record call.
        this.nodes = null;
        this.edges = null;

        // The delegate gets the same copy maps, unchanged by this method.
        delegate.apply(source, target, nodes, edges);
    }


    //===============================================================================
    CopyFactory getDelegate()
    {
        // Returns the wrapped factory, which is the DefaultRecorder when none was supplied.
        return delegate;
    }


    //===============================================================================
    private CopyFactory createDefaultDelegate()
    {
        return new DefaultRecorder();
    }
}
