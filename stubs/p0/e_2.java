package p0;

/** Stand-in (stubs/) for Compose's Alignment.Vertical under its obfuscated name; alignment.AlignmentSpec implements it. */
public interface e_2 {
    /** The bias, from -1 (top) to 1 (bottom). */
    float getA();
}
