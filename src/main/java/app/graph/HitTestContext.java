package app.graph;

/**
 * What the hit tests of one provider map share.
 */
public class HitTestContext {
}
