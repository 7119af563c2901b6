/*
 * A node operation that describes a slider: three value ranges, a step, a scale procedure, an
 * initial value and a label. compute returns whatever the source callback produces.
 */
package app.effects2;

import animation.AnimationHelpers;
import checks.RuntimeChecks;
import expr.BaseProcedure;
import expr.NodeRef;
import functions.ActionCallback;
import functions.Evaluator;
import app.effect4.ValueChangeHandler;
import ranges.Range;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderOperation extends NodeOperation {
    public final ActionCallback source;
    public final Evaluator evaluator;
    /**
     * standardRange and definitionRange are required parameters; extendedRange, the third range,
     * is stored as passed.
     */
    public final ClosedFloatingPointRange standardRange;
    public final ClosedFloatingPointRange definitionRange;
    public final ClosedFloatingPointRange extendedRange;
    public final double step;
    public final BaseProcedure sliderScale;
    public final Object initialValue;
    public final String label;

    /**
     * The type n8 and the name are checked, but neither is kept in a field.
     */
    public SliderOperation(String id, NodeRef nodeRef, ActionCallback source, Evaluator evaluator, int n8, ClosedFloatingPointRange valueRange, ClosedFloatingPointRange valueRange2, ClosedFloatingPointRange valueRange3, double d2, BaseProcedure baseProcedure, Object object, String string, String string2) {
        super(id, nodeRef);
        RuntimeChecks.checkParameter(id, "id");
        AnimationHelpers.requireNonNullField(n8, "type");
        RuntimeChecks.checkParameter(valueRange, "standardRange");
        RuntimeChecks.checkParameter(valueRange2, "definitionRange");
        RuntimeChecks.checkParameter(baseProcedure, "sliderScale");
        RuntimeChecks.checkParameter(string, "name");
        RuntimeChecks.checkParameter(string2, "label");
        this.source = source;
        this.evaluator = evaluator;
        this.standardRange = valueRange;
        this.definitionRange = valueRange2;
        this.extendedRange = valueRange3;
        this.step = d2;
        this.sliderScale = baseProcedure;
        this.initialValue = object;
        this.label = string2;
    }

    /**
     * Fixes the type to 2, passes string2 as the initial value, and passes string3 as both the
     * name and the label. For example, string3 "Radius" gives a slider labelled "Radius".
     */
    public SliderOperation(String string, NodeRef nodeRef, NumericValueTask numericValueTask, ValueChangeHandler valueChangeHandler, ClosedFloatingPointRange range, ClosedFloatingPointRange range2, ClosedFloatingPointRange range3, double d2, BaseProcedure baseProcedure, String string2, String string3) {
        this(string, nodeRef, numericValueTask, valueChangeHandler, 2, range, range2, range3, d2, baseProcedure, string2, string3, string3);
    }

    @Override
    public final Object compute() {
        // Each call asks the source again, so the value is not cached here.
        return this.source.invoke();
    }
}
