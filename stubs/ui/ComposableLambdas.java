package ui;

import compose.runtime.internal.ComposableLambda;

/** Stand-in (stubs/) for Compose's ComposableLambdaKt: a block wrapped as a ComposableLambda. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(e0.i_2 composer, int key, Object block) {
        return new ComposableLambda(key, block);
    }

    public static ComposableLambda composableLambdaInstance(int key, Object block) {
        return new ComposableLambda(key, block);
    }
}
