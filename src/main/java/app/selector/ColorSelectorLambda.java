package app.selector;

import android.util.Log;
import app.ui2.Lambda;
import colors.ColorValue;
import colors.ColorSpace;
import kotlin.Unit;
import functions.Evaluator;
import intrinsics.Intrinsics;

/**
 * Color change callback. Variant 0 takes an ColorValue and forwards it as is. Other variants take a
 * packed ARGB int and build the color from it.
 */
public final class ColorSelectorLambda extends Lambda implements Evaluator {
    public final int variant;
    public final ColorValue $color;
    public final Evaluator $onColorChange;

    public ColorSelectorLambda(Evaluator evaluator, ColorValue argbColor, int i) {
        super(1);
        this.variant = i;
        this.$onColorChange = evaluator;
        this.$color = argbColor;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        ColorValue argbColor = this.$color;
        Evaluator evaluator = this.$onColorChange;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "x");
                Log.d("Selector", "Setting new color to " + obj);
                evaluator.invoke((ColorValue) obj);
                // Logs the captured color, which is fixed at construction, not the value just
                // passed on.
                Log.d("Selector", "Set new color to " + argbColor);
                break;
            default:
                ColorValue argbColorWithAlpha = new ColorValue(((Number) obj).intValue());
                ColorSpace colorSpace = argbColor.space;
                // Carry the current alpha over when the new color is in another color space
                if (!Intrinsics.areEqual(argbColorWithAlpha.space, colorSpace)) {
                    double alpha = argbColor.alpha;
                    // A captured alpha of exactly 0 is not carried over, so the new color keeps
                    // its own alpha.
                    if (!(alpha == 0.0d)) {
                        argbColorWithAlpha = ColorValue.withAlpha(argbColorWithAlpha, alpha);
                    }
                }
                evaluator.invoke(argbColorWithAlpha);
                break;
        }
        return unit;
    }
}
