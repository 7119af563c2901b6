/*
 * Implements the "channel-multiplier" effect. The shader scales red, green and blue by per-channel
 * multipliers and folds out-of-range results back into 0..1 according to a style. It then repeats
 * the scaling and folding on hue, saturation and luminance, and blends with the untouched input by
 * intensity. Before drawing, onPrepare turns the "channels" variable into a six-entry map and
 * uploads it as the "channels" uniform. Defaults and the integer encoding come from
 * ChannelMultiplierSpec.
 */
package app.effect.shader;

import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.ProxyEffect;

import app.effect.GLImageProcedure;
import app.effect.ShaderBuilder;

import app.compose.ColumnLayout;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

import java.util.Map;

public final class ChannelMultiplierFunction extends GLImageProcedure implements EffectMaker
{
    public static final ChannelMultiplierFunction INSTANCE = new ChannelMultiplierFunction();

    public ChannelMultiplierFunction()
    {
        // Intensity may range from -1e6 to 1e6 and defaults to 1.0. The mode parameter is exposed
        // as "style", labelled 0 fraction, 1 reflect and 2 clamp, and defaults to reflect.
        super(new Object[]{EffectParameters.imageSourceMapped, ColumnLayout.rangedParam(-1000000.0d, 1000000.0d, EffectParameters.intensityParam).withValueOf(Double.valueOf(1.0d)), EffectParameters.modeParam.withName("style").withExtras(da.b0_2.o1(new ca.f_2[]{new ca.f_2(0, "fraction"), new ca.f_2(1, "reflect"), new ca.f_2(2, "clamp")})).withValueOf(1), ChannelMultiplierSpec.channelsParam});
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // Style 1 folds values as a triangle wave: 1.5 gives fract(0.75)*2-1 = 0.5, then 1-0.5 =
        // 0.5, and -0.5 also lands on 0.5. Style 0 wraps with fract, and any other style clamps.
        // Hue is wrapped with mod 360 whatever the style. The final mix is linear, so intensity 0
        // returns the input, 1 returns the full result, and values beyond 1 push further past it.
        return "vec4 channelMultiplier(vec2 pos, vec2 outPos, float intensity, int style, float channels_red, float channels_green, float channels_blue, float channels_hue, float channels_saturation, float channels_luminance) {\n    int mode = style;\n    vec4 col = __source__(pos);\n    vec4 inCol = col;\n    \n    col.rgb *= vec3(channels_red, channels_green, channels_blue);\n    \n    if (mode==0) {\n        col.rgb = fract(col.rgb);          \n    }\n    else if (mode==1) {\n        col.rgb = 1.0 - abs(fract(col.rgb*0.5)*2.0-1.0);\n    } \n    else {\n        col.rgb = clamp(col.rgb, 0.0, 1.0);\n    }\n\n    vec4 hsl = rgbToHsl(col);\n    hsl.xyz *= vec3(channels_hue, channels_saturation, channels_luminance);\n    if (mode==0) {\n        hsl.x = mod(hsl.x, 360.0); \n        hsl.yz = fract(hsl.yz);          \n    }\n    else if (mode==1) {\n        hsl.x = mod(hsl.x, 360.0); \n        hsl.yz = 1.0 - abs(fract(hsl.yz*0.5)*2.0-1.0);\n    } \n    else {\n        hsl.x = mod(hsl.x, 360.0); \n        hsl.yz = clamp(hsl.yz, 0.0, 1.0);\n    }\n    \n    vec4 rgb = hslToRgb(hsl);\n    return mix(inCol, rgb, intensity);\n}            ";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        String name = ChannelMultiplierSpec.functionName;
        model.defineValue(this, name);
        return model.createCodeEffect("(" + name + " source1)");
    }

    @Override
    public String getName2()
    {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier()
    {
        return Availability.Free;
    }

    @Override
    public void addNodeInfo(Effect effect, EditSession model)
    {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }

    @Override
    public void onPrepare(ShaderBuilder builder, Environment2 env)
    {
        // The channels value is either an encoded integer or an explicit map of multipliers
        Object payload = env.getVariable("channels").payload;
        Map channels;
        if (payload instanceof Integer)
        {
            // The integer is expanded into six multipliers, one base-9 digit each.
            channels = ChannelMultiplierSpec.decodeChannels(((Number) payload).intValue());
        }
        else if (payload instanceof Map)
        {
            channels = (Map) payload;
        }
        else
        {
            // Any other payload falls back to 1.0 for all six channels, so each multiplication is
            // by one.
            channels = HslChannelsFunction.createFunction(1.0d, 1.0d, 1.0d, 1.0d, 1.0d, 1.0d);
        }

        // The map is converted with RgbChannelSet as its type before being stored as the
        // "channels" uniform.
        builder.putUniform("channels", app.effect.GLImageProcedure.getGLValue("channels", RgbChannelSet.INSTANCE, null, channels));
    }

    @Override
    public boolean isParameterName(String name)
    {
        boolean result;
        // Accepts "channels" outright and leaves every other name to the superclass.
        if (!name.equals("channels"))
        {
            result = super.isParameterName(name);
        }
        else
        {
            result = true;
        }

        return result;
    }

    public EffectMakerDelegate createEditor()
    {
        return new EffectMakerDelegate(this);
    }

    public ProxyEffect getPlusDescriptor()
    {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
