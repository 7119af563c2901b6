package runtime;

/** Stand-in (stubs/) for Compose's RememberObserverHolder: the slot value that wraps a remembered observer. */
public final class RememberObserverHolder {
    public final compose.runtime.internal.RememberObserver wrapped;

    public RememberObserverHolder(compose.runtime.internal.RememberObserver wrapped) {
        this.wrapped = wrapped;
    }
}
