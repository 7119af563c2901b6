package lambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for Compose's ComposableLambda as the decompiled Java composables name it: a
 * composable block called with its arguments, then the composer and the changed flags. The other
 * names extend it; compose.runtime.internal.ComposableLambda implements them all.
 */
public interface ComposableLambda extends Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    Object call(Object... args);
}
