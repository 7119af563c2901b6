/*
 * Exposes the channel setting: the shared mode parameter with two options, 0 "rendered" and 1
 * "circle data", defaulting to 0.
 */
package app.effects.circles;

import expr.EffectParameters;
import expr.FilterConfig;

public abstract class ChannelConfig {
    public static final FilterConfig channels = EffectParameters.modeParam.withExtras(da.b0_2.o1(new ca.f_2[]{new ca.f_2(0, "rendered"), new ca.f_2(1, "circle data")})).withValueOf(0);
}
