package core;

/** Stands in for kotlin.SynchronizedLazyImpl under a made-up name: a ca.j_2. */
public class Lazy extends ca.j_2 {
    public Lazy(kotlin.jvm.functions.Function0<Object> initializer) {
        super(initializer);
    }
}
