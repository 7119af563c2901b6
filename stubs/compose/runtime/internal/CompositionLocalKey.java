package compose.runtime.internal;

/** Stand-in (stubs/): a name that a file gives Compose's CompositionLocal; CompositionLocal implements it. */
public interface CompositionLocalKey {
}
