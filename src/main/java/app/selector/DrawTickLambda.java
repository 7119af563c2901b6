/*
 * Five-argument draw callback that paints one selector point per call, with the same steps for
 * every variant. invoke casts its arguments to a DrawScope, a float and three doubles and passes
 * them to drawItems. drawItems derives a gradient color from the captured mapping function and
 * three packed colors, formats a label from the captured model, and draws the point through
 * ColorFilters.drawColorPoint. Unlike DrawItemsLambda2, it draws no rectangle outline and sets no
 * flag.
 */
package app.selector;

import app.cache2.JoinedList;
import app.ui2.Lambda;
import kotlin.Unit;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import functions.QuintFunction;
import intrinsics.Intrinsics;
import app.chart.ColorFilters;

import java.io.Serializable;

public final class DrawTickLambda extends Lambda implements QuintFunction {
    /**
     * Both drawItems and invoke switch on this, but their branches run identical steps, so any
     * value gives the same drawing.
     */
    public final int variant;
    public final JoinedList $selector;
    public final double $anchorValue;
    public final double $to;
    public final Function1 $forward;
    public final float $width;
    public final Function1 $mapFn;
    public final long $firstColor;
    public final long $secondColor;
    public final long $thirdColor;
    public final NumberSelectorModel $handler;
    public final long $pkt;
    public final RangeSpec $spec;
    public final long $validHandle;
    public final long $fullyEndIndex;

    public DrawTickLambda(JoinedList joinedList, double d, double d2, Function1 evaluator, float f, Function1 evaluator2, long j, long j2, long j3, NumberSelectorModel numberSelectorModel, long j4, RangeSpec rangeSpec, long j5, long j6, int i) {
        super(5);
        this.variant = i;
        this.$selector = joinedList;
        this.$anchorValue = d;
        this.$to = d2;
        this.$forward = evaluator;
        this.$width = f;
        this.$mapFn = evaluator2;
        this.$firstColor = j;
        this.$secondColor = j2;
        this.$thirdColor = j3;
        this.$handler = numberSelectorModel;
        this.$pkt = j4;
        this.$spec = rangeSpec;
        this.$validHandle = j5;
        this.$fullyEndIndex = j6;
    }

    /**
     * d is the value drawn, d2 feeds only the label, and d3 feeds only the color.
     */
    public final void drawItems(DrawScope forEach, float f, double d, double d2, double d3) {
        int i = this.variant;
        NumberSelectorModel handler = this.$handler;
        switch (i) {
            case 0:
                // Throws on a null scope before anything is drawn.
                Intrinsics.checkNotNullParameter(forEach, "$this$forEach");
                // The color comes from d and d3 together with $mapFn and the three packed colors,
                // and the same value becomes the last argument of drawColorPoint.
                long j_computeColorIndex = ColorFilters.gradientColor(this.$mapFn, this.$firstColor, this.$secondColor, this.$thirdColor, d, d3);
                String label = ColorFilters.formatLabel(handler, d, d2);
                // selectIfNonZero gets $pkt, $spec, $validHandle and $fullyEndIndex plus d, so its
                // result can differ per point.
                ColorFilters.drawColorPoint(forEach, this.$selector, d, this.$anchorValue, this.$to, this.$forward, this.$width, label, ColorSpaceCanvas.selectIfNonZero(this.$pkt, this.$spec, this.$validHandle, this.$fullyEndIndex, d), j_computeColorIndex);
                return;
            default:
                Intrinsics.checkNotNullParameter(forEach, "$this$forEach");
                long j_computeColorIndex2 = ColorFilters.gradientColor(this.$mapFn, this.$firstColor, this.$secondColor, this.$thirdColor, d, d3);
                String label2 = ColorFilters.formatLabel(handler, d, d2);
                ColorFilters.drawColorPoint(forEach, this.$selector, d, this.$anchorValue, this.$to, this.$forward, this.$width, label2, ColorSpaceCanvas.selectIfNonZero(this.$pkt, this.$spec, this.$validHandle, this.$fullyEndIndex, d), j_computeColorIndex2);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Each argument is cast and unboxed, so a non-Number in any numeric slot throws
                // ClassCastException before drawing.
                drawItems((DrawScope) obj, ((Number) obj2).floatValue(), ((Number) obj3).doubleValue(), ((Number) obj4).doubleValue(), ((Number) serializable).doubleValue());
                return unit;
            default:
                drawItems((DrawScope) obj, ((Number) obj2).floatValue(), ((Number) obj3).doubleValue(), ((Number) obj4).doubleValue(), ((Number) serializable).doubleValue());
                return unit;
        }
    }
}
