package ui;

import compose.runtime.internal.ComposableLambda;

/**
 * Stand-in (stubs/) for Compose's ComposableLambdaKt: a block wrapped as a ComposableLambda. The
 * holder names app.ui2 and support.ComposableLambdas extend it.
 */
public class ComposableLambdas {
    protected ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(e0.i_2 composer, int key, Object block) {
        return new ComposableLambda(key, block);
    }

    public static ComposableLambda composableLambdaInstance(int key, Object block) {
        return new ComposableLambda(key, block);
    }

    /** composableLambdaInstance(key, tracked, block) as the files order its arguments. */
    public static ComposableLambda composableLambdaInstance(int key, Object block, boolean tracked) {
        return new ComposableLambda(key, block);
    }

    public static ComposableLambda create(int key, Object block, boolean tracked) {
        return new ComposableLambda(key, block);
    }
}
