/*
 * Defines the overlay shader node, which draws the second source as a framed picture over the
 * first. Inside the transformed rectangle it blends by mode and intensity, in the surrounding
 * border it returns a solid colour, and outside it darkens the background with a soft shadow.
 * createParameters declares eight parameters, and createEffect builds a default with intensity
 * 1.0.
 */
package app.shader.nodes;

import app.compose.ColumnLayout;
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

public final class OverlayNode extends GLImageProcedure implements EffectMaker {

    public static final OverlayNode INSTANCE;
    static {
        OverlayNode codeNode = new OverlayNode();
        INSTANCE = codeNode;
    }

    public OverlayNode() {
        super(createParameters());
    }

    /**
     * Intensity defaults to 1.0 and passes through both clamped(-100, 100) and bounded(0, 1).
     * Thickness and shadows are clamped to 0..1000, the colour is labelled as the border colour,
     * and the model transform defaults to 0.5 through withDefault.
     */
    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Mapped;
        FilterConfig namedExpression2 = EffectParameters.source2Mapped;
        FilterConfig namedExpression3 = EffectParameters.intensityUnit;
        namedExpression3 = namedExpression3.withValueOf(1.0d);
        namedExpression3 = namedExpression3.withUnitScale();
        FilterConfig clampedIntensity = ColumnLayout.clamped(-100.0d, 100.0d, namedExpression3);
        FilterConfig boundedIntensity = ColumnLayout.bounded(0.0d, 1.0d, clampedIntensity);
        FilterConfig namedExpression4 = EffectParameters.blendModeParam;
        FilterConfig namedExpression5 = EffectParameters.thicknessParam;
        FilterConfig clampedThickness = ColumnLayout.clamped(0.0d, 1000.0d, namedExpression5);
        FilterConfig namedExpression6 = EffectParameters.colorParam;
        namedExpression6 = namedExpression6.withSeed("border color");
        namedExpression6 = namedExpression6.withDescription("border");
        FilterConfig namedExpression7 = EffectParameters.shadowsParam;
        FilterConfig clampedShadows = ColumnLayout.clamped(0.0d, 1000.0d, namedExpression7);
        FilterConfig namedExpression8 = EffectParameters.modelTransformParam;
        Double defaultScale = Double.valueOf(0.5d);
        FilterConfig namedExpression9 = ColumnLayout.withDefault(defaultScale, namedExpression8);
        FilterConfig[] namedExpressionArr = new FilterConfig[8];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = boundedIntensity;
        namedExpressionArr[3] = namedExpression4;
        namedExpressionArr[4] = clampedThickness;
        namedExpressionArr[5] = namedExpression6;
        namedExpressionArr[6] = clampedShadows;
        namedExpressionArr[7] = namedExpression9;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "overlay");
        return model.createCodeEffect("(overlay source1 (checkerboard) :intensity 1.0)");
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
        // The picture covers |u.x| up to source2's width over height and |u.y| up to 1 in
        // inverse-model space, and the blended colour is merged over the background. Example: a
        // 4:3 source2 gives ratio2 1.333, and thickness 1 adds 0.3 per axis for a 1.633 by 1.3
        // frame. Beyond the frame, the sdRectangle distance d gives a shade of smoothstep(shadows
        // times 0.6, 0, d) times 0.5, which is half black at the frame edge.
        String str = "vec4 overlay(vec2 uv, vec2 outPos, int blendMode, float intensity, float thickness, float shadows, vec4 color, vec2 source2Dim, mat3 modelTransform) {\n    vec4 bkgColor = __source1__(uv);\n    \n    vec2 u = tf(inverse(modelTransform), uv);\n    float ratio2 = source2Dim.x/source2Dim.y;\n    vec2 borderDim = vec2(ratio2+thickness*0.3, 1.0+thickness*0.3);\n    if (abs(u.x)<=ratio2 && abs(u.y)<=1.) {\n        vec4 overColor = __source2__(u);\n        vec4 blended = blend(blendMode, bkgColor, overColor);\n        vec4 mixed = mix(bkgColor, blended, intensity);                    \n        return mergeColor(bkgColor, mixed);\n    }\n    else if (abs(u.x)<=borderDim.x && abs(u.y)<=borderDim.y) {\n        return color;\n    }   \n    else {\n        float d = sdRectangle(u, borderDim);\n        float s = smoothstep(shadows*0.6, 0.0, d)*.5;\n        return mix(bkgColor, vec4(0., 0., 0., 1.), s);\n    }               \n}\n            ";
        return str;
    }
}
