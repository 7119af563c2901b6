package app.dispatch;

/** Stand-in (stubs/) for Compose foundation's ScrollScope under a made-up name: scrolls by a delta and returns what was consumed. */
public interface ScrollAnimator {
    float consume(float delta);
}
