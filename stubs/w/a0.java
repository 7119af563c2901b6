package w;

/** Stand-in (stubs/) for Compose foundation's text selection Handle under its obfuscated name. */
public enum a0 {
    Cursor, SelectionStart, SelectionEnd
}
