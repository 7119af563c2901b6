package unit;

/**
 * Stand-in (stubs/): Compose's LayoutDirection as the decompiled Java composables name it. The real
 * one is an enum, so the names are interfaces that Direction's two values implement; this one extends
 * the other made-up names, so a value typed as it passes under each.
 */
public interface LayoutDirection extends metrics.LayoutDirection, app.compose.unit.LayoutDirection, app.units.LayoutDirection,
        app.unit.LayoutDirection, b2.LayoutDirection, units.LayoutDirection, geometry.LayoutDirection {
    int ordinal();
}
