/*
 * The draw callback behind BoxOverlay. It maps the box's two corners through worldToScreen and
 * passes the resulting offset and size to the draw scope twice: first with fillColor and a 4.5
 * stroke, then with glowColor at a third of that width. It then issues four segments at the
 * one-third and two-thirds positions across the box. When the box is large enough, it adds two
 * short segments crossing at the center. It also logs the canvas size lazily on each call.
 */
package overlay;

import app.cache2.AppLogger;
import app.colorpicker.CoroutineScopes;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import callbacks.Evaluator;
import graphics.ColorFilters;
import linalg.Mat3;
import linalg.Vec3;
import linalg.Vector2;
import parser.ExpressionParser;
import plot.geometry.Bounds2D;

public final class GuideDrawer extends AbstractLogMessage implements Evaluator {
    public final Mat3 worldToScreen;
    public final Bounds2D targetBounds;
    public final BoxOverlay box;
    public final long fillColor;
    public final long glowColor;
    public final long lineColor;

    public GuideDrawer(Mat3 worldToScreen, Bounds2D targetBounds, BoxOverlay box, long fillColor, long glowColor, long lineColor) {
        super(1);
        this.worldToScreen = worldToScreen;
        this.targetBounds = targetBounds;
        this.box = box;
        this.fillColor = fillColor;
        this.glowColor = glowColor;
        this.lineColor = lineColor;
    }

    @Override
    public final Object invoke(Object obj) {
        w0.g_2 drawScope = (w0.g_2) obj;
        n6.b_2.B(drawScope, "$this$drawBehind");
        float strokeWidth = drawScope.x((float) 4.5d);
        float strokeWidth2 = drawScope.x((float) 2.5d);
        float tickLength = drawScope.x(10);
        // CanvasSizeLabel defers building the size string until the logger actually evaluates it.
        AppLogger.INSTANCE.debugLazy("TestCanvasObject", new CanvasSizeLabel(drawScope, 0));
        // Each box corner is multiplied row by row with the matrix derived from worldToScreen
        Vector2 normalizeToBounds = ExpressionParser.normalizeToBounds(this.box.bottomLeft, this.targetBounds);
        float cornerX = normalizeToBounds.x;
        float cornerY = normalizeToBounds.y;
        Mat3 screenToWorld$default = CoroutineScopes.copyMat3(this.worldToScreen);
        Vec3 row0 = screenToWorld$default.row0;
        // The corner is treated as the homogeneous point (cornerX, cornerY, 1). With an identity
        // matrix, corner (0.2, 0.3) yields (0.2, 0.3, 1).
        float resultX = row0.x * cornerX + row0.y * cornerY + row0.z * 1.0f;
        Vec3 row1 = screenToWorld$default.row1;
        float resultY = row1.x * cornerX + row1.y * cornerY + row1.z * 1.0f;
        Vec3 row2 = screenToWorld$default.row2;
        float resultZ = row2.x * cornerX + row2.y * cornerY + row2.z * 1.0f;
        Vec3 multiply = new Vec3(resultX, resultY, resultZ);
        Vector2 normalizeToBounds2 = ExpressionParser.normalizeToBounds(this.box.topRight, this.targetBounds);
        float cornerX2 = normalizeToBounds2.x;
        float cornerY2 = normalizeToBounds2.y;
        // The top-right corner goes through the same steps with a fresh copy of worldToScreen.
        Mat3 screenToWorld$default2 = CoroutineScopes.copyMat3(this.worldToScreen);
        Vec3 row0b = screenToWorld$default2.row0;
        float resultX2 = row0b.x * cornerX2 + row0b.y * cornerY2 + row0b.z * 1.0f;
        Vec3 row1b = screenToWorld$default2.row1;
        float resultY2 = row1b.x * cornerX2 + row1b.y * cornerY2 + row1b.z * 1.0f;
        Vec3 row2b = screenToWorld$default2.row2;
        float resultZ2 = row2b.x * cornerX2 + row2b.y * cornerY2 + row2b.z * 1.0f;
        Vec3 multiply2 = new Vec3(resultX2, resultY2, resultZ2);
        float x = multiply.x;
        float y = multiply.y;
        // Width and height are signed differences, so they turn negative if the matrix maps
        // topRight below or left of bottomLeft.
        float x2 = multiply2.x - x;
        float y2 = multiply2.y - y;
        long offsetOf5 = StyleOptions.offsetOf(x, y);
        long sizeOf = androidx.compose.ui.geometry.SizeKt.Size(x2, y2);
        // (x3, y3) is the midpoint of the two mapped corners, where the center segments cross.
        float y3 = 0.5f * multiply2.y + y * 0.5f;
        float x3 = multiply2.x * 0.5f + x * 0.5f;
        w0.g_2.k0(drawScope, this.fillColor, offsetOf5, sizeOf, 0.0f, new w0.k_2(strokeWidth, 0.0f, 0, 0, 30), 104);
        // The glow pass reuses the same offset and size with a stroke one third as wide, so it
        // sits inside the wider fill-colored pass.
        w0.g_2.k0(drawScope, this.glowColor, StyleOptions.offsetOf(x, y), androidx.compose.ui.geometry.SizeKt.Size(x2, y2), 0.0f, new w0.k_2(strokeWidth / 3, 0.0f, 0, 0, 30), 104);
        // The weights place y1 one third of the way from y toward the top corner. With y=0 and top
        // 90, y1=30 and y4=60.
        float y1 = multiply2.y * 0.333333f + y * 0.666667f;
        w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x, y1), StyleOptions.offsetOf(multiply2.x, y1), strokeWidth2, 0, 496);
        float y4 = multiply2.y * 0.666666f + y * 0.33333403f;
        w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x, y4), StyleOptions.offsetOf(multiply2.x, y4), strokeWidth2, 0, 496);
        // x4 and x5 split the width into thirds in the same way, giving the two vertical segments.
        float x4 = 0.333333f * multiply2.x + x * 0.666667f;
        w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x4, y), StyleOptions.offsetOf(x4, multiply2.y), strokeWidth2, 0, 496);
        float x5 = multiply2.x * 0.666666f + x * 0.33333403f;
        w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x5, y), StyleOptions.offsetOf(x5, multiply2.y), strokeWidth2, 0, 496);
        // Center segments appear only when both width and height exceed nine tick lengths. With
        // tickLength 10 that means more than 90 each way, and negative sizes always fail.
        float f3 = 9 * tickLength;
        if (x2 > f3 && y2 > f3) {
            w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x3, y3 - tickLength), StyleOptions.offsetOf(x3, y3 + tickLength), strokeWidth2, 0, 496);
            w0.g_2.P(drawScope, this.lineColor, StyleOptions.offsetOf(x3 - tickLength, y3), StyleOptions.offsetOf(x3 + tickLength, y3), strokeWidth2, 0, 496);
        }
        // Returns Unit to satisfy the Evaluator callback, whose result is an Object.
        return kotlin.Unit.INSTANCE;
    }
}
