package app.effects2;

import expr.Color2;

/** Colours of the effects' preview programs (the modifiers' icons). */
public final class IconResources {
    /** The colour that the preview programs write as (rgba 0.423 0.168 0.462 1.0). */
    public static final Color2 HIGH_FREQ_COLOR = new Color2(0.423f, 0.168f, 0.462f, 1.0f);
    /** The colour the selection effects paint with by default, as ColorChangeEffect does. */
    public static final Color2 DEFAULT_COLOR = DefaultShape.DEFAULT_COLOR;
    /** Where a mask's preview gradient starts (mask 0), going to DEFAULT_COLOR (mask 1). */
    public static final Color2 GRADIENT_START_COLOR = new Color2(0.0f, 0.0f, 0.0f, 1.0f);

    private IconResources() {
    }
}
