/*
 * Two-argument primitive that compares the payloads of a and b with n6.b_2.u and wraps the Boolean
 * result in a Value.
 */
package expr;

public final class EqualsProcedure extends AbstractFunction {
    public static final EqualsProcedure instance = new EqualsProcedure();
    public static final EqualsProcedure INSTANCE = instance;

    public EqualsProcedure() {
        super(new String[]{"a", "b"});
    }

    @Override // expr.AbstractFunction
    public final Value eval(Environment2 environment2, EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        Value variable = environment2.getVariable("a");
        Value variable2 = environment2.getVariable("b");
        // Status 2 is the error status used by Value.isError. An error in either argument produces
        // an AnyType error value, and the payloads are not compared.
        if ((variable.status == 2 || variable2.status == 2) == true) {
            return new Value(AnyType.instance);
        }
        return new Value(Boolean.valueOf(n6.b_2.u(variable.payload, variable2.payload)), null, 0, null, 14);
    }
}
