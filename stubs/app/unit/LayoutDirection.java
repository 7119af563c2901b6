package app.unit;

/** Stand-in (stubs/): a name that a file gives Compose's LayoutDirection; see unit.LayoutDirection. */
public interface LayoutDirection {
    unit.Direction Ltr = unit.Direction.Ltr;

    int ordinal();
}
