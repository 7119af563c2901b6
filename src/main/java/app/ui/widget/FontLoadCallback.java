package app.ui.widget;

import android.graphics.Typeface;

import app.expr.ui.ParameterSets;

/**
 * The font callback of a TextPaintHolder (kind 1, the kind that it makes). A font that comes later, or a failed
 * load, marks the holder's text width as stale and tells its owner, while the owner is still alive, that the
 * text size changed. A font at hand at once changes nothing.
 */
public final class FontLoadCallback extends ParameterSets {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!fromCache) {
            textChanged();
        }
    }

    @Override
    public final void onFontFailed(int reason) {
        textChanged();
    }

    private void textChanged() {
        if (kind == 1) {
            TextPaintHolder holder = (TextPaintHolder) target;
            holder.visible = true;
            TextPaintOwner owner = (TextPaintOwner) holder.owner.get();
            if (owner != null) {
                owner.onTextSizeChange();
            }
        }
    }
}
