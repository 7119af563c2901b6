/*
 * Describes a slider-bound parameter of an expression node: its ranges, step, scale, naming and
 * the callbacks that read and change its value. compute delegates to the value provider, so the
 * current value is read on each call rather than stored.
 */
package app.effects2;

import animation.AnimationHelpers;
import expr.BaseProcedure;
import expr.NumericValue;
import lang.Intrinsics;
import functions.ActionCallback;
import functions.Evaluator;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderParameter extends NodeOperation {
    public final ActionCallback valueProvider;
    public final Evaluator onChange;
    public final int type;
    public final ClosedFloatingPointRange standardRange;
    public final ClosedFloatingPointRange definitionRange;
    public final ClosedFloatingPointRange valueRange;
    public final double step;
    public final BaseProcedure sliderScale;
    public final Object alias;
    public final String name;
    public final String label;

    /**
     * Checks id, type, standardRange, definitionRange, sliderScale, name and label. valueProvider,
     * onChange, valueRange and alias are stored without checks, and alias is kept as an Object
     * though it is passed as a String.
     */
    public SliderParameter(String id, NumericValue node, ActionCallback valueProvider, Evaluator onChange, int type, ClosedFloatingPointRange standardRange, ClosedFloatingPointRange definitionRange, ClosedFloatingPointRange valueRange, double step, BaseProcedure sliderScale, String alias, String name, String label) {
        super(id, node);
        Intrinsics.checkNotNullParameter(id, "id");
        AnimationHelpers.requireNonNullField(type, "type");
        Intrinsics.checkNotNullParameter(standardRange, "standardRange");
        Intrinsics.checkNotNullParameter(definitionRange, "definitionRange");
        Intrinsics.checkNotNullParameter(sliderScale, "sliderScale");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(label, "label");
        this.valueProvider = valueProvider;
        this.onChange = onChange;
        this.type = type;
        this.standardRange = standardRange;
        this.definitionRange = definitionRange;
        this.valueRange = valueRange;
        this.step = step;
        this.sliderScale = sliderScale;
        this.alias = alias;
        this.name = name;
        this.label = label;
    }

    @Override // app.effects2.NodeOperation
    public final Object compute() {
        return this.valueProvider.invoke();
    }
}
