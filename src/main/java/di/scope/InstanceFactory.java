package di.scope;

/**
 * A {@link Provider} implementation that returns a constant value.
 */
public final class InstanceFactory implements Provider, dagger.Lazy {

    /**
     * Returned unchanged by every get() call, including when it is null.
     */
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
