package app.ui.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import app.imagefx.ui.UiUtilsKt;

/**
 * Draws a view's text with a typeface that may arrive late (ui.textappearance.FontRequestCallback hands it
 * on): the typeface is kept with the system's weight adjustment, and recalculate puts it on the paint.
 */
public class TypefaceTextHelper {
    public final View view;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Typeface typefaceDefault;
    public Typeface typeface;

    public TypefaceTextHelper(View view) {
        this.view = view;
    }

    /** False when the typeface is the one already held, so nothing needs recalculating. */
    public boolean updateTypeface(Typeface typeface) {
        if (typefaceDefault == typeface) {
            return false;
        }
        typefaceDefault = typeface;
        Typeface adjusted = UiUtilsKt.adjustTypefaceWeight(view.getResources().getConfiguration(), typeface);
        this.typeface = adjusted != null ? adjusted : typeface;
        return true;
    }

    /** Puts the typeface on the paint; the view is laid out again when it has no size yet or force is set. */
    public void recalculate(boolean force) {
        paint.setTypeface(typeface);
        if (force || view.getWidth() == 0) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
