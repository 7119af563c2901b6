package app.compose;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class BoxDefaults extends alignment.AlignmentConstants {
    public static final AlignmentSpec DefaultAlignment = ARRANGE_START;
    public static final AlignmentSpec START = ARRANGE_START;

    protected BoxDefaults() {
    }
}
