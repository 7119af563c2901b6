package l6;

/**
 * Stands in for the analytics service's Lazy provider under its shrunk name (part of the analytics stand-in): asks
 * the given provider once, on the first get(), and keeps its value.
 */
public final class n_2 implements f7.c_2 {
    private f7.c_2 provider;
    private volatile Object value;

    public n_2(f7.c_2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
