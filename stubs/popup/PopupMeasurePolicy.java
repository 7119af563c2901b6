package popup;

/** Stand-in (stubs/) for Popup's measure policy under a made-up name: its children stacked at the top start, as in a box. */
public final class PopupMeasurePolicy {
    public static final layout.LayoutPolicies.Policy instance =
            layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX, alignment.AlignmentConstants.TOP_START);

    private PopupMeasurePolicy() {
    }
}
