/*
 * A built-in function that joins its first argument a with every element of the array bound to b
 * into one new string literal, with no separator between pieces. The shared INSTANCE holds the
 * parameter setup.
 */
package expr;

import kotlin.jvm.internal.Intrinsics;

public final class StringAppendFunction extends BaseFunction {
    public static final StringAppendFunction INSTANCE = new StringAppendFunction();

    public StringAppendFunction() {
        super("a", new FilterConfig("b", null, null, null, Boolean.TRUE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741806));
    }

    @Override // expr.Function
    public Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        StringBuilder sb = new StringBuilder();
        // a must be bound to a value with a non-null payload; the check below throws otherwise.
        Value first = environment2.getVariable("a");
        Object firstValue = first.payload;
        Intrinsics.checkNotNullParameter(firstValue, "x");
        // String literals contribute their raw text, everything else its toString()
        sb.append(firstValue instanceof StringLiteral ? ((StringLiteral) firstValue).text : firstValue.toString());
        // Elements are appended in array order. An empty b leaves just a's text.
        for (Object item : environment2.getArray("b")) {
            Intrinsics.checkNotNullParameter(item, "x");
            sb.append(item instanceof StringLiteral ? ((StringLiteral) item).text : item.toString());
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        // The result is a StringLiteral rather than a plain String, the same form that the appends
        // above recognise as string input.
        return new Value(new StringLiteral(sb2), null, 0, null, 14);
    }
}
