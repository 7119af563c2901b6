package o;

/** Stand-in (stubs/) for Compose foundation's Orientation under its obfuscated name. */
public enum f1_2 {
    Vertical, Horizontal
}
