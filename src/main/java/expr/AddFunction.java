/*
 * Built-in "+" over the parameters a and b: numeric arguments are summed, and arguments known only
 * by their type produce a result that carries only a type.
 */
package expr;

import com.bravotec.pap2.engine.PrimitiveProcedureKt;

public final class AddFunction extends BaseFunction{
    public static final AddFunction INSTANCE = new AddFunction();
    public static final AddFunction Default = INSTANCE;

    public AddFunction(){
        super("a", "b");
    }

    @Override
    public Value eval(Environment2 environment, EvalContext it) throws EvaluationException{
        try{
            Number a = environment.getNumber("a");
            Number b = environment.getNumber("b");
            // Both operands are added as doubles, and coerceNumber receives the two operands
            // together with that sum; for example, a=2 and b=3 pass 2, 3 and 5.0.
            return new Value(PrimitiveProcedureKt.coerceNumber(a, b, Double.valueOf(a.doubleValue() + b.doubleValue())), null, 0, null, 14);
        } catch (EvalException e) {
            // The arguments are not plain numbers; infer the result type from the argument types.
            Value argA = environment.getVariable("a");
            Value argB = environment.getVariable("b");

            if(argA.valueType instanceof NumberType && argB.valueType instanceof NumberType){
                // Only reached when both argument Values carry a NumberType; any other mix raises
                // EvaluationException.
                return new Value(PrimitiveProcedureKt.combineEvalValues((NumberType)argA.valueType, (NumberType)argB.valueType));
            }
            throw new EvaluationException("+ function expects Number arguments.");
        }
    }

}
