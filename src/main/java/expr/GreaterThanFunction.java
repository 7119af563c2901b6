/*
 * Built-in ">" over a and b: numeric arguments give a Boolean, and arguments known only as
 * NumberType give a BooleanType result.
 */
package expr;

public final class GreaterThanFunction extends BaseFunction {

    public static final GreaterThanFunction INSTANCE = new GreaterThanFunction();
    public static final GreaterThanFunction Default = INSTANCE;

    public GreaterThanFunction(){
        super("a", "b");
    }

    @Override
    public Value eval(Environment2 environment, EvalContext it) throws EvaluationException {
        try{
            Number a = environment.getNumber("a");
            Number b = environment.getNumber("b");
            // The values are compared as doubles, so 2 and 1.5 give true, while equal values give
            // false.
            return new Value(Boolean.valueOf(a.doubleValue() > b.doubleValue()), null, 0, null, 14);
        } catch (EvalException e) {
            // The arguments are not plain numbers; infer the result type from the argument types.
            Value argA = environment.getVariable("a");
            Value argB = environment.getVariable("b");

            if(argA.valueType instanceof NumberType && argB.valueType instanceof NumberType){
                // Only the result type is returned here, with no Boolean value.
                return new Value(BooleanType.INSTANCE);
            }
            throw new EvaluationException("> function expects Number arguments.");
        }
    }

}
