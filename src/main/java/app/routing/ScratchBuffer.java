package app.routing;

/**
 * A shared buffer for reading path segments.
 */
class ScratchBuffer {
    private static final ScratchBuffer INSTANCE = new ScratchBuffer();

    final float[] floats = new float[6];

    static ScratchBuffer getInstance() {
        return INSTANCE;
    }
}
