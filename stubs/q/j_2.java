package q;

/** Stand-in (stubs/) for Compose's BoxChildDataElement under its obfuscated name; see foundation.ChildAlignment. */
public class j_2 extends foundation.ChildAlignment {
    public j_2(Object alignment, boolean matchParentSize) {
        super(alignment, matchParentSize);
    }
}
