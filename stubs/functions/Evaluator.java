package functions;

/**
 * Stands in for kotlin.jvm.functions.Function1 under a made-up name; every Evaluator is a real
 * Function1 and a ma.k_2 (its shrunk name). Compiled lambdas name their body invoke, evaluate, get or apply: each name hands on to the
 * next, so the one a class writes answers for all.
 */
public interface Evaluator extends ma.k_2, Callback {
    @Override
    default Object G(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return evaluate(p1);
    }

    default Object evaluate(Object p1) {
        return get(p1);
    }

    default Object get(Object p1) {
        return apply(p1);
    }

    @Override
    default Object apply(Object p1) {
        return invoke(p1);
    }
}
