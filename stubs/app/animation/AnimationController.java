package app.animation;

/**
 * Stand-in (stubs/) for Compose ui's PinnableContainer under a made-up name: release() is its pin(), which
 * keeps the item composed while it is focused and returns the handle that later lets it go.
 */
public interface AnimationController {
    Object release();
}
