/*
 * Built-in function that takes a collection and an index and returns the element at that index,
 * wrapped in a Value. If reading the index throws EvalException, or the collection is an error
 * value, it instead returns a Value that carries only the element type of the collection's array
 * or list type.
 */
package expr;

import app.cache2.AppLogger;
import app.effects.circles.DebugMessage;
import java.util.List;
import n6.b_2;

public final class CollectionGetFunction extends BaseFunction {
    public static final CollectionGetFunction instance = new CollectionGetFunction();
    public static final CollectionGetFunction Default = instance;

    public CollectionGetFunction() {
        // These are the parameter names, and eval reads its arguments from the environment under
        // the same names.
        super("collection", "index");
    }

    @Override
    public Value eval(Environment2 environment2, EvalContext evalContext) throws EvaluationException {
        b_2.B(evalContext, "evalContext");
        Value variable = environment2.getVariable("collection");
        DataType dataType = variable.valueType;
        try {
            Number number = environment2.getNumber("index");
            if (variable.isError()) {
                throw EvalException.INSTANCE;
            }
            if (!(dataType instanceof ArrayType) && !(dataType instanceof ListType2)) {
                throw new EvaluationException("get function expects collection and a number as arguments.");
            }
            // Number.intValue truncates the index, so 2.7 becomes 2. An index out of range makes
            // List.get or the array access throw its index-out-of-bounds exception.
            int i = number.intValue();
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.debugLazy("CollectionGet", new DebugMessage(variable, i, 1));
            Object obj = variable.payload;
            Object attempt = UnspecifiedValue.instance;
            Object result;
            // A payload that is neither a List nor an Object[] yields UnspecifiedValue.instance. A
            // null element also becomes UnspecifiedValue.instance through the check that follows.
            if (obj instanceof List) {
                result = ((List) obj).get(i);
            } else if (obj instanceof Object[]) {
                result = ((Object[]) obj)[i];
            } else {
                result = attempt;
            }
            if (result != null) attempt = result;
            Value result2 = new Value(attempt, null, 0, null, 14);
            appLogger.debugLazy("CollectionGet", new ValueSupplier(result2, variable, i, 0));
            return result2;
        } catch (EvalException err) {
            // The collection or index is not known yet: answer with the element type only
            Value index = environment2.getVariable("index");
            // Array and list types are handled separately because each carries its own
            // elementType. An index whose type is not NumberType falls through to the exception
            // below.
            if ((dataType instanceof ArrayType) && (index.valueType instanceof NumberType)) {
                return new Value(((ArrayType) dataType).elementType);
            }

            if ((dataType instanceof ListType2) && (index.valueType instanceof NumberType)) {
                DataType type = ((ListType2) dataType).elementType;
                return new Value(type);
            }

            throw new EvaluationException("get function expects collection and a number as arguments.");
        }
    }
}
