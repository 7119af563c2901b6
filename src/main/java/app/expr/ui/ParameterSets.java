package app.expr.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import layout.LayoutPolicies;
import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierElement;

/**
 * One name for two things in the callers: the font callback that ui.textappearance's loaders extend (a font
 * came, with or without the word whether it was at hand at once, or its loading failed), and the parameter
 * panels' modifier and image helpers, on the stand-in runtime.
 */
public abstract class ParameterSets {
    /** A font came; fromCache tells whether it was at hand at once. Hands on to the one-argument form. */
    public void onFontRetrieved(Typeface typeface, boolean fromCache) {
        onFontRetrieved(typeface);
    }

    public void onFontRetrieved(Typeface typeface) {
    }

    public abstract void onFontFailed(int reason);

    /** Reports the failure later, on the main thread, as a font load that was under way would. */
    public final void failAsync(int reason) {
        new Handler(Looper.getMainLooper()).post(() -> onFontFailed(reason));
    }

    /** Modifier.border(width, color, shape): the modifier element holds the three. */
    public static AbstractModifier border(Modifier modifier, float width, long color, Object shape) {
        return ModifierElement.on(modifier, "border", width, color, shape);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter): a leaf holding the painter. */
    public static void image(Object painter, String contentDescription, Object modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, e0.i_2 composer, int changed, int defaults) {
        LayoutPolicies.leaf(composer, ModifierElement.on(modifier instanceof Modifier ? (Modifier) modifier
                : ModifierCompanion.INSTANCE, "image", painter, alpha, colorFilter), contentDescription);
    }
}
