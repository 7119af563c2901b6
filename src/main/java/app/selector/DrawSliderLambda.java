/*
 * A five-argument per-item draw callback. It draws a gradient-colored point as DrawItemsLambda
 * does, then adds a vertical line in the same color at the item's x position. The line is centered
 * on centerY and spans halfHeight above and below it, with stroke lineWidth. After each draw it
 * raises the shared drawn flag for the caller.
 */
package app.selector;

import app.cache2.JoinedList;

import java.io.Serializable;

public final class DrawSliderLambda extends na.j_2 implements ma.q_2 {
    public final JoinedList data;
    public final na.r_2 position;
    public final double scale;
    public final ma.k_2 transform;
    public final float strokeWidth;
    public final float centerY;
    public final float halfHeight;
    public final float lineWidth;
    public final na.q_2 drawn;
    public final ma.k_2 colorFunction;
    public final long startColor;
    public final long midColor;
    public final long endColor;
    public final long lowColor;
    public final long highColor;

    public DrawSliderLambda(JoinedList data, na.r_2 position, double scale, ma.k_2 transform, float strokeWidth, float centerY, float halfHeight, float lineWidth, na.q_2 drawn, ma.k_2 colorFunction, long startColor, long midColor, long endColor, long lowColor, long highColor) {
        super(5);
        this.data = data;
        this.position = position;
        this.scale = scale;
        this.transform = transform;
        this.strokeWidth = strokeWidth;
        this.centerY = centerY;
        this.halfHeight = halfHeight;
        this.lineWidth = lineWidth;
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
        // x is the horizontal pixel position of the vertical line, and t is the value the color
        // and point are computed from.
        float x = ((Number) p2).floatValue();
        double t = ((Number) p3).doubleValue();
        ((Number) p4).doubleValue();
        double endT = ((Number) p5).doubleValue();
        n6.b_2.B(draw, "$this$forEach");
        // The color is computed once and reused for both the point and the line, so the two always
        // match.
        long color = app.chart.ColorFilters.gradientColor(this.colorFunction, this.startColor, this.midColor, this.endColor, t, endT);
        app.chart.ColorFilters.drawColorPoint(draw, this.data, t, this.position.x, this.scale, this.transform, this.strokeWidth, null, ChartCanvasDrawer.pickByThreshold(this.lowColor, this.highColor, t), color);
        // With centerY 50 and halfHeight 10, the line runs from y 40 to y 60 at x.
        w0.g_2.P(draw, color, na.i_2.n(x, this.centerY - this.halfHeight), na.i_2.n(x, this.centerY + this.halfHeight), this.lineWidth, 0, 496);
        // This flag is only ever set to true here, never cleared, so it records that some item was
        // drawn.
        this.drawn.x = true;
        return kotlin.Unit.INSTANCE;
    }
}
