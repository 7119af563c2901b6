/*
 * Defines a shader effect that draws a grid of gray bands with a colored dot at each crossing,
 * over a square fill color. Dot sizes can vary at random per cell. The constructor sets the
 * defaults, createEffect registers the effect and returns an expression calling it, and
 * getShaderSource supplies the per-pixel GLSL.
 */
package illusions;

import billing.Availability;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import app.util.ParamChecks;

import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

public final class ScintillatingIllusion extends ShaderInputs implements EffectMaker {
    public static final ScintillatingIllusion INSTANCE = new ScintillatingIllusion();

    public ScintillatingIllusion() {
        // radiusVariabilityParam is the only parameter passed without an override, so it keeps the
        // default defined in EffectParameters.
        super(EffectParameters.imageSourceMapped.withSignature(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance), EffectParameters.thicknessParam.withValueOf(Double.valueOf(0.07d)), EffectParameters.radiusParam.withValueOf(Double.valueOf(0.33d)), EffectParameters.radiusVariabilityParam, EffectParameters.colorInParam.withValueOf(DefaultShape.SQUARE).withSeed("Squares"), EffectParameters.colorBorderParam.withValueOf(new Color2(Double.valueOf(0.7d), Double.valueOf(0.7d), Double.valueOf(0.7d), Double.valueOf(1.0d))), EffectParameters.colorParam.withValueOf(DefaultShape.CIRCLE).withName("colorDots").withSeed("Dots"), EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.2d)));
    }

    @Override
    public Effect createEffect(EditSession model) {
        ParamChecks.checkNotNull(model, "model");
        // This registers the maker under the name the next expression calls, so it must precede
        // createCodeEffect.
        model.defineValue(this, "scintillating");
        return model.createCodeEffect("(scintillating)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // u is measured from each cell's center, so the border bands run through the cell centers.
        // The dot, which is tested first, sits over their crossing. The radius of 0.33 is halved
        // to 0.165 and then scaled by 1 + rand2rel(id).x * radiusVariability. When variability is
        // 0, id stays at the origin and every dot keeps the same size. For example, u = (0.05,
        // 0.3) has d ≈ 0.304, which is more than 0.165, and |u.x| < 0.07, so that pixel gets
        // colorBorder.
        return "vec4 scintillatingIllusion(vec2 uv, vec2 outPos, int source_specified, float thickness, float radius, float radiusVariability, vec4 colorIn, vec4 colorDots, vec4 colorBorder) {\n    vec2 u = fract(uv)-0.5;\n    vec2 id = vec2(0.0);\n    if (radiusVariability!=0.0) id = floor(uv);\n    \n    float d = length(u);\n    vec4 col;\n    radius *= 0.5;\n    radius *= 1.0 + (rand2rel(id).x * radiusVariability);\n    if (d<radius) {\n        col = colorDots;\n    }\n    else {        \n        if (abs(u.x)<thickness || abs(u.y)<thickness) col = colorBorder;\n        else col = colorIn;\n    }\n    \n    if (source_specified==1) {\n        col = mergeColor(__source__(uv), col);\n    }\n               \n    return col;\n}\n";
    }
}
