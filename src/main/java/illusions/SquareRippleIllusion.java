/*
 * Defines a shader effect that draws a checkerboard of two colors with small crosses on the grid
 * corners. The cross colors alternate in diagonal patterns controlled by count. The constructor
 * sets the defaults, createEffect registers the effect and returns an expression invoking it, and
 * getShaderSource supplies the per-pixel GLSL function.
 */
package illusions;

import billing.Availability;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import app.util.ParamChecks;

import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

public final class SquareRippleIllusion extends ShaderInputs implements EffectMaker {
    public static final SquareRippleIllusion INSTANCE = new SquareRippleIllusion();

    public SquareRippleIllusion() {
        // The background squares use two fixed colors, while the cross colors use DefaultShape
        // values. Count 2 sets how many diagonals share a cross-color phase.
        super(EffectParameters.imageSourceMapped.withSignature(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance), EffectParameters.countRange10.withValueOf(2), EffectParameters.thicknessParam.withValueOf(Double.valueOf(0.11d)), EffectParameters.color1Param.withValueOf(new Color2(Double.valueOf(0.31d), Double.valueOf(0.76d), Double.valueOf(0.92d), Double.valueOf(1.0d))).withSeed("Squares 1"), EffectParameters.color2Param.withValueOf(new Color2(Double.valueOf(0.89d), Double.valueOf(0.28d), Double.valueOf(0.66d), Double.valueOf(1.0d))).withSeed("Squares 2"), EffectParameters.color3Param.withValueOf(DefaultShape.CIRCLE).withSeed("Cross 1"), EffectParameters.color4Param.withValueOf(DefaultShape.SQUARE).withSeed("Cross 2"), EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.1d)));
    }

    @Override
    public Effect createEffect(EditSession model) {
        ParamChecks.checkNotNull(model, "model");
        // This registers the maker under the name the next expression calls, so the define has to
        // run first.
        model.defineValue(this, "square-ripple");
        return model.createCodeEffect("(square-ripple)");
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
        // u is the distance to the nearest integer grid line, so the crosses sit on integer points
        // and id = floor(uv-0.5) labels each one. The default thickness of 0.11 gives an arm
        // half-length of mix(0.15, 0.5, 0.11) = 0.1885 and a half-width of 0.022. A cross takes
        // color3 or color4 depending on whether id.x+id.y is a multiple of 3, and that choice
        // flips between blocks of count diagonals. Outside the crosses, the parity of floor(uv)
        // selects color1 or color2.
        return "vec4 squareRippleIllusion(vec2 uv, vec2 outPos, int source_specified, int count, float thickness, vec4 color1, vec4 color2, vec4 color3, vec4 color4) {\n    vec2 u = abs(fract(uv-0.5)-0.5);\n    vec2 id = floor(uv-0.5);\n    \n    vec2 uv2 = uv;\n    //vec2 u2 = fract(uv2);\n    vec2 id2 = floor(uv2);\n    \n    float crossLen = mix(0.15, 0.5, thickness);\n    thickness *= 0.2;\n    \n    if ((u.x<crossLen && u.y<thickness) || (u.y<crossLen && u.x<thickness)) {\n        int k = int(id.x + id.y);\n        bool invert = (k/count)%2 == 0;\n        if (k%3==0 ^^ invert) return color3; else return color4;\n    }\n    else {\n        int k = int(id2.x + id2.y);\n        if (k%2==0) return color1; else return color2;\n    }\n}\n";
    }

    public ProxyEffect getAccessRule() {
        // Wraps this maker with Plus availability, separately from the Free tier that getPriceTier
        // returns.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
