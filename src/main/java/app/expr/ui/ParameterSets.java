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
 * panels' modifier and image helpers and a slider parameter's panel, on the stand-in runtime.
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

    /**
     * A slider parameter's panel: its "Default" switch row (ParameterPanel's first variant), then, while the parameter
     * holds a value of its own, a slider over its standard range that hands each move to its onChange.
     */
    public static void renderParameter(app.effects2.SliderParameter parameter, Object value, e0.i_2 composer, int changed) {
        new ParameterPanel(value, parameter, changed).render(composer, 0);
        if (value instanceof Number) {
            app.colorpicker.ChartUtils.showSliderField(parameter.label, value, parameter.standardRange, 0,
                    new SliderValueHandler(parameter, 2), parameter.id, composer, 0, 0);
        }
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter): a leaf holding the painter. */
    public static void image(Object painter, String contentDescription, Object modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, e0.i_2 composer, int changed, int defaults) {
        LayoutPolicies.leaf(composer, ModifierElement.on(modifier instanceof Modifier ? (Modifier) modifier
                : ModifierCompanion.INSTANCE, "image", painter, alpha, colorFilter), contentDescription);
    }
}
