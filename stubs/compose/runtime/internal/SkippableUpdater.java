package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's SkippableUpdater: wraps the composer for a modifier materializer,
 * which writes the materialized modifier onto the composer's current node.
 */
public class SkippableUpdater {
    public final Composer composer;

    public SkippableUpdater(Composer composer) {
        this.composer = composer;
    }
}
