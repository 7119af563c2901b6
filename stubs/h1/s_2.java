package h1;

/** Stand-in (stubs/) for Compose's LayoutCoordinates under its obfuscated name (only handed along). */
public interface s_2 {
}
