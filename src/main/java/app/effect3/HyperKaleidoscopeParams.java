/*
 * Defines the p and q count settings for the hyperbolic kaleidoscope, both at the same grid
 * position, with defaults 3 and 7.
 */
package app.effect3;

import expr.EffectParameters;
import expr.FilterConfig;
import layout.GridLine;

public abstract class HyperKaleidoscopeParams {
    public static final FilterConfig pParam = EffectParameters.countParam.withPosition(new GridLine(3, 12)).withName("p")
            .withValueOf(3);
    public static final FilterConfig qParam = EffectParameters.countParam.withPosition(new GridLine(3, 12)).withName("q")
            .withValueOf(7);
}
