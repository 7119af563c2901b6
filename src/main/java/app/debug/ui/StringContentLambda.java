/*
 * Stores a label, a float, a value range, an int, a change callback and two flag words, then
 * repeats them as a ChartUtils.SliderRow call with whatever composer invoke receives.
 */
package app.debug.ui;

import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import composition.ComposeRuntime;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class StringContentLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final int extra;
    public final int flags;
    public final int mask;
    public final Evaluator onValueChange;
    public final float size;
    public final ClosedFloatingPointRange style;
    public final String text;

    /**
     * The callback is passed through untouched, so changes from SliderRow reach the Evaluator the
     * caller supplied.
     */
    public StringContentLambda(String str, float f, ClosedFloatingPointRange valueRange, int i, Evaluator evaluator, int i2, int i3) {
        super(2);
        this.text = str;
        this.size = f;
        this.style = valueRange;
        this.flags = i;
        this.onValueChange = evaluator;
        this.mask = i2;
        this.extra = i3;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.text;
        ClosedFloatingPointRange valueRange = this.style;
        // mask | 1 sets the lowest bit before updateChangedFlags, and extra is passed through as
        // it is. For example, mask 0 and extra 2 arrive as updateChangedFlags(1) and 2.
        ChartUtils.SliderRow(str, this.size, valueRange, this.flags, this.onValueChange, composer, ComposeRuntime.updateChangedFlags(this.mask | 1), this.extra);
        return Unit.INSTANCE;
    }
}
