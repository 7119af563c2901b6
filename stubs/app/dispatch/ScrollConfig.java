package app.dispatch;

/**
 * Stand-in (stubs/) for Compose foundation's scrolling settings (ScrollingLogic) under a made-up
 * name: whether the scroll deltas of a scrollable are reversed.
 */
public class ScrollConfig {
    public final boolean reverseDirection;

    public ScrollConfig(boolean reverseDirection) {
        this.reverseDirection = reverseDirection;
    }
}
