package functions;

/**
 * Stands in for kotlin.jvm.functions.Function0 under a made-up name; every ActionCallback is a real
 * Function0. Compiled lambdas name their body invoke, call, get, getMessage, message, compute,
 * evaluate or run: each name hands on to the next, so the one a class writes answers for all.
 */
public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    @Override
    default Object invoke() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return getMessage();
    }

    default Object getMessage() {
        return message();
    }

    default Object message() {
        return compute();
    }

    default Object compute() {
        return evaluate();
    }

    default Object evaluate() {
        return run();
    }

    /** p (the shrunk name of the same call) and run hand on to invoke. */
    default Object p() {
        return invoke();
    }

    default Object run() {
        return invoke();
    }
}
