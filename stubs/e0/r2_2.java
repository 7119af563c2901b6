package e0;

/** Stand-in (stubs/) for Compose's State under its obfuscated name; compose.runtime.internal.Flag implements it. */
public interface r2_2 extends compose.runtime.internal.r2_2 {
}
