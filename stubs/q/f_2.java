package q;

/** Stand-in (stubs/) for Compose's Arrangement.Vertical under its obfuscated name; alignment.AlignmentSpec implements it. */
public interface f_2 {
}
