/*
 * Five-argument draw callback that paints one selector point and a rectangle outline around it.
 * invoke casts its arguments to a DrawScope, a float position and three doubles. It computes a
 * gradient color from the captured mapping function and three packed colors, formats a label
 * through the captured NumberSelectorModel, and draws the point with ColorFilters.drawColorPoint.
 * It then outlines a rect in the same color and sets x on the captured q_2 to true. Every captured
 * value is fixed at construction.
 */
package app.selector;

import app.cache2.JoinedList;
import na.q_2;
import app.ui2.Lambda;
import app.ui2.StyleOptions;
import kotlin.Unit;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import functions.QuintFunction;
import intrinsics.Intrinsics;
import app.chart.ColorFilters;

import java.io.Serializable;

public final class DrawItemsLambda2 extends Lambda implements QuintFunction {
    public final JoinedList $selector;
    /**
     * $anchorValue, $to, $forward and $width go unchanged into every drawColorPoint call.
     */
    public final double $anchorValue;
    public final double $to;
    public final Function1 $forward;
    public final float $width;
    public final float $startIndexCalc;
    public final float $animationFrame;
    public final float $strokeWidth;
    public final q_2 $pendingRedraw;
    public final Function1 $mapFn;
    public final long $firstColor;
    public final long $secondColor;
    public final long $thirdColor;
    public final NumberSelectorModel $handler;
    public final long $pkt;
    public final RangeSpec $spec;
    public final long $validHandle;
    public final long $fullyEndIndex;

    public DrawItemsLambda2(JoinedList joinedList, double d, double d2, Function1 evaluator, float f, float f2, float f3, float f4, q_2 cancelFlag, Function1 evaluator2, long j, long j2, long j3, NumberSelectorModel numberSelectorModel, long j4, RangeSpec rangeSpec, long j5, long j6) {
        super(5);
        this.$selector = joinedList;
        this.$anchorValue = d;
        this.$to = d2;
        this.$forward = evaluator;
        this.$width = f;
        this.$startIndexCalc = f2;
        this.$animationFrame = f3;
        this.$strokeWidth = f4;
        this.$pendingRedraw = cancelFlag;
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        DrawScope forEach = (DrawScope) obj;
        float f = ((Number) obj2).floatValue();
        double dDoubleValue = ((Number) obj3).doubleValue();
        double dDoubleValue2 = ((Number) obj4).doubleValue();
        double dDoubleValue3 = ((Number) serializable).doubleValue();
        // The check throws on a null scope before any color or label is computed.
        Intrinsics.checkNotNullParameter(forEach, "$this$forEach");
        // The color depends on the first and third double arguments, together with $mapFn and the
        // three packed colors.
        long j_computeColorIndex = ColorFilters.gradientColor(this.$mapFn, this.$firstColor, this.$secondColor, this.$thirdColor, dDoubleValue, dDoubleValue3);
        // The label uses only the first two double arguments.
        String label = ColorFilters.formatLabel(this.$handler, dDoubleValue, dDoubleValue2);
        // selectIfNonZero gets the four captured range values plus the current value, so its
        // result can change per point while the other inputs stay fixed for this lambda.
        ColorFilters.drawColorPoint(forEach, this.$selector, dDoubleValue, this.$anchorValue, this.$to, this.$forward, this.$width, label, ColorSpaceCanvas.selectIfNonZero(this.$pkt, this.$spec, this.$validHandle, this.$fullyEndIndex, dDoubleValue), j_computeColorIndex);
        // The rect ends are startIndexCalc minus and plus animationFrame, each packed by offsetOf
        // with f. For example, 10 and 2 give 8 and 12.
        float _computeRectPos_ = this.$startIndexCalc;
        float f2 = this.$animationFrame;
        // The outline reuses the point's color, so the point and its rect always match.
        DrawScope.drawRectOutline$default(forEach, j_computeColorIndex, StyleOptions.offsetOf(f, _computeRectPos_ - f2), StyleOptions.offsetOf(f, _computeRectPos_ + f2), this.$strokeWidth, 0, 496);
        // This is written true after every draw, and this class never resets it.
        this.$pendingRedraw.x = true;
        return Unit.INSTANCE;
    }
}
