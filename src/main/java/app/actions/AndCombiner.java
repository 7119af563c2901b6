/*
 * Computes the logical AND of two booleans: B unboxes both, stores them on a new instance built
 * with the given continuation, and runs l on it, which returns leftValue && rightValue as a
 * Boolean.
 */
package app.actions;

public final class AndCombiner extends ha.h_2 implements ma.o_2 {
    public boolean leftValue;
    public boolean rightValue;

    public AndCombiner(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        boolean left = (Boolean) obj;
        boolean right = (Boolean) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // A fresh instance per call keeps the operands of separate calls apart.
        AndCombiner combiner = new AndCombiner(continuation);
        combiner.leftValue = left;
        combiner.rightValue = right;
        return combiner.l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object value) {
        n6.b_2.L0(value);
        return Boolean.valueOf(this.leftValue && this.rightValue);
    }
}
