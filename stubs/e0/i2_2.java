package e0;

/** Stand-in (stubs/) for Compose's MutableState under another obfuscated name; compose.runtime.internal.Flag implements it. */
public interface i2_2 extends b1_2 {
}
