/*
 * Defines the split-combine shader node, which divides the image along a line set by the axis
 * transform and shows source1 on one side and source2 on the other, each through its own view
 * transform. One shared instance declares five parameters, offers a default with a checkerboard as
 * the second source and tags its output with the Plus tier.
 */
package app.shader.nodes;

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

public final class SplitCombineNode extends GLImageProcedure implements EffectMaker {

    public static final SplitCombineNode INSTANCE;
    static {
        SplitCombineNode codeNode = new SplitCombineNode();
        INSTANCE = codeNode;
    }

    public SplitCombineNode() {
        super(createParameters());
    }

    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Sources;
        FilterConfig namedExpression2 = EffectParameters.source2Sources;
        FilterConfig namedExpression3 = EffectParameters.viewTransform1Param;
        FilterConfig namedExpression4 = EffectParameters.viewTransform2Param;
        FilterConfig namedExpression5 = EffectParameters.axisTransformParam;
        FilterConfig[] namedExpressionArr = new FilterConfig[5];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression3;
        namedExpressionArr[3] = namedExpression4;
        namedExpressionArr[4] = namedExpression5;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "split-combine");
        return model.createCodeEffect("(split-combine source1 (checkerboard))");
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
        // The normal is the normalized first column of the axis transform's 2x2 part, and the axis
        // point is its translation. The signed distance d = dot(pos - point, normal) selects
        // source1 where d < 0. Example: with an identity axis, pos (-0.2, 0.5) gives d = -0.2, so
        // source1 is sampled at the inverse of viewTransform1 applied to pos.
        String str = "vec4 splitCombine(vec2 pos, vec2 outPos, mat3 axisTransform, mat3 viewTransform1, mat3 viewTransform2) {\n    vec2 axisNormal = normalize(mat2(axisTransform) * vec2(1.0, 0.0));               \n    vec2 axisPoint = (axisTransform * vec3(0.0, 0.0, 1.0)).xy;   \n    float d = dot(pos-axisPoint, axisNormal);\n    vec4 color = (d<0.0) ? __source1__(tf(inverse(viewTransform1), pos)) : __source2__(tf(inverse(viewTransform2), pos));               \n    return color;\n}            ";
        return str;
    }

    public final ProxyEffect getOutputPort() {
        Availability tier = Availability.Plus;
        return ComposeHelpersKt.attachLicense(this, tier);
    }
}
