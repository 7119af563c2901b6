/*
 * Function of one numeric parameter, scale, defaulting to 1.0, that returns the uniform scale
 * matrix built by UiUtilsKt.uniformScaleMatrix. If the number cannot be read (EvalException), it
 * returns a Value carrying only Mat3Type when scale's type is NumberType, and otherwise throws
 * EvaluationException.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import n6.b_2;

public final class ScaleFunction extends AbstractFunction {
    public static final ScaleFunction instance = new ScaleFunction();
    public static final ScaleFunction Default = instance;

    public ScaleFunction() {
        super(UiUtilsKt.singletonListOf(
                new FilterConfig("scale", new NumberType(), 1.0, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 1073741816)), null, null, 6);
    }

    @Override
    public Value eval(Environment2 environment, EvalContext evalContext) throws EvaluationException {
        b_2.B(evalContext, "evalContext");

        try {
            Number number = environment.getNumber("scale");
            Value value = new Value(UiUtilsKt.uniformScaleMatrix(number), null, 0, null, 14);
            return value;

        } catch (EvalException unused) {
            // The fallback checks the argument's type rather than its value, so an unavailable
            // number of the right type still yields a typed result.
            DataType scaleType = environment.getVariable("scale").valueType;

            if(scaleType instanceof NumberType) {
                return new Value(Mat3Type.instance);
            } else {
                throw new EvaluationException("function expects one Number argument.");
            }

        }

    }
}
