/*
 * Formats one of two debug lines, chosen by which constructor ran. Mode 0 reports the drawing
 * cursor against an area's right edge. Mode 1 prints a transform and whether its translation,
 * rotation and scaling each exceed a fling threshold. The source and holder fields hold different
 * types per mode, and describe casts them accordingly.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.ComposeHelpersKt;
import app.ui2.FloatRef;
import callbacks.ActionCallback;
import plot.geometry.Bounds2D;
import plot.geometry.LinearTransform2D;
import linalg.Vector2;

import java.io.Serializable;

public final class FlingOrDrawLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int mode;
    /**
     * Holds a FloatRef cursor in mode 0 and a BitmapInfoHolder wrapping a LinearTransform2D in
     * mode 1.
     */
    public final Serializable source;
    /**
     * Wraps a Bounds2D in mode 0; in mode 1 its value is only printed.
     */
    public final BitmapInfoHolder holder;
    public final float threshold;

    public FlingOrDrawLogMessage(FloatRef cursorX, BitmapInfoHolder currentHolder, float pixelSize) {
        super(0);
        this.mode = 0;
        this.source = cursorX;
        this.holder = currentHolder;
        this.threshold = pixelSize;
    }

    /**
     * info1 goes to holder and info2, the transform holder, to source, the reverse of the field
     * order suggested by the parameters.
     */
    public FlingOrDrawLogMessage(BitmapInfoHolder info1, BitmapInfoHolder info2, float threshold) {
        super(0);
        this.mode = 1;
        this.holder = info1;
        this.source = info2;
        this.threshold = threshold;
    }

    public final String describe() {
        switch (this.mode) {
            case 0:
                return "drawing pixels - x = " + ((FloatRef) this.source).x + " vs right = " + ((Bounds2D) this.holder.x).topRight.x + " - pixelSize = " + this.threshold;
            default: {
                StringBuilder builder = new StringBuilder("fling: ").append(this.holder.x).append(' ');
                BitmapInfoHolder other = (BitmapInfoHolder) this.source;
                StringBuilder builder1 = builder.append(other.x).append(" with threshold in pixels: ").append(this.threshold).append(" - will fling: ");
                Vector2 translation = ((LinearTransform2D) other.x).translation;
                float translationX = translation.x;
                float translationY = translation.y;
                // Translation length; for example, (3,4) gives 5, which is reported as true when
                // it is above the threshold.
                float distance = (float) Math.sqrt(translationY * translationY + translationX * translationX);
                StringBuilder builder2 = builder1.append(distance > this.threshold).append(' ');
                double rotation = Math.abs(((LinearTransform2D) other.x).rotation);
                // Rotation and scaling are tested against 2% of the threshold, so a threshold of
                // 50 gives 1.0. Rotation is compared by its absolute value.
                double smallThreshold = this.threshold * 0.02;
                StringBuilder builder3 = builder2.append(rotation > smallThreshold).append(' ');
                Vector2 scaling = ((LinearTransform2D) other.x).scaling;
                float scalingX = scaling.x;
                float scalingY = scaling.y;
                // Scaling is judged by the absolute log10 of the scaling vector's length. For
                // example, (6,8) has length 10 and gives 1, which is reported as true against a
                // threshold of 20 whose 2% is 0.4.
                return builder3.append(Math.abs(ComposeHelpersKt.log10F((float) Math.sqrt(scalingY * scalingY + scalingX * scalingX))) > smallThreshold).toString();
            }
        }
    }

    @Override
    public final Object getMessage() {
        // Both branches call describe(), so mode only matters inside describe.
        switch (this.mode) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
