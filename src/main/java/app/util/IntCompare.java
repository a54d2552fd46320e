package app.util;

public class IntCompare {
    /**
     * Negative, zero or positive as a is below, equal to or above b.
     */
    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
