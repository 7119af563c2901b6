package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's ProvidedValue under its obfuscated name; ProvidedValue implements it. */
public interface m1_2 {
}
