/*
 * Implements the two-argument < function over the parameters a and b.
 */
package expr;

public final class LessThanFunction extends BaseFunction {
    public static final LessThanFunction instance;

    public LessThanFunction() {
        super("a", "b");
    }

    @Override
    public final Value eval(Environment2 env, EvalContext evalContext) throws EvaluationException {
        // When both arguments have numeric values, it compares them as doubles, so 2 and 3.5 give
        // true.
        try {
            Number a = env.getNumber("a");
            Number b = env.getNumber("b");
            return new Value(a.doubleValue() < b.doubleValue(), null, 0, null, 14);
        } catch (EvalException e) {
            // No numeric values available: check the argument types and return a boolean-typed value
            Value aVal = env.getVariable("a");
            Value bVal = env.getVariable("b");
            if (!(aVal.valueType instanceof NumberType) || !(bVal.valueType instanceof NumberType)) {
                throw new EvaluationException("< function expects Number arguments.");
            }
            return new Value(BooleanType.INSTANCE);
        }
    }

    static {
        LessThanFunction function = new LessThanFunction();
        instance = function;
    }
}
