package b2;

/** Stand-in (stubs/): a name that some files give Compose's LayoutDirection; see unit.Direction. */
public interface LayoutDirection {
    int ordinal();
}
