package billing;

import java.util.HashMap;
import java.util.Map;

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

    private static final Map<String, y0.e_2> icons = new HashMap<>();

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
        return shapeIcon("Coverage", new float[] {4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f});
    }

    public static y0.e_2 colorVariabilityIcon() {
        return shapeIcon("ColorVariability", new float[] {12f, 3f, 21f, 12f, 12f, 21f, 3f, 12f});
    }

    public static y0.e_2 lockIcon() {
        return shapeIcon("Lock", new float[] {6f, 10f, 18f, 10f, 18f, 21f, 6f, 21f});
    }

    /** A 24-unit icon of one solid black polygon through the corners (x, y pairs), built once. */
    private static y0.e_2 shapeIcon(String name, float[] corners) {
        y0.e_2 cached = icons.get(name);
        if (cached != null) {
            return cached;
        }
        y0.d_2 builder = new y0.d_2(name, 24f, 24f, 24f, 24f);
        e0.j1_2 path = new e0.j1_2();
        path.i(corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            path.g(corners[i], corners[i + 1]);
        }
        path.close();
        y0.d_2.c(builder, path.a, new u0.h0_2(u0.r_2.b));
        y0.e_2 icon = builder.d();
        icons.put(name, icon);
        return icon;
    }
}
