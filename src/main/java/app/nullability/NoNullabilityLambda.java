/*
 * A one-argument function, shared through the single INSTANCE, that returns Boolean false for
 * every argument it receives.
 */
package app.nullability;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoNullabilityLambda extends Lambda implements Function1 {
    public static final NoNullabilityLambda INSTANCE = new NoNullabilityLambda();

    public NoNullabilityLambda() {
        // The arity passed to the base class is 1, matching the single-argument invoke.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        n6.b_2.B(obj, "$this$extractNullability");
        return false;
    }
}
