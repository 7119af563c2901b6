package di.scope;

/**
 * A provider implementation that memoizes the value returned from a delegate.
 */
public final class ScopedProvider implements javax.inject.Provider, dagger.Lazy {
    // This class is thread-safe with double-check locking

    public static final Object UNINITIALIZED = new Object();

    /**
     * Wraps the delegate so that its get() runs until it first returns normally. Later calls
     * return that cached value.
     */
    public static javax.inject.Provider of(Provider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    // Should be volatile because we use double-check locking
    public volatile Object instance = UNINITIALIZED;

    public volatile javax.inject.Provider delegate;

    public ScopedProvider(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object result = instance;
        // Fast path: once a value is cached, it is returned without taking the lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A reentrant call from inside delegate.get() on this thread may already have
                    // stored a value. The same object is accepted; a different one fails.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    // If delegate.get() throws, nothing is stored and the delegate is kept, so the
                    // next call retries.
                    instance = result;
                    // The value is cached now, so the delegate is no longer needed.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
