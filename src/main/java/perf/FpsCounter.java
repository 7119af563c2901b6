package perf;

/** Counts the frames drawn; fps is the rate over the last full second. */
public final class FpsCounter {
    public double fps;
    private long windowStartNanos = System.nanoTime();
    private int frames;

    /** Records one drawn frame; returns true when fps was updated. */
    public boolean frameDrawn() {
        frames++;
        long now = System.nanoTime();
        long elapsed = now - windowStartNanos;
        if (elapsed < 1_000_000_000L) {
            return false;
        }
        fps = frames * 1e9 / elapsed;
        frames = 0;
        windowStartNanos = now;
        return true;
    }
}
