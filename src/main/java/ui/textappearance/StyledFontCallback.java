package ui.textappearance;

import android.graphics.Typeface;

import app.expr.ui.ParameterSets;

/**
 * Callback that applies the text style to an asynchronously loaded font and forwards the result.
 */
public final class StyledFontCallback extends ParameterSets {

    public final TextAppearance appearance;

    public final ParameterSets callback;

    /**
     * Creates a new callback for the given {@link TextAppearance}.
     *
     * @param appearance the internal {@link TextAppearance} instance to modify
     * @param callback a callback instance to notify when font retrieval has finished
     */
    public StyledFontCallback(TextAppearance appearance, ParameterSets callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontFailed(int result) {
        appearance.fontLoaded = true;
        callback.onFontFailed(result);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        appearance.font = Typeface.create(typeface, appearance.textStyle);
        // Marking the font loaded lets later calls to loadTypeface return the stored font without
        // loading again.
        appearance.fontLoaded = true;
        callback.onFontRetrieved(appearance.font, /* fromCache= */ false);
    }
}
