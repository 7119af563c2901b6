package l0;

import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for Compose's ComposableLambda under its obfuscated name, the root of its names:
 * a composable block called with its arguments, then the composer and the changed flags (B is invoke
 * with three arguments, q with five). lambdas.ComposableLambda and the other names extend it, so each converts to
 * this one; compose.runtime.internal.ComposableLambda implements them all.
 */
public interface b_2 extends functions.SuspendFunction2, ma.o_2, Function4<Object, Object, Object, Object, Object>, ma.q_2 {
    Object call(Object... args);

    @Override
    default Object B(Object p1, Object composer, Object changed) {
        return invoke(p1, composer, changed);
    }

    /** invoke with three arguments, then the composer and the changed flags (q is Function5's invoke). */
    @Override
    default Object q(Object p1, Object p2, Object p3, Object composer, java.io.Serializable changed) {
        return call(p1, p2, p3, composer, changed);
    }

    /** invoke with five arguments, then the composer and the changed flags. */
    default Object e(Object p1, Object p2, Object p3, Object p4, Object p5, e0.i_2 composer, int changed) {
        return call(p1, p2, p3, p4, p5, composer, changed);
    }
}
