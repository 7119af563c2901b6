/*
 * Exposes six integer channel flags (red, green, blue, hue, saturation and luminance) as a
 * function. Its eval reads each flag from the environment and returns them together as one
 * ReadOnlyParamMap over HslChannelSet, wrapped in a Value. The static channelMap builds that same
 * map straight from six ints, and eval delegates to it.
 */
package app.effect.shader;

import expr.AbstractFunction;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.FilterConfig;
import expr.ReadOnlyParamMap;
import expr.Value;

/**
 * Six integer flags, one per colour channel, evaluated into a map over HslChannelSet.
 */
public final class ChannelSelector extends AbstractFunction {
    public static final ChannelSelector INSTANCE = new ChannelSelector();

    public ChannelSelector() {
        // Flag indexes 0 to 5 follow the channel order, and each key must match the strings eval
        // reads and channelMap writes; only the luminance label differs from its key, shown as
        // Luminosity.
        super(h6.a_2.F0(new FilterConfig[]{EffectParameters.flag(0, "red").withDisplayName("Red"),
                EffectParameters.flag(1, "green").withDisplayName("Green"),
                EffectParameters.flag(2, "blue").withDisplayName("Blue"),
                EffectParameters.flag(3, "hue").withDisplayName("Hue"),
                EffectParameters.flag(4, "saturation").withDisplayName("Saturation"),
                EffectParameters.flag(5, "luminance").withDisplayName("Luminosity")}), null, HslChannelSet.INSTANCE, 2);
    }

    public static ReadOnlyParamMap channelMap(int red, int green, int blue, int hue, int saturation, int luminance) {
        // Red is passed as a separate first pair and the other five in an array, keeping the same
        // channel order as the constructor's flags.
        return new ReadOnlyParamMap(HslChannelSet.INSTANCE, new ca.f_2("red", red), new ca.f_2[]{
                new ca.f_2("green", green),
                new ca.f_2("blue", blue),
                new ca.f_2("hue", hue),
                new ca.f_2("saturation", saturation),
                new ca.f_2("luminance", luminance)});
    }

    @Override
    public final Value eval(Environment2 env, EvalContext evalContext) throws EvalException {
        int red = env.getInt("red", null);
        int green = env.getInt("green", null);
        int blue = env.getInt("blue", null);
        int hue = env.getInt("hue", null);
        int saturation = env.getInt("saturation", null);
        int luminance = env.getInt("luminance", null);
        return new Value(channelMap(red, green, blue, hue, saturation, luminance), null, 0, null, 14);
    }
}
