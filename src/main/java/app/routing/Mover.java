package app.routing;

/**
 * An animation: it steps its progress from 0 to 1 over the duration, then disposes. run() does
 * this on the calling thread; step() is one step of it.
 */
public abstract class Mover implements Runnable {
    /**
     * Milliseconds between two steps of run().
     */
    static final long FRAME = 20;

    final Restorable restorable;
    final long duration;
    double progress;
    boolean disposed;

    Mover(Restorable restorable, long duration) {
        this.restorable = restorable;
        this.duration = duration;
    }

    /**
     * Steps at 0, then once a frame by the time passed, and at 1 when the duration is over; then
     * disposes. An interrupt ends the run at once with the step at 1.
     */
    public void run() {
        long end = System.currentTimeMillis() + duration;
        double p = 0;
        while (p < 1) {
            step(p);
            try {
                Thread.sleep(FRAME);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                end = 0;
            }
            long left = end - System.currentTimeMillis();
            p = left > 0 ? 1 - left / (double) duration : 1;
        }
        step(1);
        dispose();
    }

    /**
     * Sets the progress and updates to it. A disposed mover takes no more steps.
     */
    public void step(double progress) {
        if (!disposed) {
            this.progress = progress;
            update(progress);
        }
    }

    public abstract void update(double progress);

    public void dispose() {
        disposed = true;
    }
}
