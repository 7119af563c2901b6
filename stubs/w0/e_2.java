package w0;

/** Stand-in (stubs/) for Compose's ContentDrawScope under its obfuscated name: a DrawScope that can draw the content. */
public interface e_2 extends g_2 {
}
