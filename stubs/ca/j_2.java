package ca;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.SynchronizedLazyImpl under its shrunk name: hands on to kotlin.LazyKt.lazy(initializer). */
public class j_2 implements d_2 {
    private final kotlin.Lazy<Object> lazy;

    public j_2(Function0<Object> initializer) {
        this(kotlin.LazyKt.lazy(initializer));
    }

    /** Hands on to the given lazy value. */
    public j_2(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
