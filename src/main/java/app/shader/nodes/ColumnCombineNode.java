/*
 * Defines the column-combine shader node, which shows source2 inside a band of half-width 0.3
 * around the model-transformed axis and source1 outside it, with an optional border line and
 * one-sided shadow. createParameters lists eight parameters, createEffect offers five preset
 * expressions keyed 0 to 4, and getShaderSource returns the GLSL; the single shared instance is
 * built when the class loads.
 */
package app.shader.nodes;

import java.util.Map;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import maps.MapUtils;
import billing.Availability;
import tuples.Flow;

public final class ColumnCombineNode extends GLImageProcedure implements EffectMaker {
    public static final ColumnCombineNode INSTANCE;
    static {
        ColumnCombineNode codeNode = new ColumnCombineNode();
        INSTANCE = codeNode;
    }

    public ColumnCombineNode() {
        super(createParameters());
    }

    /**
     * Thickness defaults to 0.0, so no border line is drawn; shadows default to 0.3, which shades
     * only outside the band. The two view transforms carry the seeds View 1 and View 2.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Sources;
        FilterConfig namedExpression2 = EffectParameters.source2Sources;
        FilterConfig namedExpression3 = EffectParameters.thicknessParam;
        namedExpression3 = namedExpression3.withValueOf(0.0d);
        FilterConfig namedExpression4 = EffectParameters.templateShadowsParam;
        namedExpression4 = namedExpression4.withValueOf(0.3d);
        FilterConfig namedExpression5 = EffectParameters.colorParam;
        namedExpression5 = namedExpression5.withValueOf(DefaultShape.defaultColor);
        FilterConfig namedExpression6 = EffectParameters.modelTransformParam;
        FilterConfig namedExpression7 = EffectParameters.viewTransform1Param;
        namedExpression7 = namedExpression7.withSeed("View 1");
        FilterConfig namedExpression8 = EffectParameters.viewTransform2Param;
        namedExpression8 = namedExpression8.withSeed("View 2");
        FilterConfig[] namedExpressionArr = new FilterConfig[8];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression3;
        namedExpressionArr[3] = namedExpression4;
        namedExpressionArr[4] = namedExpression5;
        namedExpressionArr[5] = namedExpression6;
        namedExpressionArr[6] = namedExpression7;
        namedExpressionArr[7] = namedExpression8;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "column-combine");
        // Presets: plain; rotated by pi/2 (1.5707963267948966 rad) so the band runs horizontally;
        // shadows -0.3, which shade inside the band; both combined; and a 0.1 border with shadows
        // off.
        Flow[] flowArr = new Flow[5];
        Flow flow = new Flow("0", "(column-combine source1 (checkerboard))");
        flowArr[0] = flow;
        Flow flow2 = new Flow("1", "(column-combine source1 (checkerboard) :modelTransform (mat3-rotate 1.5707963267948966))");
        flowArr[1] = flow2;
        Flow flow3 = new Flow("2", "(column-combine source1 (checkerboard) :shadows -0.3)");
        flowArr[2] = flow3;
        Flow flow4 = new Flow("3", "(column-combine source1 (checkerboard) :shadows -0.3 :modelTransform (mat3-rotate 1.5707963267948966))");
        flowArr[3] = flow4;
        Flow flow5 = new Flow("4", "(column-combine source1 (checkerboard)  :shadows 0.0 :thickness 0.1)");
        flowArr[4] = flow5;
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
        // d is the signed distance from the band edge (negative inside), and dd scales it by the
        // length of the model transform's first column. Points with |dd| below thickness times 0.1
        // take the border colour. Shading applies only when shadows and d share a sign. Example:
        // shadows 0.3 and dd 0.15 give smoothstep(0.3, 0, 0.15) = 0.5, so the colour is merged at
        // half its alpha; at dd 0.3 or beyond there is no shadow.
        String str = "vec4 columnCombine(vec2 pos, vec2 outPos, float shadows, float thickness, vec4 color, mat3 modelTransform, mat3 viewTransform1, mat3 viewTransform2) {\n    vec2 u = tf(inverse(modelTransform), pos);   \n    float d = abs(u.x) - 0.3;\n    vec4 col = (d>0.0) ? __source1__(tf(inverse(viewTransform1), pos)) : __source2__(tf(inverse(viewTransform2), pos));\n    float dd = d*length(modelTransform[0].xy);\n    \n    if (abs(dd)<thickness*0.1) return vec4(color.rgb, 1.);\n    \n    if (sign(shadows)==sign(d) && shadows!=0.0) {\n        float sh = smoothstep(shadows, 0.0, dd);\n        col = mergeColor(col, vec4(color.rgb, color.a*sh));                \n    }       \n    return col;\n}            ";
        return str;
    }

    /**
     * Tags the output with the Plus tier.
     */
    public final ProxyEffect getOutputPort() {
        Availability tier = Availability.Plus;
        return ComposeHelpersKt.attachLicense(this, tier);
    }
}
