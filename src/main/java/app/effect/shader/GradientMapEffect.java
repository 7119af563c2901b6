/*
 * Defines a gradient-map shader effect: each pixel's luma picks a colour along a gradient image,
 * and that colour is blended with the original by intensity. createEffect registers the GLSL from
 * getShaderSource under "gradient-map", then parses an expression that feeds in source1 plus the
 * first spectrum palette's expression as the gradient.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.ColorPalettes;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.SourceImage;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

public final class GradientMapEffect extends GLImageProcedure implements EffectMaker {
    public static final GradientMapEffect INSTANCE = new GradientMapEffect();

    public GradientMapEffect() {
        // The mode parameter lists 0 as strict and 1 as merged, defaults to strict and sits in the
        // fine tune group; the shader only tests mode==0, so any other value behaves as merged.
        super(EffectParameters.imageSources,
                EffectParameters.gradientPalette,
                EffectParameters.modeParam
                        .withExtras(da.b0_2.o1(new ca.f_2[]{new ca.f_2(0, "strict"), new ca.f_2(1, "merged")}))
                        .withDefault(0)
                        .withGroup("fine tune"),
                EffectParameters.intensityParam.withDefault(1.0).withScale(0.01));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerShader(this, "gradient-map");
        // The default gradient is the first entry of ColorPalettes.spectrumPalettes, so that list must
        // not be empty here.
        return model.parseEffect("(gradient-map source1 :gradient " + ((SourceImage) ColorPalettes.spectrumPalettes.get(0)).expr + ")");
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // The gradient is sampled from -x to x as luma runs from 0 to 1; for a 256x1 gradient the
        // ratio is 256, so strict mode gives x = 256*(1-1/256) = 255 and merged mode gives x =
        // 256.
        return "vec4 gradientMap(vec2 pos, vec2 outPos, vec2 gradientDim, float intensity, int mode) {\n    vec4 inc = __source__(pos);           \n    float lum = luma(inc.rgb);\n    float ratio = gradientDim.x / gradientDim.y;\n    float x = mode==0 ? ratio * (1.-1./gradientDim.x): ratio;\n    vec4 gradCol = __gradient__(vec2(mix(-x, x, lum), 0.));\n    return mix(inc, gradCol, intensity);\n}            ";
    }
}
