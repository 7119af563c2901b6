/*
 * Composable content callback that draws a labeled color slider from captured values. invoke casts
 * its first argument to a Composer, unboxes the second, and calls ChartUtils.LabeledColorSlider
 * with the label, color, both callbacks, inner content, enabled flag and HDR intensity.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import app.ui2.Lambda;
import colors.ColorValue;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import runtime.ComposeRuntime;

public final class SelectorComposable extends Lambda implements SuspendFunction2 {
    public final ColorValue $color;
    public final SuspendFunction2 $content;
    public final boolean $enabled;
    public final float $hdrIntensity;
    public final String $label;
    public final int $labelArgs;
    public final int $labelSize;
    public final Evaluator $onColorChange;
    public final Evaluator $onDismiss;

    public SelectorComposable(String str, ColorValue argbColor, Evaluator evaluator, Evaluator evaluator2, SuspendFunction2 suspendFunction2, boolean z, float f, int i, int i2) {
        super(2);
        this.$label = str;
        this.$color = argbColor;
        this.$onColorChange = evaluator;
        this.$onDismiss = evaluator2;
        this.$content = suspendFunction2;
        this.$enabled = z;
        this.$hdrIntensity = f;
        this.$labelArgs = i;
        this.$labelSize = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are $labelArgs with its lowest bit set, passed through updateChangedFlags,
        // while $labelSize is passed last unchanged, so a $labelArgs of 2 becomes
        // updateChangedFlags(3).
        ChartUtils.LabeledColorSlider(this.$label, this.$color, this.$onColorChange, this.$onDismiss, this.$content, this.$enabled, this.$hdrIntensity, composer, ComposeRuntime.updateChangedFlags(this.$labelArgs | 1), this.$labelSize);
        return Unit.INSTANCE;
    }
}
