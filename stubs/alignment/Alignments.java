package alignment;

import alignment.AlignmentSpec;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class Alignments extends alignment.AlignmentConstants {
    public static final AlignmentSpec top = Top;

    protected Alignments() {
    }
}
