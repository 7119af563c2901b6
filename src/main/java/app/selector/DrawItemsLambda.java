/*
 * A five-argument per-item draw callback. From the item's index and ratio it computes a gradient
 * color and draws one color point into the given draw scope. It then raises the shared drawn flag.
 * The data, position, scale, transform and color settings are captured at construction. position
 * and drawn are holders shared with the code that creates this callback.
 */
package app.selector;

import app.cache2.JoinedList;

import java.io.Serializable;

public final class DrawItemsLambda extends na.j_2 implements ma.q_2 {
    public final JoinedList data;
    public final na.r_2 position;
    public final double scale;
    public final ma.k_2 transform;
    public final float strokeWidth;
    public final na.q_2 drawn;
    public final ma.k_2 colorFunction;
    public final long startColor;
    public final long midColor;
    public final long endColor;
    public final long lowColor;
    public final long highColor;

    public DrawItemsLambda(JoinedList data, na.r_2 position, double scale, ma.k_2 transform, float strokeWidth, na.q_2 drawn, ma.k_2 colorFunction, long startColor, long midColor, long endColor, long lowColor, long highColor) {
        super(5);
        this.data = data;
        this.position = position;
        this.scale = scale;
        this.transform = transform;
        this.strokeWidth = strokeWidth;
        this.drawn = drawn;
        this.colorFunction = colorFunction;
        this.startColor = startColor;
        this.midColor = midColor;
        this.endColor = endColor;
        this.lowColor = lowColor;
        this.highColor = highColor;
    }

    @Override
    public final Object q(Object p1, Object p2, Object p3, Object p4, Serializable p5) {
        w0.g_2 draw = (w0.g_2) p1;
        ((Number) p2).floatValue();
        double index = ((Number) p3).doubleValue();
        ((Number) p4).doubleValue();
        double ratio = ((Number) p5).doubleValue();
        n6.b_2.B(draw, "$this$forEach");
        // The gradient color comes from colorFunction and the start, mid and end colors, evaluated
        // at this index and ratio.
        long color = app.chart.ColorFilters.gradientColor(this.colorFunction, this.startColor, this.midColor, this.endColor, index, ratio);
        // position.x is read on every call, so each point uses the holder's current value. The
        // second color passed is lowColor or highColor, chosen by pickByThreshold from the index.
        app.chart.ColorFilters.drawColorPoint(draw, this.data, index, this.position.x, this.scale, this.transform, this.strokeWidth, null, ChartCanvasDrawer.pickByThreshold(this.lowColor, this.highColor, index), color);
        // Nothing here resets this flag, so after any call the caller can tell that at least one
        // point was drawn.
        this.drawn.x = true;
        return kotlin.Unit.INSTANCE;
    }
}
