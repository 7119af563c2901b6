package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's MutableState under another obfuscated name; Flag implements it. */
public interface e1_2 extends b1_2 {
}
