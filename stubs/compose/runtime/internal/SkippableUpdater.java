package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's SkippableUpdater: wraps the composer for a modifier materializer,
 * which writes the materialized modifier onto the composer's current node.
 */
public class SkippableUpdater {
    public final e0.i_2 composer;

    public SkippableUpdater(e0.i_2 composer) {
        this.composer = composer;
    }
}
