package functions;

/**
 * Stands in for kotlin.jvm.functions.Function1 under a made-up name, and is one: a class writes invoke or
 * apply, each hands on to the other. Every functions.Evaluator is a Callback.
 */
public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    default Object invoke(Object p1) {
        return apply(p1);
    }

    default Object apply(Object p1) {
        return invoke(p1);
    }
}
