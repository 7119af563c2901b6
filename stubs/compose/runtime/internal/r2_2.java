package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's State under its obfuscated name; Flag implements it. */
public interface r2_2 extends ReadableState {
}
