package app.graph;

/**
 * What a layout node stands for: an inverted or plain key, start and end marks, and a sign
 * (below zero negative, zero neutral, above zero positive).
 */
public class NodeKey {
    private final boolean inverted;
    private final boolean start;
    private final boolean end;
    private final int sign;

    public NodeKey(boolean inverted, boolean start, boolean end, int sign) {
        this.inverted = inverted;
        this.start = start;
        this.end = end;
        this.sign = sign;
    }

    public boolean isInverted() {
        return inverted;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isPositive() {
        return sign > 0;
    }

    public boolean isNeutral() {
        return sign == 0;
    }
}
