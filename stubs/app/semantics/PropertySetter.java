package app.semantics;

/** Stand-in (stubs/) for the keys behind Compose's semantics property delegates under a made-up name. */
public final class PropertySetter {
    public static final SemanticsPropertyKey paneTitle = new SemanticsPropertyKey("PaneTitle");

    private PropertySetter() {
    }
}
