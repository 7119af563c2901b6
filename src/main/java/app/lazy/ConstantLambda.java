/*
 * Kotlin one-argument function that returns the object given at construction. The argument must be
 * a Number, because it is cast and unboxed before the return.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantLambda extends Lambda implements Function1 {
    public final int type;
    public final Object value;

    public ConstantLambda(int i, Object obj) {
        super(1);
        this.type = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both type values behave the same: a non-Number argument throws ClassCastException, and
        // any Number returns value.
        switch (this.type) {
            case 0:
                ((Number) obj).intValue();
                return this.value;
            default:
                ((Number) obj).intValue();
                return this.value;
        }
    }
}
