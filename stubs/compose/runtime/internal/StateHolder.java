package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's State as one file names it; Flag implements it. */
public interface StateHolder extends ReadableState {
}
