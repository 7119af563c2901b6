package compose;

/** Stand-in (stubs/): a name that a file gives Compose's CompositionLocal; see compose.runtime.internal.CompositionLocal. */
public class CompositionLocal extends compose.runtime.internal.CompositionLocal {
    public CompositionLocal(Object defaultValue) {
        super(defaultValue);
    }
}
