/*
 * Paints one data value per call as a square pixel on a canvas, walking a cursor left to right and
 * row by row through a sequence of rectangular data areas. The cursor coordinates live in shared
 * FloatRef objects and the current area in a shared BitmapInfoHolder, so the caller sees the
 * cursor move and the area change between calls. When the cursor passes an area's right edge it
 * wraps to the next row. When it passes the top, the next area comes from the iterator; an
 * exhausted iterator raises DataAreaTooSmallException.
 */
package app.export;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.FloatRef;
import kotlin.Unit;
import linalg.Vector2;
import callbacks.Evaluator;
import plot.geometry.Bounds2D;

import java.util.Iterator;

public final class DataToImageRenderer extends AbstractLogMessage implements Evaluator {
    public final FloatRef cursorX;
    public final float pixelSize;
    public final FloatRef cursorY;
    public final Paint paint;
    public final Canvas canvas;
    public final float halfPixel;
    public final BitmapInfoHolder currentHolder;
    /**
     * Supplies further Bounds2D areas once the current one is full; areas are consumed in
     * iteration order.
     */
    public final Iterator pixels;

    public DataToImageRenderer(FloatRef cursorX, float pixelSize, FloatRef cursorY, Paint paint, Canvas canvas, float halfPixel, BitmapInfoHolder currentHolder, Iterator pixels) {
        super(1);
        this.cursorX = cursorX;
        this.pixelSize = pixelSize;
        this.cursorY = cursorY;
        this.paint = paint;
        this.canvas = canvas;
        this.halfPixel = halfPixel;
        this.currentHolder = currentHolder;
        this.pixels = pixels;
    }

    @Override
    public final Object evaluate(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Alternates the blue channel in a checkerboard pattern
        int checkerValue = ((int) (this.cursorX.x / this.pixelSize) + (int) (this.cursorY.x / this.pixelSize)) % 2;
        // Bit 0 of the value turns red to 255 and bit 1 turns green to 255; higher bits are
        // ignored. Blue alternates between 128 and 64 by cell parity, so value 2 at cell (1,0)
        // gives rgb(0,255,64).
        this.paint.setColor(Color.rgb((intValue & 1) * 255, (intValue & 2) / 2 * 255, 128 - checkerValue * 64));
        float x = this.cursorX.x;
        float y = this.cursorY.x;
        // Draws a square of side 2*halfPixel centred on the cursor, so cursor positions are pixel
        // centres.
        this.canvas.drawRect(x - this.halfPixel, y - this.halfPixel, x + this.halfPixel, y + this.halfPixel, this.paint);
        // Advancing before the edge test means the next call draws the following cell and the
        // pixel just drawn is not revisited.
        this.cursorX.x += this.pixelSize;
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("DataToImage", new FlingOrDrawLogMessage(this.cursorX, this.currentHolder, this.pixelSize));
        Bounds2D bounds = (Bounds2D) this.currentHolder.x;
        Vector2 topRight = bounds.topRight;
        if (this.cursorX.x > topRight.x) {
            // Wrapping restarts half a pixel inside the left edge so the next square's centre
            // stays inset from the boundary.
            this.cursorX.x = bounds.bottomLeft.x + this.halfPixel;
            // Rows advance by increasing y and stop once past topRight.y.
            if ((this.cursorY.x += this.pixelSize) > topRight.y) {
                if (!this.pixels.hasNext()) {
                    throw sneakyThrow(new DataAreaTooSmallException());
                }
                // Stores the new area into the shared holder before reading its corner, so later
                // calls and log messages see the new bounds.
                Vector2 bottomLeft = ((Bounds2D) (this.currentHolder.x = this.pixels.next())).bottomLeft;
                this.cursorX.x = bottomLeft.x + this.halfPixel;
                this.cursorY.x = bottomLeft.y + this.halfPixel;
            }
        }
        return Unit.INSTANCE;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets evaluate, which declares no checked exceptions, raise the checked
        // DataAreaTooSmallException. The RuntimeException return type only lets callers write
        // "throw" so the compiler treats the branch as terminating.
        throw (T) thrown;
    }
}
