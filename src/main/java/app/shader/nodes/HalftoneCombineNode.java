/*
 * Defines the halftone-combine shader node, which thresholds a source image against the brightness
 * of a pattern input and picks one of two colours per pixel. createParameters declares seven
 * parameters, createEffect supplies a default that uses a smooth-hatch pattern, getPatternPort
 * wraps this node in an EffectMakerDelegate, and getOutputPort tags the output with the Pro tier.
 */
package app.shader.nodes;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;

public final class HalftoneCombineNode extends GLImageProcedure implements EffectMaker {

    public static final HalftoneCombineNode INSTANCE;
    static {
        HalftoneCombineNode codeNode = new HalftoneCombineNode();
        INSTANCE = codeNode;
    }

    public HalftoneCombineNode() {
        super(createParameters());
    }

    /**
     * The model transform gets a default of 0.2 through ColumnLayout.withDefault, and intensity is
     * bounded to -3..3 with a default of 1.0.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.imageSourceMapped;
        FilterConfig namedExpression2 = EffectParameters.patternParam;
        FilterConfig namedExpression3 = EffectParameters.modelTransformParam;
        Double defaultScale = Double.valueOf(0.2d);
        FilterConfig namedExpression4 = ColumnLayout.withDefault(defaultScale, namedExpression3);
        FilterConfig namedExpression5 = EffectParameters.intensityParam;
        FilterConfig namedExpression6 = ColumnLayout.bounded(-3.0d, 3.0d, namedExpression5);
        namedExpression6 = namedExpression6.withValueOf(1.0d);
        FilterConfig namedExpression7 = EffectParameters.smoothenParam;
        FilterConfig namedExpression8 = EffectParameters.color1Param;
        FilterConfig namedExpression9 = EffectParameters.color2Param;
        FilterConfig[] namedExpressionArr = new FilterConfig[7];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression4;
        namedExpressionArr[3] = namedExpression6;
        namedExpressionArr[4] = namedExpression7;
        namedExpressionArr[5] = namedExpression8;
        namedExpressionArr[6] = namedExpression9;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "halftone-combine");
        // The default pattern is smooth-hatch with hardness -0.25, scaled by mat3-scale-uniform
        // 0.1.
        return model.createCodeEffect("(halftone-combine source1 :pattern (smooth-hatch :hardness -0.25 :modelTransform (mat3-scale-uniform 0.1))))");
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
        // The pattern is sampled at the inverse model transform of uv and its luma is the
        // threshold. With smoothen above 0 the source is averaged over an 11 by 11 grid (N = 5,
        // 121 samples) of radius r = model scale times smoothen times 3. For example, scale 0.2
        // and smoothen 0.5 give r 0.3 and a step of 0.06. A pixel whose luma exceeds the threshold
        // takes color1; otherwise it takes color2.
        String str = "vec4 halftoneCombine(vec2 uv, vec2 outPos, float smoothen, float intensity, mat3 modelTransform, vec4 color1, vec4 color2) {\n    float threshold = luma(__pattern__(tf(inverse(modelTransform), uv)).rgb);\n    \n    vec2 samplePos = uv;\n    \n    vec4 color = vec4(0.0);\n    if (smoothen>0.0) {\n        int N = 5;\n        float r = length(modelTransform[0].xy) * smoothen * 3.0;\n        float step = r/float(N);\n        for(int j=-N; j<=N; ++j) {\n            for(int i=-N; i<=N; ++i) {\n                color += __source__(samplePos + vec2(float(i), float(j)) * step);\n            }\n        }\n        color /= float((2*N+1)*(2*N+1));\n    }\n    else {\n        color = __source__(samplePos);\n    }\n    \n    float k = luma(color.rgb)>threshold ? 1.0 : 0.0;\n    \n    return mix(color2, color1, k);\n}            ";
        return str;
    }

    /**
     * Returns a new delegate wrapping this node on each call.
     */
    public final EffectMakerDelegate getPatternPort() {
        return new EffectMakerDelegate(this);
    }

    /**
     * Tags the output with the Pro tier.
     */
    public final ProxyEffect getOutputPort() {
        Availability tier = Availability.Pro;
        return ComposeHelpersKt.attachLicense(this, tier);
    }
}
