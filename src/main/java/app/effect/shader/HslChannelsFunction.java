/*
 * Expression-level function that collects six scalar arguments into a read-only map typed
 * RgbChannelSet, keyed red, green, blue, hue, saturation and luminance. eval reads the six doubles
 * from the environment and wraps the map from createFunction in a Value. The static createFunction
 * is also called directly to build multiplier maps without evaluation.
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

public final class HslChannelsFunction extends AbstractFunction
{
    public static final HslChannelsFunction INSTANCE = new HslChannelsFunction();

    public HslChannelsFunction()
    {
        // Luminance is listed first and is the only argument not retagged as "extra"; every
        // argument gets withRandomOffset.
        super(h6.a_2.F0(new FilterConfig[]{EffectParameters.createScalar("luminance").withRandomOffset().withSubtitle("Luminosity"), EffectParameters.createScalar("red").withRandomOffset().withSubtitle("Red").withReplacedTags("extra"), EffectParameters.createScalar("green").withRandomOffset().withSubtitle("Green").withReplacedTags("extra"), EffectParameters.createScalar("blue").withRandomOffset().withSubtitle("Blue").withReplacedTags("extra"), EffectParameters.createScalar("hue").withRandomOffset().withSubtitle("Hue").withReplacedTags("extra"), EffectParameters.createScalar("saturation").withRandomOffset().withSubtitle("Saturation").withReplacedTags("extra")}), null, RgbChannelSet.INSTANCE, 2);
    }

    @Override
    public Value eval(Environment2 env, EvalContext evalContext) throws EvalException
    {
        return new Value(createFunction(env.getDouble("red", null), env.getDouble("green", null), env.getDouble("blue", null), env.getDouble("hue", null), env.getDouble("saturation", null), env.getDouble("luminance", null)), null, 0, null, 14);
    }

    public static ReadOnlyParamMap createFunction(double red, double green, double blue, double hue, double saturation, double luminance)
    {
        // The red pair goes in as its own argument and the other five in an array. The six keys
        // match the suffixes of the shaders' channels_ arguments.
        return new ReadOnlyParamMap(RgbChannelSet.INSTANCE, new ca.f_2("red", red), new ca.f_2[]{new ca.f_2("green", green), new ca.f_2("blue", blue), new ca.f_2("hue", hue), new ca.f_2("saturation", saturation), new ca.f_2("luminance", luminance)});
    }
}
