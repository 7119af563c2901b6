/*
 * Defines the bloom-combine shader node: one shared instance declares five parameters, supplies a
 * default expression for new effects and returns the GLSL that adds or blends a bloom image over a
 * background. The three numeric parameters appear in the same order as the GLSL arguments after uv
 * and outPos: intensity, balance, normalization.
 */
package app.shader.nodes;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;
import ranges.Range;

public final class BloomCombineNode extends GLImageProcedure implements EffectMaker {

    public static final BloomCombineNode INSTANCE;
    static {
        BloomCombineNode codeNode = new BloomCombineNode();
        INSTANCE = codeNode;
    }

    public BloomCombineNode() {
        super(createParameters());
    }

    /**
     * Intensity defaults to 1.0, goes through withUnitScale and ColumnLayout.clamped with -100 and
     * 100, and gets a point Range of 0 to 1. Balance and normalization default to 0.0, so a new
     * node uses plain addition with no rescaling.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Mapped;
        FilterConfig namedExpression2 = EffectParameters.source2Mapped;
        FilterConfig namedExpression3 = EffectParameters.intensityUnit;
        namedExpression3 = namedExpression3.withValueOf(1.0d);
        namedExpression3 = namedExpression3.withUnitScale();
        FilterConfig namedExpression4 = ColumnLayout.clamped(-100.0d, 100.0d, namedExpression3);
        namedExpression4 = namedExpression4.withPoint(new Range(0.0, 1.0));
        FilterConfig namedExpression5 = EffectParameters.balanceSymmetricParam;
        namedExpression5 = namedExpression5.withValueOf(0.0d);
        FilterConfig namedExpression6 = EffectParameters.normalizationParam;
        namedExpression6 = namedExpression6.withValueOf(0.0d);
        FilterConfig[] namedExpressionArr = new FilterConfig[5];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression4;
        namedExpressionArr[3] = namedExpression5;
        namedExpressionArr[4] = namedExpression6;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        // Binds the name bloom-combine to this node in the session before the default expression
        // that uses that name is built.
        model.defineValue(this, "bloom-combine");
        return model.createCodeEffect("(bloom-combine source1 (point-gradient :procedural #t) :intensity 1.0)");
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
        // Example: intensity 1, bloom alpha 1, balance 0, normalization 1, background channel 0.6
        // and bloom 0.8 give added 1.4, maxValue mix(2, 1, 0) = 2 and a result of 0.7. Balance 1
        // instead takes the blended mix weighted by min(intensity times alpha, 1). The background
        // alpha is always kept.
        String str = "vec4 bloomCombine(vec2 uv, vec2 outPos, float intensity, float balance, float normalization) {\n    vec4 bkgColor = __source1__(uv);\n    vec4 bloomColor = __source2__(uv);\n                    \n    vec3 added = bkgColor.rgb + bloomColor.rgb * intensity*bloomColor.a;\n    vec3 blended = mix(bkgColor.rgb, bloomColor.rgb, min(intensity*bloomColor.a, 1.0));\n    float maxValue = mix(1.0+intensity, 1.0, balance);\n    \n    return vec4(mix(added, blended, balance) * mix(1.0, 1.0/maxValue, normalization), bkgColor.a);\n      \n}\n            ";
        return str;
    }

    /**
     * Tags the output with the Pro tier, although getPriceTier reports Free.
     */
    public final ProxyEffect getOutputPort() {
        Availability tier = Availability.Pro;
        return ComposeHelpersKt.attachLicense(this, tier);
    }
}
