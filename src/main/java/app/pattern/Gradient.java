/*
 * Builds a two-colour linear gradient. createEffect offers four presets, the constructor declares
 * the start and end colours, and the gradient GLSL function ramps between them along uv.x.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

public final class Gradient extends ShaderInputs implements EffectMaker {
    public static final Gradient INSTANCE = new Gradient();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "gradient");
        Variant[] varArr = new Variant[4];
        varArr[0] = new Variant("horizontal", "(gradient)", false, true, false, false, 52);
        // The shader always ramps along uv.x, so each preset changes only viewTransform. A
        // quarter-turn rotation (π/2) makes the ramp vertical, and the sharp presets add a uniform
        // 0.25 scale.
        varArr[1] = new Variant("vertical", "(gradient :viewTransform (mat3-rotate 1.5707963267948966))", false, false, false, false, 60);
        varArr[2] = new Variant("sharp hor. ", "(gradient :viewTransform (mat3-scale-uniform 0.25))", false, false, false, false, 60);
        varArr[3] = new Variant("sharp vert. ", "(gradient :viewTransform (mat3-scale-rotate 0.25 1.5707963267948966))", false, false, false, false, 60);
        return model.buildExpressionFromList(h6.a_2.F0(varArr));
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

    public Gradient() {
        super(EffectParameters.color1Param.withValueOf(DefaultShape.fillColor), EffectParameters.color2Param.withValueOf(DefaultShape.fillEndColor));
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // uv.x from -1 to 1 maps k from 0 to 1, and outside that range the clamp holds pure color1
        // or color2. For example, uv.x = 0 gives k 0.5, an even mix.
        return "vec4 gradient(vec2 uv, vec2 outPos, vec4 color1, vec4 color2) {\n" +
                "    float k = (clamp(uv.x, -1., 1.) + 1.) * .5;\n" +
                "    return mix(color1, color2, k);\n" +
                "}\n";
    }
}
