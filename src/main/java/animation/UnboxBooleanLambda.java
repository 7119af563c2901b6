/*
 * Shared singleton function whose G casts its argument to Boolean and returns it, throwing on null
 * or non-Boolean input.
 */
package animation;

import ma.k_2;

import app.ui2.j_2;

public final class UnboxBooleanLambda extends j_2 implements k_2 {
    public static final UnboxBooleanLambda INSTANCE = new UnboxBooleanLambda();

    public UnboxBooleanLambda() {
        super(1);
    }

    @Override
    public final Object G(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
