/*
 * Numeric subtraction a - b. On success the difference is computed as a double and handed,
 * together with both operands, to coerceNumber, which produces the result payload. If reading
 * either operand as a Number throws EvalException, the code falls back to the declared types. When
 * both are NumberType, it returns a Value built from combineEvalValues of the two types. Otherwise
 * it throws EvaluationException.
 */
package expr;

import com.bravotec.pap2.engine.PrimitiveProcedureKt;

public final class SubtractProcedure extends AbstractFunction {
    public static final SubtractProcedure instance = new SubtractProcedure();
    public static final SubtractProcedure INSTANCE = instance;

    public SubtractProcedure() {
        super("a", "b");
    }

    @Override // expr.AbstractFunction
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvaluationException {
        n6.b_2.B(evalContext, "evalContext");
        try {
            Number number2 = environment2.getNumber("a");
            Number number22 = environment2.getNumber("b");
            // The subtraction always happens in double. For example, a = 7 and b = 2 pass 5.0 to
            // coerceNumber along with the original 7 and 2.
            return new Value(PrimitiveProcedureKt.coerceNumber(number2, number22, Double.valueOf(number2.doubleValue() - number22.doubleValue())), null, 0, null, 14);
        } catch (EvalException unused) {
            // The fallback reads each variable's valueType instead of its payload, so it still
            // works when the payload is not a usable Number.
            DataType dataType = environment2.getVariable("a").valueType;
            DataType dataType2 = environment2.getVariable("b").valueType;
            if (dataType instanceof NumberType) {
                if (dataType2 instanceof NumberType) {
                    return new Value(PrimitiveProcedureKt.combineEvalValues((NumberType) dataType, (NumberType) dataType2));
                }
            }
            throw new EvaluationException("- function expects Number arguments.");
        }
    }
}
