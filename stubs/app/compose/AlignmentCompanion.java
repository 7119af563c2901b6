package app.compose;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class AlignmentCompanion extends alignment.AlignmentConstants {
    public static final AlignmentCompanion INSTANCE = new AlignmentCompanion();
    public static final AlignmentSpec defaultAlignment = ARRANGE_TOP;

    protected AlignmentCompanion() {
    }
}
