/*
 * Function with a single parameter c that returns c's array value tagged with the type array of
 * RgbaType. The result is logged before it is returned.
 */
package expr;

import app.cache2.AppLogger;
import app.effect.shader.EvalLogMessage;
import app.imagefx.ui.UiUtilsKt;
import n6.b_2;

public final class MakeColorListFunction extends AbstractFunction {
    public static final MakeColorListFunction instance = new MakeColorListFunction();
    public static final MakeColorListFunction Default = instance;

    public MakeColorListFunction() {
        super(UiUtilsKt.arrayListOfVarargs(new FilterConfig[]{new FilterConfig("c", null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741806)}), null, new ArrayType(RgbaType.instance), 2);
    }

    @Override
    public Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        b_2.B(evalContext, "evalContext");
        // The result type is always array of RgbaType, whatever type c had. An EvalException from
        // getArray propagates to the caller.
        Value value = new Value(environment2.getArray("c"), new ArrayType(RgbaType.instance), 0, null, 12);
        AppLogger.INSTANCE.debugLazy("MakeColorList", new EvalLogMessage(1, value));
        return value;
    }
}
