package layout;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class ArrangementConstants extends alignment.AlignmentConstants {
    public static final AlignmentSpec START = ARRANGE_START;

    protected ArrangementConstants() {
    }
}
