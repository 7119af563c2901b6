/*
 * Per-mark drawing callback taking a draw scope, the mark's x position, its value and two further
 * numbers. For each mark it computes a colour with ColorFilters.gradientColor, formats a label
 * with ColorFilters.formatLabel, logs both lazily, draws the point and label through
 * ColorFilters.drawColorPoint with the fixed animDuration, and then draws a line across the handle
 * at the mark's x. Last it sets selectorState.x, which stays true once any mark has been drawn.
 */
package app.selector;

import app.cache2.AppLogger;
import app.cache2.JoinedList;
import app.chart.ColorFilters;
import java.io.Serializable;

public final class SelectorForEachAction extends na.j_2 implements ma.q_2 {

    public final JoinedList chartState;
    public final double minValue;
    public final double maxValue;
    public final ma.k_2 labelFormatter;
    public final float strokeWidth;
    public final long animDuration;
    public final float handleRadius;
    public final float halfWidth;
    public final float lineWidth;
    public final na.q_2 selectorState;
    public final ma.k_2 valueFormatter;
    public final long rangeStart;
    public final long rangeEnd;
    public final long rangeStep;
    public final NumberSelectorModel colorStyle;

    public SelectorForEachAction(JoinedList joinedList, double d, double d2, ma.k_2 evaluator, float f, long j, float f2, float f3, float f4, na.q_2 cancelFlag, ma.k_2 evaluator2, long j2, long j3, long j4, NumberSelectorModel numberSelectorModel) {
        super(5);
        this.chartState = joinedList;
        this.minValue = d;
        this.maxValue = d2;
        this.labelFormatter = evaluator;
        this.strokeWidth = f;
        this.animDuration = j;
        this.handleRadius = f2;
        this.halfWidth = f3;
        this.lineWidth = f4;
        this.selectorState = cancelFlag;
        this.valueFormatter = evaluator2;
        this.rangeStart = j2;
        this.rangeEnd = j3;
        this.rangeStep = j4;
        this.colorStyle = numberSelectorModel;
    }

    @Override
    public final Object q(Object obj, Object obj2, Object obj3, Object obj4, Serializable obj5) {
        w0.g_2 forEach = (w0.g_2) obj;
        float floatValue = ((Number) obj2).floatValue();
        double doubleValue = ((Number) obj3).doubleValue();
        double doubleValue2 = ((Number) obj4).doubleValue();
        double doubleValue3 = ((Number) obj5).doubleValue();
        n6.b_2.B(forEach, "$this$forEach");
        // The colour depends on the value and the fifth argument together with the stored range
        // values; the same long is used for both the point and the line.
        long computeRangeIndex = ColorFilters.gradientColor(this.valueFormatter, this.rangeStart, this.rangeEnd, this.rangeStep, doubleValue, doubleValue3);
        String formatLabel = ColorFilters.formatLabel(this.colorStyle, doubleValue, doubleValue2);
        // NotableMarkLog builds its text only when its p method is called.
        AppLogger.INSTANCE.debugLazy("NumberSelector", new NotableMarkLog(floatValue, doubleValue, formatLabel));
        ColorFilters.drawColorPoint(forEach, this.chartState, doubleValue, this.minValue, this.maxValue, this.labelFormatter, this.strokeWidth, formatLabel, this.animDuration, computeRangeIndex);
        float f = this.handleRadius;
        float f2 = this.halfWidth;
        // Line ends are na.i_2.n(x, handleRadius - halfWidth) and na.i_2.n(x, handleRadius +
        // halfWidth); with handleRadius 20 and halfWidth 6 these are 14 and 26, drawn lineWidth
        // thick.
        w0.g_2.P(forEach, computeRangeIndex, na.i_2.n(floatValue, f - f2), na.i_2.n(floatValue, f + f2), this.lineWidth, 0, 496);
        this.selectorState.x = true;
        return kotlin.Unit.INSTANCE;
    }
}
