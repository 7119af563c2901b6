package app.semantics;

/** Stand-in (stubs/) for Compose's AccessibilityAction under a made-up name: a label and the action it runs. */
public final class AccessibilityAction {
    public final String label;
    public final Object action;

    public AccessibilityAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
