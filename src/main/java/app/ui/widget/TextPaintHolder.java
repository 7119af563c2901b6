/*
 * Holds a text paint and its styling state for an owner, which it references only weakly.
 */
package app.ui.widget;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

import ui.textappearance.TextAppearance;

public final class TextPaintHolder {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so text drawn with this paint is antialiased.
     */
    public final TextPaint paint = new TextPaint(1);
    public final FontLoadCallback animator = new FontLoadCallback(1, this);
    public boolean visible = true;
    public TextAppearance style;
    public float scale;
    public WeakReference owner = new WeakReference(null);

    public TextPaintHolder(TextPaintOwner owner) {
        // A weak reference lets the owner be garbage-collected while this holder still exists, so
        // callers must handle get() returning null.
        this.owner = new WeakReference<>(owner);
    }
}
