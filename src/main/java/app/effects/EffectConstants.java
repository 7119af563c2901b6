/*
 * Shared "translation" input built from the intensity unit, defaulting to 0.
 */
package app.effects;

import expr.EffectParameters;
import expr.FilterConfig;

public abstract class EffectConstants {
	public final static FilterConfig TRANSLATION = EffectParameters.intensityUnit.named("translation").withDefault(0.0);
}
