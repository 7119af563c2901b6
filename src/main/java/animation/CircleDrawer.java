package animation;

import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import callbacks.Evaluator;
import linalg.Mat3;
import linalg.Vec3;
import overlay.CircleOverlay;

/**
 * Draw-behind callback of a CircleOverlay (kind 1, the one its callers build): fills the overlay's
 * circle, its centre taken to screen coordinates by worldToScreen and its radius scaled by that
 * matrix's x axis.
 */
public final class CircleDrawer extends AbstractLogMessage implements Evaluator {
    public final Mat3 worldToScreen;
    public final CircleOverlay circle;
    public final long fillColor;
    public final int kind;

    public CircleDrawer(Mat3 worldToScreen, CircleOverlay circle, long fillColor, int kind) {
        super(1);
        this.worldToScreen = worldToScreen;
        this.circle = circle;
        this.fillColor = fillColor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        w0.g_2 drawScope = (w0.g_2) obj;
        n6.b_2.B(drawScope, "$this$drawBehind");
        Mat3 m = this.worldToScreen;
        // Only x and y of the product are used, as GuideDrawer does with the box corners.
        Vec3 center = m.times(new Vec3(this.circle.center.x, this.circle.center.y, 1.0f));
        float radius = this.circle.radius * (float) Math.hypot(m.col0.x, m.col0.y);
        w0.g_2.drawCircle(drawScope, this.fillColor, radius, StyleOptions.offsetOf(center.x, center.y));
        return kotlin.Unit.INSTANCE;
    }
}
