package app.semantics;

/** Stand-in (stubs/) for Compose's SemanticsActions under a made-up name. */
public final class SemanticsActions {
    public static final SemanticsPropertyKey DISMISS = new SemanticsPropertyKey("Dismiss");

    private SemanticsActions() {
    }
}
