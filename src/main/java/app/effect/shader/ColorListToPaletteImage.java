/*
 * Builds a palette image one pixel high from the list bound to the "palette" variable, with one
 * ARGB pixel per list entry. createEffect registers the function under
 * "color-list-to-palette-image" and parses a call to it with no arguments. eval converts each
 * entry and wraps the bitmap in an ImageValue with a viewport of the same size. An empty list or
 * an EvalException yields an empty image value instead.
 */
package app.effect.shader;

import android.graphics.Bitmap;

import app.bitmap.BitmapMessage;
import app.cache2.AppLogger;
import app.effect.ImageValue;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.media.BitmapHolder;
import app.ui2.ComposeHelpersKt;
import expr.AbstractFunction;
import expr.Color2;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.EffectParameters;
import expr.FilterConfig;
import expr.ImageType;
import expr.Value;

import java.util.List;

public final class ColorListToPaletteImage extends AbstractFunction implements EffectMaker {
    public static final ColorListToPaletteImage instance = new ColorListToPaletteImage();

    public ColorListToPaletteImage() {
        // Declares a single parameter, the palette colors, and a result of ImageType.
        super(UiUtilsKt.arrayListOfVarargs(new FilterConfig[]{EffectParameters.paletteColorsParam}), null, ImageType.INSTANCE, 2);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        // The expression parsed on the next line calls the function by the name registered here.
        model.registerFunction(this, "color-list-to-palette-image");
        return model.parseEffect("(color-list-to-palette-image)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect param1, EditSession param2) {
        ComposeHelpersKt.handleEffect(param1, param2);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Value eval(Environment2 environment, EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        try {
            // If the payload is not a List, it is thrown as a plain Exception. The EvalException
            // handler below does not catch that, so the error leaves eval.
            Object p = environment.getVariable("palette").payload;
            List p2 = p instanceof List ? (List) p : null;
            if (p2 == null) {
                throw sneakyThrow(new Exception("palette is not the expected type"));
            }
            // The array is sized to the list, so list index i becomes pixel x = i.
            int[] pixels = new int[p2.size()];
            int i = 0;
            for (Object obj : p2) {
                int i2 = i + 1;
                // An entry that is neither linalg.FloatRect nor Color2 becomes 0, a fully transparent black
                // pixel, so the width still matches the list size.
                if (obj instanceof linalg.FloatRect) {
                    pixels[i] = UiUtilsKt.colorToArgb(new Color2((linalg.FloatRect) obj));
                } else if (obj instanceof Color2) {
                    pixels[i] = UiUtilsKt.colorToArgb((Color2) obj);
                } else {
                    pixels[i] = 0;
                }
                i = i2;
            }
            // The empty case returns before createBitmap, which rejects a width of zero.
            int size = p2.size();
            if (size == 0) {
                return new Value(ImageType.INSTANCE);
            }
            // Three colors, for example, give a 3×1 ARGB_8888 image, with pixel x holding list
            // entry x.
            Bitmap createBitmap = Bitmap.createBitmap(pixels, size, 1, Bitmap.Config.ARGB_8888);
            AppLogger.INSTANCE.debugLazy("ColorListToPaletteImage", new BitmapMessage(createBitmap, 2));
            n6.b_2.A(createBitmap, "bmp");
            // The viewport is given the same size-by-1 dimensions as the bitmap.
            return new Value(new ImageValue(new BitmapHolder(createBitmap), EvalContext.createViewport(size, 1)), null, 0, null, 14);
        } catch (EvalException e) {
            // Evaluation errors inside the loop yield an empty image value rather than
            // propagating.
            return new Value(ImageType.INSTANCE);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
