/*
 * Wraps one of two slider composables as a Function2, so it can be handed on with its value, its
 * label or range, its evaluator and its flags captured.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import app.ui2.ComposeHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The constructor used fixes kind. The range constructor gives 0 and durationSlider, and the
 * String constructor gives 1 and SliderField.
 */
public final class EffectLabelRow extends Lambda implements Function2 {
    public final int kind;
    public final float value;
    public final Object label;
    public final Function1 evaluator;
    /**
     * The caller's changed flags. render passes these, with bit 1 set, through n1, rather than the
     * flags given to invoke.
     */
    public final int changed;

    public EffectLabelRow(float f, ClosedFloatingPointRange textSpec, Function1 evaluator, int i) {
        super(2);
        this.kind = 0;
        this.value = f;
        this.label = textSpec;
        this.evaluator = evaluator;
        this.changed = i;
    }

    public EffectLabelRow(String str, float f, Function1 evaluator, int i) {
        super(2);
        this.kind = 1;
        this.label = str;
        this.value = f;
        this.evaluator = evaluator;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both kinds call render the same way; render is where the kind chooses the composable.
        switch (this.kind) {
            case 0:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void render(e0.i_2 composer, int i) {
        int kind = this.kind;
        Function1 evaluator = this.evaluator;
        float f = this.value;
        int i5 = this.changed;
        Object obj = this.label;
        switch (kind) {
            case 0:
                // For kind 0 the label must hold a ClosedFloatingPointRange. Only the range
                // constructor puts one there, so the cast holds for every instance that
                // constructor builds.
                ComposeHelpersKt.durationSlider(f, (ClosedFloatingPointRange) obj, evaluator, composer, g5.g_2.n1(i5 | 1));
                return;
            default:
                ChartUtils.SliderField((String) obj, f, evaluator, composer, g5.g_2.n1(i5 | 1));
                return;
        }
    }
}
