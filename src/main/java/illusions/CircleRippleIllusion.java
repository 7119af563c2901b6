/*
 * Defines a shader effect that draws staggered rows of circles. Each circle has an inner fill, a
 * two-colored ring, and a background color around it, and an image source can be merged on top.
 * The constructor sets the parameters, including a squish factor that stretches the rows.
 * createEffect registers the effect and returns an expression invoking it, and getShaderSource
 * provides the per-pixel GLSL.
 */
package illusions;

import billing.Availability;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import app.util.ParamChecks;

import app.compose.ColumnLayout;

import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

import app.effect.ShaderInputs;
import app.effects2.ProxyEffect;

public final class CircleRippleIllusion extends ShaderInputs implements EffectMaker {
    public static final CircleRippleIllusion INSTANCE = new CircleRippleIllusion();

    public CircleRippleIllusion() {
        // withName renames two copies of the generic color parameter to colorTop and colorBottom,
        // which match the shader's argument names. squish is templateOffset renamed and limited to
        // the range 0.1 to 1.5.
        super(EffectParameters.imageSourceMapped.withSignature(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance), EffectParameters.countCount.withValueOf(4), EffectParameters.colorInParam.withValueOf(new Color2(Double.valueOf(0.25d), Double.valueOf(0.35d), Double.valueOf(0.8d), Double.valueOf(1.0d))), EffectParameters.colorOutParam.withValueOf(new Color2(Double.valueOf(0.7d), Double.valueOf(0.8d), Double.valueOf(0.3d), Double.valueOf(1.0d))), EffectParameters.colorParam.withValueOf(new Color2(Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(1.0d))).withName("colorTop").withSeed("Top"), EffectParameters.colorParam.withValueOf(new Color2(Double.valueOf(1.0d), Double.valueOf(1.0d), Double.valueOf(1.0d), Double.valueOf(1.0d))).withName("colorBottom").withSeed("Bottom"), ColumnLayout.range(0.1d, 1.5d, EffectParameters.templateOffset.withName("squish")).withValueOf(Double.valueOf(0.8d)), EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.2d)));
    }

    @Override
    public Effect createEffect(EditSession model) {
        ParamChecks.checkNotNull(model, "model");
        // This registers the maker under the name the following expression calls, so it has to run
        // before createCodeEffect.
        model.defineValue(this, "circle-ripple");
        return model.createCodeEffect("(circle-ripple)");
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
        // Dividing uv.y by squish (default 0.8) packs more rows into the same height. Each row
        // also shifts by half a cell, so the circles are staggered. The ring runs from radius 0.36
        // to 0.45 and is split at its horizontal middle (u.y < 0) between colorTop and
        // colorBottom. That split swaps every count rows: with count 4, rows 0 to 3 share one
        // order and rows 4 to 7 use the reverse. Inside 0.36 the pixel is colorIn, and beyond 0.45
        // it is colorOut.
        return "vec4 circleRippleIllusion(vec2 uv, vec2 outPos, int source_specified, float squish, int count, vec4 colorIn, vec4 colorOut, vec4 colorTop, vec4 colorBottom) {\n    uv.y /= squish;\n    float iy = floor(uv.y);\n    float y = fract(uv.y);\n    float x = fract(uv.x + iy*0.5);\n    vec2 u = vec2(x, y) - 0.5;\n    \n    float d = length(u);\n    vec4 col;\n    float radius = 0.45;\n    if (d<radius) {\n        if (d>radius*0.8) {\n            bool up = ((int(iy)/count)%2 == 0) ^^ (u.y<0.0);\n            col = up ? colorTop : colorBottom;\n        }\n        else {\n            col = colorIn;\n        }\n    }\n    else {        \n        col = colorOut;\n    }\n    \n    if (source_specified==1) {\n        col = mergeColor(__source__(outPos), col);\n    }\n               \n    return col;\n}\n";
    }

    public ProxyEffect getAccessRule() {
        // Wraps this maker with Pro availability, independently of getPriceTier, which reports
        // Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
