package app.selector;

/**
 * One entry of the menu that a long press on the canvas opens: its id, the label shown, its icon
 * and what a tap on it runs. The canvas entry comes first, then one entry a menu parameter.
 */
public final class HoldMenuItem {
    public final String id;
    public final String label;
    public final Object icon;
    public final Object onClick;

    public HoldMenuItem(String id, String label, Object icon, Object onClick) {
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
    }
}
