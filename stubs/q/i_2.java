package q;

/** Stand-in (stubs/) for Compose's Arrangement under its obfuscated name: a is Arrangement.Top. */
public final class i_2 {
    public static final alignment.AlignmentSpec a = alignment.AlignmentConstants.ARRANGE_TOP;

    private i_2() {
    }
}
