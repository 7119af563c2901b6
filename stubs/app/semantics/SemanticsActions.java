package app.semantics;

/** Stand-in (stubs/) for Compose's SemanticsActions under a made-up name. */
public final class SemanticsActions {
    public static final SemanticsPropertyKey DISMISS = new SemanticsPropertyKey("Dismiss");
    /** ScrollBy: an AccessibilityAction whose action takes the x and y to scroll by. */
    public static final SemanticsPropertyKey toggle = new SemanticsPropertyKey("ScrollBy");

    private SemanticsActions() {
    }
}
