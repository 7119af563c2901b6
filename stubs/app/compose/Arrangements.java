package app.compose;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class Arrangements extends alignment.AlignmentConstants {
    public static final AlignmentSpec DEFAULT = ARRANGE_TOP;
    public static final AlignmentSpec top = ARRANGE_TOP;
    public static final AlignmentSpec start = ARRANGE_START;
    public static final AlignmentSpec defaultRow = ARRANGE_START;

    protected Arrangements() {
    }
}
