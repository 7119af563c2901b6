package functions;

/**
 * Stands in for kotlin.jvm.functions.Function2 under a made-up name; every SuspendFunction2 is a
 * real Function2. Compiled lambdas name their body invoke or evaluate: each hands on to the other.
 */
public interface SuspendFunction2 extends ma.n_2 {
    @Override
    default Object C(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return evaluate(p1, p2);
    }

    default Object evaluate(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
