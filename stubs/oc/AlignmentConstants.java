package oc;

/** Stand-in (stubs/): Alignment.Companion and Arrangement values under another holder name; see alignment.AlignmentConstants. */
public class AlignmentConstants extends alignment.AlignmentConstants {
    protected AlignmentConstants() {
    }
}
