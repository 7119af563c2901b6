/*
 * Wraps three single platform calls as static methods: setting a Configuration's color mode,
 * clipping a Canvas to the area outside a rectangle, and setting a StaticLayout builder's
 * justification mode.
 */
package app.cache;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;

public abstract class ApiHelper {

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipToOutside(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void setJustificationMode(StaticLayout.Builder staticLayoutBuilder, int justificationMode) {
        staticLayoutBuilder.setJustificationMode(justificationMode);
    }
}
