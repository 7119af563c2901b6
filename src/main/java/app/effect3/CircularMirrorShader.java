/*
 * Defines the "circular-mirror" GPU image filter: any point that, after the inverse model
 * transform, lies beyond distance 1 (measured with aRatio(shapeAspectRatio)) is folded back
 * inward, and points inside keep their own coordinate. createParameters hands the filter's inputs
 * to the GLImageProcedure superclass. createEffect registers the name and builds an Effect from
 * preset expressions. getShaderSource supplies the GLSL that remaps each pixel.
 */
package app.effect3;

import app.compose.ColumnLayout;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.effect.GLImageProcedure;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;

/**
 * Circle Mirror expression filter.
 */
public final class CircularMirrorShader extends GLImageProcedure implements EffectMaker {

    public static final CircularMirrorShader instance = new CircularMirrorShader();

    public CircularMirrorShader() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        FilterConfig sourceParam = EffectParameters.imageSourceMapped.build();
        FilterConfig fineTuneInside = EffectParameters.intensityParam;
        FilterConfig fineTuneAspectRatio = EffectParameters.shapeAspectRatioParam.withCaption("fine tune");
        // Entries after the source follow the order of the shader's intensity, shapeAspectRatio
        // and modelTransform arguments; intensity starts at 0.0, the plain mirror.
        return new Object[]{
                sourceParam,
                ColumnLayout.centeredRange(-0.5, 0.5,
                        ColumnLayout.boundedRange(-10.0, 10.0, fineTuneInside.withValueOf(0.0))
                ),
                fineTuneAspectRatio,
                EffectParameters.modelTransformArea.withUniformScale(0.5),
        };
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "circular-mirror");
        // Presets differ only in keyword arguments; :intensity 1.0 gives pure inversion, while
        // 1.66 pushes the shader's mix past that end.
        var listExpr = UiUtilsKt.listOfNonNull(new Variant("default",
                        "(circular-mirror source1)",
                        false, true, false, false, 52),
                new Variant("inversion",
                        "(circular-mirror source1 :intensity 1.0)",false, false,  false, false,  60),
                new Variant("distorted",
                        "(circular-mirror source1 :intensity 1.66)",false, false, false, false,  60),
                new Variant("stretch",
                        "(circular-mirror source1 :modelTransform (mat3-scale-uniform 0.15) :intensity 1.07)",false, false, false, false,  60),
                new Variant("portal",
                        "(circular-mirror source1 :shapeAspectRatio 3.0 :modelTransform (mat3 (vec3 0.3 0.0 0.0) (vec3 0.0 0.3 0.0) (vec3 0.0 0.0 1.0)) :intensity 1.0)",false, false, false, false,  60)
                );

        return model.buildExpressionFromList(listExpr);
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
    public void applyEffect(Effect _this, EffectModel model) {
        ComposeHelpersKt.handleEffect(_this, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * For scaled distance d > 1, 2*normV - v lands at signed distance 2 - d on the same ray, and
     * normV / d lands at 1 / d; intensity mixes the two. Example: d = 1.5 gives 0.5 at intensity
     * 0, about 0.667 at intensity 1 and about 0.583 at 0.5.
     */
    @Override
    public String getShaderSource(Environment2 _this) {
        // The folded point is taken back through modelTransform before the source is sampled, so
        // the untouched inside keeps its original uv.
        return "vec4 circularMirror(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float shapeAspectRatio, mat3 modelTransform) {\n" +
                "    mat3 t = inverse(modelTransform);\n" +
                "    vec2 u = uv;\n" +
                "    vec2 v = tf(t, uv);\n" +
                "    \n" +
                "    vec2 ar = aRatio(shapeAspectRatio);\n" +
                "    float d = length(v * ar);\n" +
                "    \n" +
                "    if (d>1.0) {\n" +
                "        //v = 2.0*normalize(v)-v;\n" +
                "        vec2 normV = v / d;\n" +
                "        v = mix(2.0*normV-v, 1.0/d * normV, intensity);\n" +
                "        u = tf(modelTransform, v).xy;\n" +
                "    }                     \n" +
                "    \n" +
                "    vec4 outCol = __source__(u);\n" +
                "    \n" +
                "    return outCol;\n" +
                "}";
    }
}
