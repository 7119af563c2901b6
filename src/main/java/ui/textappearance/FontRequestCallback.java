/*
 * Pushes a font-load result into the TypefaceTextHelper held by a HelperHolder, unless cancelled
 * is set. On success it applies the retrieved typeface. On failure it applies the typeface given
 * at construction. Either way, recalculate runs only when updateTypeface returns true.
 */
package ui.textappearance;

import android.graphics.Typeface;

import app.expr.ui.ParameterSets;

import app.ui.widget.TypefaceTextHelper;

import holder.HelperHolder;

public final class FontRequestCallback extends ParameterSets {

    public final HelperHolder holder;

    /**
     * Setting this before a result arrives turns both callbacks into no-ops.
     */
    public boolean cancelled;
    public final Typeface typeface;

    public FontRequestCallback(HelperHolder holder, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!cancelled) {
            TypefaceTextHelper view = (TypefaceTextHelper) holder.helper;
            if (!view.updateTypeface(typeface)) {
                return;
            }
            view.recalculate(false);
        }
    }
    @Override
    public final void onFontFailed(int errorCode) {
        if (!cancelled) {
            TypefaceTextHelper view = (TypefaceTextHelper) holder.helper;
            if (!view.updateTypeface(typeface)) {
                return;
            }
            view.recalculate(false);
        }
    }
    }
