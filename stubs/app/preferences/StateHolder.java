package app.preferences;

/** Stand-in (stubs/): a name that a file gives Compose's State; compose.runtime.internal.Flag implements it. */
public interface StateHolder extends compose.runtime.internal.ReadableState {
}
