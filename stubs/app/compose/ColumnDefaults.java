package app.compose;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class ColumnDefaults extends alignment.AlignmentConstants {
    public static final AlignmentSpec Top = ARRANGE_TOP;

    protected ColumnDefaults() {
    }
}
