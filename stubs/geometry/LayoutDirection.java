package geometry;

/** Stand-in (stubs/): a name that some files give Compose's LayoutDirection; see unit.LayoutDirection. */
public interface LayoutDirection {
    int ordinal();
}
