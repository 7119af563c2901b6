package e0;

/** Stand-in (stubs/) for Compose's MutableState under its obfuscated name; compose.runtime.internal.Flag implements it. */
public interface b1_2 extends r2_2, compose.runtime.internal.b1_2 {
}
