package foundation;

/** Stand-in (stubs/) for Compose's BoxChildDataElement: a box child's alignment, or matchParentSize. */
public class ChildAlignment extends ui.ModifierElement {
    public ChildAlignment(Object alignment, boolean matchParentSize) {
        super("boxChildData", alignment, matchParentSize);
    }
}
