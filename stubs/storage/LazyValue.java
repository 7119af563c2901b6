package storage;

/** Stands in for kotlin.SynchronizedLazyImpl (lazy(initializer)) under a made-up name: a ca.j_2. */
public class LazyValue extends ca.j_2 {
    public LazyValue(kotlin.jvm.functions.Function0<Object> initializer) {
        super(initializer);
    }
}
