package ui.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.expr.ui.ParameterSets;

/**
 * Callback class that applies a given font to a {@link TextPaint}.
 */
public final class FontPaintCallback extends ParameterSets {

    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final ParameterSets callback;

    /**
     * Creates a new callback to apply typeface to the given {@link TextPaint}.
     *
     * @param appearance the {@link TextAppearance} defining the font to apply to the paint
     * @param context used for loading fonts from resources or assets
     * @param paint the {@link TextPaint} into which the font will be applied
     * @param callback a callback instance to notify when font retrieval has finished
     */
    public FontPaintCallback(TextAppearance appearance, Context context, TextPaint paint,
                             ParameterSets callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fromCache);
    }

    @Override
    public final void onFontFailed(int result) {
        callback.onFontFailed(result);
    }
}
