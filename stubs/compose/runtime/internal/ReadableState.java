package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's State: a value that can be read. */
public interface ReadableState<T> {
    T getValue();
}
