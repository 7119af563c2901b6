/*
 * Writes a slider value into a semantics receiver. value is run through ExpressionParser.evaluate
 * with style, and the float result, style and steps go into a SliderValue that is stored under the
 * second semantics key.
 */
package app.ui;

import app.checks.Intrinsics;
import app.functions.Evaluator;
import app.ui2.AbstractLogMessage;

public final class SliderSemantics extends AbstractLogMessage implements Evaluator {
    public final float value;
    public final app.styles.SliderStyle style;
    public final int steps;

    public SliderSemantics(float value, app.styles.SliderStyle style, int steps) {
        super(1);
        this.value = value;
        this.style = style;
        this.steps = steps;
    }

    @Override
    public final Object evaluate(Object o) {
        app.semantics.SemanticsPropertyReceiver scope = (app.semantics.SemanticsPropertyReceiver) o;
        Intrinsics.checkNotNullParameter(scope, "$this$semantics");
        app.styles.SliderStyle style;
        // The evaluator's result must be a Number. It is narrowed to float before the SliderValue
        // is built, and a new SliderValue is made on every call.
        app.semantics.SliderValue sliderValue = new app.semantics.SliderValue(((Number) app.parsing.ExpressionParser.evaluate(value, style = this.style)).floatValue(), style, steps);
        app.reflect.Property[] properties = app.semantics.SemanticsProperties.keys;
        app.semantics.PropertySetter.setter.setValue(scope, app.semantics.SemanticsProperties.keys[1], sliderValue);
        return kotlin.Unit.INSTANCE;
    }
}
