/*
 * Provides a GPU watercolor effect that is both an image procedure and an effect maker. The
 * constructor hands GLImageProcedure a four-entry parameter list from buildParams, and
 * getShaderSource supplies a GLSL function that smears each pixel along the colour gradient.
 * createEffect defines this procedure under the name watercolor and then builds the effect from
 * four variant expressions that call that name. The other overrides report a Free tier and a
 * locked flag of true, cap the texture size at 256, and pass applying and naming to
 * ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import expr.ColorPalette;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import app.effect.GLImageProcedure;
import app.imagefx.ui.a_2;
import java.util.Map;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class WatercolorPreset extends GLImageProcedure implements EffectMaker {
    public static final WatercolorPreset INSTANCE = new WatercolorPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // The procedure is bound to watercolor before the variant strings are built, because each
        // of them calls watercolor by that name.
        model.defineValue(this, "watercolor");
        // Trace the dark variant through the shader: its balance of -1.0 meets abs(balance)>=1, so
        // the modifier is -1. The intensity of 0.05 becomes -0.05, which gives N=25 steps of size
        // -0.001. The balanced variant uses balance 0.0, so a=0 and b=1, and dark pixels walk one
        // way while bright pixels walk the other.
        return model.buildExpressionFromList(a_2.F0(new Variant[]{new Variant("default", "(watercolor source1 :balance 0.65)", false, true, false, false, 52), new Variant("balanced", "(watercolor source1 :intensity 0.3 :balance 0.0)", false, false, false, false, 60), new Variant("light", "(watercolor source1 :intensity 0.05)", false, false, false, false, 60), new Variant("dark", "(watercolor source1  :intensity 0.05 :balance -1.0)", false, false, false, false, 60)}));
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    public WatercolorPreset() {
        // buildParams must be static because it runs as an argument to super, before this object
        // exists.
        super(buildParams());
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * The parameters are kept in this order: mapped image source, intensity with default 0.1,
     * symmetric balance with default 1.0, and symmetric delta with default 0.2. The delta entry
     * has its tags replaced with fine tune.
     */
    private static Object[] buildParams() {
        Object[] params = new Object[4];
        params[0] = EffectParameters.imageSourceMapped;
        params[1] = EffectParameters.intensityParam.withDefault(0.1d);
        params[2] = EffectParameters.balanceSymmetricParam.withDefault(1.0d);
        FilterConfig delta = EffectParameters.deltaSymmetric.withDefault(0.2d);
        Map colors = ColorPalette.colorsByName;
        params[3] = delta.withReplacedTags("fine tune");
        return params;
    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // With |balance|<1 the modifier is smoothstep(a,b,lum)*2-1. For balance 0.65, a=0 and
        // b=0.35, so lum 0.2 gives about 0.606*2-1≈0.21, and lum at or above 0.35 gives 1. The
        // step count is int(|intensity|*500), so the default 0.1 gives 50. The gradient comes from
        // central differences with d=delta*0.1, which is 0.02 by default. Each step blends the
        // previous direction with half of the new normalized gradient, moves 0.001 in the
        // direction set by the signs of delta and intensity, and adds a sample. The result is the
        // average of the samples taken, and the code returns fixed red or green when pos leaves
        // 0.0001 to 3.0.
        return "vec4 watercolor(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, float delta, float balance) {\n    float lum = luma(__source__(pos).rgb);\n    float intensityModifier;\n    if (abs(balance)>=1.0) intensityModifier = balance;\n    else {\n        float a = balance>=0. ? 0.0 : -balance;\n        float b = balance>=0. ? 1.0-balance : 1.0; \n        intensityModifier = smoothstep(a, b, lum)*2. - 1.;\n    }\n    intensity *= intensityModifier;\n    \n    int N = int(abs(intensity)*500.0);\n    float step = 0.001 * sign(intensity);\n\n    vec4 total = __source__(pos);\n    float d = delta*.1;\n    vec4 cx0 = __source__(vec2(pos.x-d, pos.y));\n    vec4 cx1 = __source__(vec2(pos.x+d, pos.y));\n    vec4 cy0 = __source__(vec2(pos.x, pos.y-d));\n    vec4 cy1 = __source__(vec2(pos.x, pos.y+d));\n    vec2 grad = vec2((length(cx1)-length(cx0))/(2.0*d), (length(cy1)-length(cy0))/(2.0*d)); // gradient\n    \n    if (grad.x==0.0 && grad.y==0.0) return total;\n    grad = normalize(grad);\n    for(int i=0; i<N; ++i) {\n        vec4 cx0 = __source__(vec2(pos.x-d, pos.y));\n        vec4 cx1 = __source__(vec2(pos.x+d, pos.y));\n        vec4 cy0 = __source__(vec2(pos.x, pos.y-d));\n        vec4 cy1 = __source__(vec2(pos.x, pos.y+d));\n        vec2 g1 = vec2((length(cx1)-length(cx0))/(2.0*d), (length(cy1)-length(cy0))/(2.0*d)); // gradient\n        \n        if (g1.x==0.0 && g1.y==0.0) return total/float(i+1);\n        vec2 g2 = grad + 0.5*normalize(g1);\n        if (g2.x==0.0 && g2.y==0.0) return total/float(i+1);\n        grad = normalize(g2);\n        pos += sign(delta) * step * grad;\n\n        if (length(pos)>3.0) return vec4(1.0, 0.0, 0.0, 1.0);\n        else if (length(pos)<0.0001) return vec4(0.0, 1.0, 0.0, 1.0);\n\n//        pos += step * vec2(grad.y, grad.x);\n        total += __source__(pos);\n    }\n    return total/float(N+1);\n}            ";
    }

    @Override
    public int getMaxTextureSize() {
        return 256;
    }
}
