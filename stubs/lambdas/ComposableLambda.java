package lambdas;

import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for Compose's ComposableLambda as the decompiled Java composables name it: a
 * composable block called with its arguments, then the composer and the changed flags. The other
 * names extend it; compose.runtime.internal.ComposableLambda implements them all.
 */
public interface ComposableLambda extends functions.SuspendFunction2, ma.o_2,
        Function4<Object, Object, Object, Object, Object> {
    Object call(Object... args);

    @Override
    default Object B(Object p1, Object composer, Object changed) {
        return invoke(p1, composer, changed);
    }
}
