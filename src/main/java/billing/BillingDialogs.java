package billing;

/**
 * Small Compose helpers that the editor's panels and parameter icons call under one name: the
 * translucent background of the tool rows, an icon that is built on first use and kept
 * (rotateLeftIcon), plain placeholder icons (one solid shape each), a composition local and a marker
 * that the effect group list reads around its buttons.
 */
public final class BillingDialogs {
    public static final compose.CompositionLocal compositionLocal = new compose.CompositionLocal(null);
    public static final compose.runtime.internal.StaticMarker marker = new compose.runtime.internal.StaticMarker();
    /** Set by the tools row the first time it builds the rotate icon. */
    public static vectors.VectorImage rotateLeftIcon;
    /** Set by the swipe-to-dismiss background the first time it builds the Done icon. */
    public static vectors.ImageVector doneIcon;

    private BillingDialogs() {
    }

    /** The modifier with a background of the colour (a packed Compose colour) behind its content. */
    public static ui.AbstractModifier background(ui.Modifier modifier, long color) {
        return ui.Modifiers.background(modifier, new graphics.ColorStore(color));
    }

    public static ui.AbstractModifier withBackground(ui.Modifier modifier, long color) {
        return background(modifier, color);
    }

    public static y0.e_2 coverageIcon() {
        return app.colorpicker.ChartUtils.polygonIcon("Coverage", new float[] {4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f});
    }

    public static y0.e_2 colorVariabilityIcon() {
        return app.colorpicker.ChartUtils.polygonIcon("ColorVariability", new float[] {12f, 3f, 21f, 12f, 12f, 21f, 3f, 12f});
    }

    public static y0.e_2 lockIcon() {
        return app.colorpicker.ChartUtils.polygonIcon("Lock", new float[] {6f, 10f, 18f, 10f, 18f, 21f, 6f, 21f});
    }
}
