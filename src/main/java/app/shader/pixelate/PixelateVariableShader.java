/*
 * Registers an image effect that pixelates a source with a block size that adapts to local detail.
 * The constructor declares the image sources and parameters. createEffect defines the effect on
 * the model under variable-pixelate and builds a code expression applying it to source1.
 * getShaderSource supplies the GLSL function that does the per-pixel work, and createPlusNode
 * attaches a Plus license to this effect.
 */
package app.shader.pixelate;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import checks.Checks;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class PixelateVariableShader extends GLImageProcedure implements EffectMaker {
    public static final PixelateVariableShader INSTANCE = new PixelateVariableShader();

    public PixelateVariableShader() {
        // Defaults are regularity 0.5, balance -0.5 and a pixel size of 0.02 (the model transform's uniform scale,
        // which the shader reads).
        super(EffectParameters.imageSources, EffectParameters.regularityParam.withDefault(Double.valueOf(0.5d)), EffectParameters.balanceParam.withDefault(Double.valueOf(-0.5d)), ColumnLayout.withDefault(0.02d, EffectParameters.modelTransformParam));
    }

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(EffectModel model) {
        Checks.requireParam(model, "model");
        model.defineValue(this, "variable-pixelate");
        return model.createCodeEffect("(variable-pixelate source1)");
    }

    @Override // app.effects2.EffectMaker
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override // app.effects2.EffectMaker
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override // app.effects2.EffectMaker
    public final boolean isLocked() {
        return true;
    }

    @Override // app.effects2.EffectMaker
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override // app.effect.GLImageProcedure
    public final String getShaderSource(Environment2 environment2) {
        // Tries up to five block sizes, scale 1, 2, 4, 8 and 16. Each pass snaps pos to a block
        // grid in model space and samples that block's color. It then sums the color distance to
        // nine samples around a second snapped point, center included, and divides by 8.
        // Regularity 0 is replaced by a tiny scale. The first pass whose average reaches (0.5 +
        // balance * 0.5) * 1.717, which is about 0.43 for balance -0.5, stops the loop. Detailed
        // areas therefore keep small blocks, while smooth areas move on to coarser ones.
        return "vec4 pixelateVariable(vec2 pos, vec2 outPos, mat3 modelTransform, float regularity, float balance) {\n    mat3 invModelTransform = inverse(modelTransform);\n    vec4 sampledColor;\n    vec2 uu;\n    float scale = 1.0;\n    for(int i=0; i<5; ++i) {\n        mat3 sM = mat3(scale, 0.0, 0.0, 0.0, scale, 0.0, 0.0, 0.0, 1.0);\n        mat3 isM = mat3(1./scale, 0.0, 0.0, 0.0, 1./scale, 0.0, 0.0, 0.0, 1.0);\n        vec2 v = tf(isM*invModelTransform, pos);\n        vec2 pix = round(v);\n        vec2 u = tf(modelTransform*sM, pix);\n        \n        \n        sampledColor = __source__(u);\n        float scale2 = regularity==0.0 ? 0.0000001 : regularity*2.*scale;\n        \n        mat3 sM2 = mat3(scale2, 0.0, 0.0, 0.0, scale2, 0.0, 0.0, 0.0, 1.0);\n        mat3 isM2 = mat3(1./scale2, 0.0, 0.0, 0.0, 1./scale2, 0.0, 0.0, 0.0, 1.0);\n        v = tf(isM2*invModelTransform, pos);\n        pix = round(v);\n        u = tf(modelTransform*sM2, pix);\n        \n        float total = 0.0;\n        for(int j=-1; j<=1; ++j) {\n            for(int i=-1; i<=1; ++i) {\n                vec4 other = __source__(u + scale*0.5*vec2(float(i), float(j)));\n                total += length(sampledColor.rgb - other.rgb);\n            }\n        }\n        float dist = total/8.0;\n        if (dist >= (0.5 + balance*0.5) * 1.717) break;\n        \n        scale *= 2.;\n    }\n\n    return sampledColor;\n\n}            ";
    }

    public final ProxyEffect createPlusNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
