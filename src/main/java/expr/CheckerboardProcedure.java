/*
 * Renders a two-colour checkerboard as an image value. eval reads five named number parameters and
 * picks pixel dimensions, either the explicit width and height or a size derived from aspectRatio
 * and resolution. It passes them to renderCheckerboard, which fills a pixel array row by row and
 * wraps the bitmap with a viewport of the same size. An EvalException raised while eval runs
 * becomes an error Value typed as ImageType rather than propagating.
 */
package expr;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.effect.ImageValue;
import app.media.AssetFiles;
import app.media.BitmapHolder;
import clock.Circle;
import plot.geometry.EvalResult;

public final class CheckerboardProcedure extends BaseFunction {
    public static final CheckerboardProcedure instance = new CheckerboardProcedure();
    public static final CheckerboardProcedure Default = instance;

    public CheckerboardProcedure() {
        // Declares the five parameters that eval later reads by name: width, height, scale,
        // aspectRatio and resolution.
        super(new Object[]{new FilterConfig("width", IntType.instance, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820), new FilterConfig("height", IntType.instance, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820), new FilterConfig("scale", DoubleType.instance, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820), new FilterConfig("aspectRatio", DoubleType.instance, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820), new FilterConfig("resolution", IntType.instance, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820)});
    }

    /**
     * Square cells of side d = height / (10 * scale) pixels give 10 * scale cell rows. For
     * example, height 400 and scale 1 give d = 40 and 10 rows, while scale 2 gives d = 20 and 20
     * rows. With scale 0 and height above 0, d is infinite, so every pixel falls in cell (0, 0)
     * and gets the first colour.
     */
    public static ImageValue renderCheckerboard(int width, int height, double scale, EvalContext evalContext) throws NoValueException {
        EvalResult viewport;
        // Context type 3 only needs the viewport, so the image is returned without computing any
        // pixels or creating a bitmap.
        if (evalContext.type == 3) {
            viewport = EvalContext.createViewport(width, height);
            return new ImageValue(viewport);
        }
        // The array is row-major with width * height entries computed in int arithmetic; pixel (x,
        // y) is stored at y * width + x.
        int[] iArr = new int[width * height];
        double d = height / (10.0d * scale);
        for (int i = 0; i < height; i++) {
            for (int i2 = 0; i2 < width; i2++) {
                // A pixel gets 0xFFFFFFFF when its cell column plus cell row is even and
                // 0xFF000000 otherwise. With d = 40, pixel (50, 10) is in cell (1, 0); the sum 1
                // is odd, so it gets 0xFF000000.
                iArr[(i * width) + i2] = (((int) (i2 / d)) + ((int) (i / d))) % 2 == 0 ? -1 : -16777216;
            }
            // Cancellation is checked after each finished row, so a cancelled task stops within
            // one row of work. The row index is logged and the shared NoValueException instance is
            // thrown.
            if (evalContext.task.done) {
                AppLogger.INSTANCE.debug("checkerboard", androidx.activity.g_2.f("Cancelled at y=", i));
                throw NoValueException.instance;
            }
        }
        Circle.instance.getClass();
        BitmapHolder bitmapHolderCreateBitmapFromPixels = AssetFiles.createBitmapFromPixels(iArr, width, height);
        EvalResult viewport2 = EvalContext.createViewport(width, height);
        return new ImageValue(bitmapHolderCreateBitmapFromPixels, viewport2);
    }

    @Override // expr.BaseFunction
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws NoValueException {
        n6.b_2.B(evalContext, "evalContext");
        try {
            // All five parameters are read before the choice below, so a failure reading any of
            // them leads to the error value, even one that goes unused.
            int iIntValue = environment2.getNumber("width").intValue();
            int iIntValue2 = environment2.getNumber("height").intValue();
            double dDoubleValue = environment2.getNumber("aspectRatio").doubleValue();
            int iIntValue3 = environment2.getNumber("resolution").intValue();
            double dDoubleValue2 = environment2.getNumber("scale").doubleValue();
            // When both explicit sizes are non-negative they win and aspectRatio and resolution
            // are ignored; a size of 0 is accepted and yields an empty pixel array. A negative
            // width or height, for example -1, selects the derived size instead.
            if (iIntValue >= 0 && iIntValue2 >= 0) {
                ImageValue imageValueRenderCheckerboard = renderCheckerboard(iIntValue, iIntValue2, dDoubleValue2, evalContext);
                Value value = new Value(imageValueRenderCheckerboard, null, 0, null, 14);
                return value;
            }
            // The size comes from the Dimension that n6.b_2.Z returns for the aspect ratio and
            // resolution; scale still comes from the parameter.
            Dimension dimensionZ = n6.b_2.Z(dDoubleValue, iIntValue3);
            CheckerboardProcedure checkerboardProcedure = instance;
            int i = dimensionZ.width;
            int i2 = dimensionZ.height;
            checkerboardProcedure.getClass();
            ImageValue imageValueRenderCheckerboard2 = renderCheckerboard(i, i2, dDoubleValue2, evalContext);
            Value value2 = new Value(imageValueRenderCheckerboard2, null, 0, null, 14);
            return value2;
        } catch (EvalException unused) {
            return new Value(ImageType.INSTANCE);
        }
    }
}
