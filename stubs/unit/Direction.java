package unit;

/** Stand-in (stubs/) for the values of Compose's LayoutDirection. */
public enum Direction implements LayoutDirection, b2.LayoutDirection, units.LayoutDirection, geometry.LayoutDirection, metrics.LayoutDirection,
        app.units.LayoutDirection, app.compose.unit.LayoutDirection, app.unit.LayoutDirection, b2.j_2 {
    Ltr, Rtl
}
