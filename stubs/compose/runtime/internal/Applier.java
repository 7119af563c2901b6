package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's Applier under its made-up name; see e0.c_2. */
public interface Applier extends e0.c_2 {
}
