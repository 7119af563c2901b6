package app.semantics;

/** Stand-in (stubs/) for the keys behind Compose's semantics property delegates under a made-up name. */
public final class PropertySetter {
    public static final SemanticsPropertyKey paneTitle = new SemanticsPropertyKey("PaneTitle");
    /** ProgressBarRangeInfo (a SliderValue). */
    public static final SemanticsPropertyKey setter = new SemanticsPropertyKey("ProgressBarRangeInfo");
    /** HorizontalScrollAxisRange and VerticalScrollAxisRange (a ToggleState each). */
    public static final SemanticsPropertyKey toggleOff = new SemanticsPropertyKey("HorizontalScrollAxisRange");
    public static final SemanticsPropertyKey toggleOn = new SemanticsPropertyKey("VerticalScrollAxisRange");

    private PropertySetter() {
    }
}
