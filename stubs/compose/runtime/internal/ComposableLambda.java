package compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Stand-in (stubs/) for Compose's ComposableLambdaImpl: holds a block and calls it with as many
 * arguments as it is given. It passes under each name the files give ComposableLambda.
 */
public final class ComposableLambda implements lambdas.ComposableLambda, composable.ComposableLambda,
        composables.ComposableLambda, composables.ComposableBlock, l0.ComposableLambda, app.compose.lambda.ComposableLambda, app.lambda.ComposableLambda, app.lambdas.ComposableLambda, l0.b_2,
        ma.p_2 {
    public final int key;
    public final Object block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /**
     * Calls the block directly, unlike Compose's ComposableLambdaImpl, which wraps each call in a
     * restart group under its key and tracks the scope so the body can be run again; here key is
     * only stored.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) block).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, composer, changed);
    }

    /** ma.p_2's name of the four-argument invoke. */
    @Override
    public Object c0(Object p1, Object p2, Object composer, Object changed) {
        return invoke(p1, p2, composer, changed);
    }

    @Override
    public Object call(Object... args) {
        switch (args.length) {
            case 2:
                return invoke(args[0], args[1]);
            case 3:
                return invoke(args[0], args[1], args[2]);
            case 4:
                return invoke(args[0], args[1], args[2], args[3]);
            case 5:
                return ((Function5<Object, Object, Object, Object, Object, Object>) block).invoke(args[0], args[1],
                        args[2], args[3], args[4]);
            case 7:
                return ((kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object>) block)
                        .invoke(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
            default:
                throw new IllegalArgumentException("a composable block takes 2 to 5 or 7 arguments, not " + args.length);
        }
    }
}
