package app.lambda;

/**
 * Stand-in (stubs/): a name that some files give Compose's ComposableLambda; see lambdas.ComposableLambda.
 * invokeComposable is invoke with two arguments, then the composer and the changed flags.
 */
public interface ComposableLambda extends lambdas.ComposableLambda {
    default Object invokeComposable(Object p1, Object p2, e0.i_2 composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }
}
