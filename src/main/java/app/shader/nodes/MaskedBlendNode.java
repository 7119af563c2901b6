/*
 * Defines the shader node named blend, which combines two sources by a chosen mode and fades
 * toward the result by mask brightness times intensity. The mask is optional: the shader receives
 * mask_specified and uses a fixed weight of 0.5 when no mask is given. createEffect builds a named
 * expression with a single choice keyed default.
 */
package app.shader.nodes;

import java.util.Map;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import maps.MapUtils;
import billing.Availability;
import tuples.Flow;

public final class MaskedBlendNode extends GLImageProcedure implements EffectMaker {

    public static final MaskedBlendNode INSTANCE;
    static {
        MaskedBlendNode maskedBlendNode = new MaskedBlendNode();
        INSTANCE = maskedBlendNode;
    }

    public MaskedBlendNode() {
        super(createParameters());
    }

    /**
     * The mask gets an optional-value type and an unspecified default, so a new node starts
     * without a mask. Intensity defaults to 1.0 and is bounded to 0..2. The mask transform
     * parameter is given withCount(20) and renamed maskTransform, the name of the GLSL argument.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Mapped;
        FilterConfig namedExpression2 = EffectParameters.source2Mapped;
        FilterConfig namedExpression3 = EffectParameters.maskParam;
        namedExpression3 = namedExpression3.withType(OptionalValueSignatureAlt.INSTANCE);
        namedExpression3 = namedExpression3.withValueOf(UnspecifiedValue.instance);
        FilterConfig namedExpression4 = EffectParameters.intensityUnit;
        Double defaultIntensity = Double.valueOf(1.0);
        namedExpression4 = namedExpression4.withValueOf(defaultIntensity);
        namedExpression4 = namedExpression4.withUnitScale();
        namedExpression4 = namedExpression4.withRandomOffset();
        FilterConfig boundedIntensity = ColumnLayout.bounded(0.0d, 2.0d, namedExpression4);
        FilterConfig namedExpression5 = EffectParameters.blendModeParam;
        FilterConfig namedExpression6 = EffectParameters.modelTransformArea;
        namedExpression6 = namedExpression6.withCount(20);
        namedExpression6 = namedExpression6.withName("maskTransform");
        FilterConfig[] namedExpressionArr = new FilterConfig[6];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression3;
        namedExpressionArr[3] = boundedIntensity;
        namedExpressionArr[4] = namedExpression5;
        namedExpressionArr[5] = namedExpression6;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        // The session name is blend, while the GLSL function is blendImg; the expression below
        // must use the session name.
        model.defineValue(this, "blend");
        Flow[] flowArr = new Flow[1];
        Flow flow = new Flow("default", "(blend source1 (checkerboard))");
        flowArr[0] = flow;
        Map map = MapUtils.choices(flowArr);
        return model.buildNamedExpression(map);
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
        // mix() with a weight above 1 goes past the blended colour. A mask of 1 with intensity 2
        // gives a product of 2, so the weight is clamped to 0..1.
        String str = "vec4 blendImg(vec2 pos, vec2 outPos, int blendMode, float intensity, int mask_specified, mat3 maskTransform) {\n    vec4 in1 = __source1__(pos);\n    vec4 in2 = __source2__(pos);\n    //float mask = mask_specified==1 ? luma(__mask__(tf(maskTransform, pos)).rgb) : 0.5; // this makes more sense but see note above!!\n    float mask = mask_specified==1 ? luma(__mask__(pos).rgb) : 0.5;\n    vec4 blended = blend(blendMode, in1, in2);\n    return mix(in1, blended, clamp(mask * intensity, 0.0, 1.0));\n}            ";
        return str;
    }
}
