/*
 * Implements a channel-swap effect in which each output channel is taken from a chosen source
 * channel of the pixel. getExtraInputs adds the GLSL helper getChannelTest. The main shader calls
 * it to rebuild red, green and blue, then hue, saturation and luminance from index-selected
 * channels, and blends the two stages by intensity. onPrepare resolves the "channels" variable
 * from an integer code or a map into the uniform. createEffect registers the name from
 * ChannelSwapParams2 and returns thirteen preset variants.
 */
package app.effect.shader;

import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.Variant;

import app.effect.GLImageProcedure;
import app.effect.ShaderBuilder;

import app.compose.ColumnLayout;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;

import java.util.List;
import java.util.Map;

public final class ChannelSwapFunction extends GLImageProcedure implements EffectMaker
{
    public static final ChannelSwapFunction INSTANCE = new ChannelSwapFunction();

    public ChannelSwapFunction()
    {
        // Intensity may range from -1e6 to 1e6 and defaults to 1.0; channel selection comes from
        // ChannelSwapParams2.channels.
        super(new FilterConfig[]{EffectParameters.imageSourceMapped, ColumnLayout.rangedParam(-1000000.0d, 1000000.0d, EffectParameters.intensityParam).withValueOf(Double.valueOf(1.0d)), ChannelSwapParams2.channels});
    }

    @Override
    public List getExtraInputs()
    {
        // Index mapping: 0 to 2 read red, green and blue. 3 to 5 read HSL hue divided by 360,
        // saturation and lightness. 6 to 8 read HSLuv hue divided by 360, and saturation and
        // lightness scaled by 0.01. Any other index reads 0.0.
        return h6.a_2.E0("    float getChannelTest(vec4 color, int channel) {\n        if (channel==0) return color.r;\n        else if (channel==1) return color.g;\n        else if (channel==2) return color.b;\n//        else if (channel==3) return color.r;\n//        else if (channel==4) return color.g;\n//        else if (channel==5) return color.b;\n        else if (channel==3) return rgbToHsl(color).r / 360.0;\n        else if (channel==4) return rgbToHsl(color).y;\n        else if (channel==5) return rgbToHsl(color).z;\n        else if (channel==6) return rgbToHsluv(color.rgb).x / 360.0;\n        else if (channel==7) return rgbToHsluv(color.rgb).y * 0.01;\n        else if (channel==8) return rgbToHsluv(color.rgb).z * 0.01;\n        else return 0.0;\n    }");
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // The HSL stage reads from col after the RGB swap, not from the source, and hue is
        // multiplied back by 360 to undo getChannelTest's division. Only the fourth component of
        // rgbToHsl(col) survives, since xyz is overwritten. Because col is already swapped,
        // intensity 0 returns the RGB-swapped colour and intensity 1 the HSL-rebuilt one.
        return "vec4 channelSwap(vec2 pos, vec2 outPos, float intensity, int channels_red, int channels_green, int channels_blue, int channels_hue, int channels_saturation, int channels_luminance) {\n    vec4 col = __source__(pos);\n    col.rgb = vec3(getChannelTest(col, channels_red), getChannelTest(col, channels_green), getChannelTest(col, channels_blue));\n    vec4 hsl = rgbToHsl(col);\n    hsl.xyz = vec3(getChannelTest(col, channels_hue)*360.0, getChannelTest(col, channels_saturation), getChannelTest(col, channels_luminance));\n    return mix(col, hslToRgb(hsl), intensity);\n}            ";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        String name = ChannelSwapParams2.channelSwapName;
        model.defineValue(this, name);
        // Every preset must use the name passed to defineValue. The last two presets pass bare
        // integers, which onPrepare decodes through ChannelSwapParams2.indexToMapping.
        return model.buildExpressionFromList(h6.a_2.F0(new Variant[]{new Variant("zero", "(" + name + " source1)", true, false, false, false, 56), new Variant("lumihue", "(" + name + " source1 :channels (six-color-channels :hue 5))", false, true, false, false, 52), new Variant("lumisatu", "(" + name + " source1 :channels (six-color-channels :saturation 5))", false, false, false, false, 60), new Variant("reblumired", "(" + name + " source1 :channels (six-color-channels :red 5 :blue 0))", false, false, false, false, 60), new Variant("reblumiredsat", "(" + name + " source1 :channels (six-color-channels :red 5 :blue 0 :saturation 5))", false, false, true, false, 44), new Variant("greenblue", "(" + name + " source1 :channels (six-color-channels :blue 1))", false, false, false, false, 60), new Variant("bluegreen", "(" + name + " source1 :channels (six-color-channels :green 2))", false, false, false, false, 60), new Variant("redgreen", "(" + name + " source1 :channels (six-color-channels :green 0))", false, false, false, false, 60), new Variant("greenred", "(" + name + " source1 :channels (six-color-channels :red 1))", false, false, false, false, 60), new Variant("redblue", "(" + name + " source1 :channels (six-color-channels :blue 0))", false, false, false, false, 60), new Variant("bluered", "(" + name + " source1 :channels (six-color-channels :red 2))", false, false, false, false, 60), new Variant("neon blue", "(" + name + " source1 :channels 55000)", false, false, false, false, 60), new Variant("2467", "(" + name + " source1 :channels 2467)", false, false, false, false, 60)}));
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
        // The channels value is either an encoded integer or an explicit map of source channels
        Object payload = env.getVariable("channels").payload;
        Map channels;
        if (payload instanceof Integer)
        {
            channels = ChannelSwapParams2.indexToMapping(((Number) payload).intValue());
        }
        else if (payload instanceof Map)
        {
            channels = (Map) payload;
        }
        else
        {
            // Any other payload falls back to indices 0 to 5, which getChannelTest reads as red,
            // green, blue, HSL hue, saturation and lightness.
            channels = ChannelSelector.channelMap(0, 1, 2, 3, 4, 5);
        }

        // Uploaded with HslChannelSet as its type, unlike the multiplier effect, which uses
        // RgbChannelSet.
        builder.putUniform("channels", app.effect.GLImageProcedure.getGLValue("channels", HslChannelSet.INSTANCE, null, channels));
    }

    @Override
    public boolean isParameterName(String name)
    {
        boolean result;
        // Same rule as the multiplier effect: "channels" is always accepted and every other name
        // goes to the superclass.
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
}
