package app.graph.order;

import app.reflect.NodeIntMap;
import app.reflect.Vertex;
import app.reflect.VertexRef;
import app.util.IntCompare;

import java.util.Comparator;

/**
 * Orders vertex references by the index their vertex has in the given node order.
 */
class NodeOrderComparator implements Comparator {
	NodeOrderComparator(final NodeIntMap nodeOrder) {
		// The map is held by reference, so later changes to it alter this ordering.
		this.nodeOrder = nodeOrder;
	}

	public int compare(final Object o1, final Object o2) {
		final Vertex v1 = ((VertexRef) o1).getVertex();
		final Vertex v2 = ((VertexRef) o2).getVertex();
		// A lower index sorts first; references to the same vertex compare equal.
		final int i1 = nodeOrder.getInt(v1);
		final int i2 = nodeOrder.getInt(v2);
		return IntCompare.compare(i1, i2);
	}

	private final NodeIntMap nodeOrder;
}
