package app.alignment;

/** Stand-in (stubs/): Alignment values under another holder name; see alignment.AlignmentConstants. */
public class AlignmentConstants extends alignment.AlignmentConstants {
    protected AlignmentConstants() {
    }
}
