package d2;

/**
 * Stand-in (stubs/) for Compose UI's DialogProperties under its obfuscated name: the settings that a Dialog
 * hands to its window (DialogWrapper, d2.u_2); the stand-in window reads none of them.
 */
public final class s_2 {
}
