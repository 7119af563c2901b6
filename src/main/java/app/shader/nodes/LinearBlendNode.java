/*
 * Defines the linear-blend shader node, which combines two sources with a selectable blend mode
 * and fades from the first source toward the blended result by intensity. One shared instance
 * declares four parameters, a default expression and the GLSL function, and reports the Free tier.
 */
package app.shader.nodes;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;

public final class LinearBlendNode extends GLImageProcedure implements EffectMaker {

    public static final LinearBlendNode INSTANCE;
    static {
        LinearBlendNode codeNode = new LinearBlendNode();
        INSTANCE = codeNode;
    }

    public LinearBlendNode() {
        super(createParameters());
    }

    /**
     * Intensity starts from the unit intensity parameter with withRandomOffset applied; unlike the
     * bloom and overlay nodes, no default value or clamp is set here.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Mapped;
        FilterConfig namedExpression2 = EffectParameters.source2Mapped;
        FilterConfig namedExpression3 = EffectParameters.intensityUnit;
        namedExpression3 = namedExpression3.withRandomOffset();
        FilterConfig namedExpression4 = EffectParameters.blendModeParam;
        FilterConfig[] namedExpressionArr = new FilterConfig[4];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression3;
        namedExpressionArr[3] = namedExpression4;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "linear-blend");
        // The default intensity of 0.5 puts the output halfway between source1 and the blended
        // pair.
        return model.createCodeEffect("(linear-blend source1 (checkerboard) :intensity 0.5)");
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Example: an in1 channel of 0.2, a blended value of 0.6 and intensity 0.5 give 0.4.
        // Intensity 0 returns source1 unchanged and 1 returns the full blend.
        String str = "vec4 linearBlend(vec2 pos, vec2 outPos, float intensity, int blendMode) {\n    vec4 in1 = __source1__(pos);\n    vec4 in2 = __source2__(pos);\n    \n    vec4 blended = blend(blendMode, in1, in2);\n    return mix(in1, blended, intensity);\n}            ";
        return str;
    }
}
