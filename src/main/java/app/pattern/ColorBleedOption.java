/*
 * Shared colorBleed input, built from the template parameter and limited to -3 through 3, for
 * pattern makers to reuse.
 */
package app.pattern;

import app.compose.ColumnLayout;
import expr.EffectParameters;
import expr.FilterConfig;

public abstract class ColorBleedOption {
    public static final FilterConfig colorBleed = ColumnLayout.withRange(-3.0d, 3.0d, EffectParameters.templateParam.withName("colorBleed").withSeed("Color Bleed"));
}
