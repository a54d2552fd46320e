package app.graph.order;

import app.graph.Node;
import app.graph.NodeKey;
import app.util.IntCompare;

import java.util.Comparator;

/**
 * Orders nodes by their keys: start before end before others when both keys
 * share the same inversion state, otherwise negative before neutral before positive.
 */
final class PriorityComparator implements Comparator {
	public int compare(final Object o1, final Object o2) {
		final Node n1 = (Node) o1;
		final Node n2 = (Node) o2;
		final NodeKey k1 = n1.getKey();
		final NodeKey k2 = n2.getKey();
		if (k1.isInverted() == k2.isInverted()) {
			// Start ranks -1, end 0, anything else 1; a key that is both start and end counts as
			// start.
			final int i1 = k1.isStart() ? -1 : (k1.isEnd() ? 0 : 1);
			final int i2 = k2.isStart() ? -1 : (k2.isEnd() ? 0 : 1);
			return IntCompare.compare(i1, i2);
		}
		else {
			// A key neither positive nor neutral ranks -1, so it sorts first.
			final int i1 = k1.isPositive() ? 1 : (k1.isNeutral() ? 0 : -1);
			final int i2 = k2.isPositive() ? 1 : (k2.isNeutral() ? 0 : -1);
			return IntCompare.compare(i1, i2);
		}
	}

	PriorityComparator() {
	}
}
