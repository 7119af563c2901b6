package p0;

/** Stand-in (stubs/) for Compose's Alignment under its obfuscated name; alignment.AlignmentSpec implements it. */
public interface f_2 {
}
