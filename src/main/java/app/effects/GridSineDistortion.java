/*
 * Stretches and squeezes the image about the model-space origin in a checker pattern of cosine
 * bumps, laid over a grid set by the model transform. createEffect registers grid-sine-distortion
 * with presets that mostly vary intensity and modelTransform. getShaderSource returns the GLSL
 * that scales each model-space point by a cosine factor and samples the source there.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;

/**
 * Distort the image by grid buckles.
 */

public final class GridSineDistortion extends GLImageProcedure implements EffectMaker {
    public static final GridSineDistortion INSTANCE = new GridSineDistortion();

    public GridSineDistortion() {
        super(
            EffectParameters.imageSourceMapped.withFixedSize(),
            ColumnLayout.withSliderRange(-1.0, 1.0,
                ColumnLayout.withInnerRange(-10.0, 10.0,
                    ColumnLayout.withOuterRange(-1e4, 1e4,
                        EffectParameters.intensityParam.withValueOf(.15)
                    )
                )
            ).withScale(16.0),
            ColumnLayout.withInitialValue(
                .1,
                EffectParameters.modelTransformParam
            )
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.effectName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EditSession model
    ) {
        model.defineValue(this, "grid-sine-distortion");

        // The shader multiplies intensity by 10 and by the point's model-space position, so even
        // the light preset's 0.008 moves distant points visibly. The large preset uses a negative
        // value, which swaps where stretching and squeezing occur.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
            new Variant("default", "(grid-sine-distortion source1)", false, true, false, false, 52),
            new Variant("light", "(grid-sine-distortion source1 :intensity 0.008)", false, false, false, false, 60),
            new Variant("pointillism", "(grid-sine-distortion source1 :intensity 0.0117 :modelTransform (mat3 (vec3 0.0123 0.0 0.0) (vec3 0.0 0.0123 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
            new Variant("focus", "(grid-sine-distortion source1 :intensity 0.026924504076744925 :modelTransform (mat3 (vec3 0.007478656 0.0 0.0) (vec3 0.0 0.007478656 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60),
            new Variant("undulations", "(grid-sine-distortion source1 :intensity 0.003939586258169725 :modelTransform (mat3 (vec3 -9.335086E-9 -0.03218255 0.0) (vec3 0.03218255 -9.335086E-9 0.0) (vec3 0.026680628 -0.00912764 1.0)))", false, false, false, false, 60),
            new Variant("tiling", "(grid-sine-distortion source1 :intensity 0.2515724623498837 :modelTransform (mat3 (vec3 0.07483771 -0.07483771 0.0) (vec3 0.07483771 0.07483771 0.0) (vec3 2.1101918E-5 4.0177957E-4 1.0)))", false, false, false, false, 60),
            new Variant("warp", "(grid-sine-distortion source1 :intensity 0.24807507853862643 :modelTransform (mat3 (vec3 1.175277 -0.87219936 0.0) (vec3 0.87219936 1.175277 -0.0) (vec3 -0.004679707 0.010269366 1.0)))", false, false, false, false, 60),
            new Variant("large", "(grid-sine-distortion source1 :intensity -0.1135437200877279 :modelTransform (mat3 (vec3 -1.8580733E-8 -0.42507762 0.0) (vec3 0.42507762 -1.8580733E-8 0.0) (vec3 0.0015851476 0.0034942694 1.0)))", false, false, false, false, 60),
            new Variant("preview", "(grid-sine-distortion (test-chart) :modelTransform (mat3 (vec3 0.34 0.0 0.0) (vec3 0.0 0.34 -0.0) (vec3 0.2 -0.96 1.0)) :intensity 0.042)", false, false, false, true, 28)
        ));
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    /**
     * Points are mapped into model space, scaled by 1+delta about its origin and mapped back, so
     * the shift grows with distance from that origin.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // delta = 10*intensity*cos(pi*x)*cos(pi*y) is zero on every half-integer line and
        // alternates sign between neighboring integer points. With intensity 0.15 at v=(2,0),
        // delta is 1.5, so the source is read at (5,0) in model space. At v=(0.5,0) delta is 0 and
        // the point stays put, and the origin never moves.
        return "vec4 gridSineDistortion(vec2 uv, vec2 outPos, float intensity, mat3 modelTransform) {\n"
                + "    mat3 t = inverse(modelTransform);\n"
                + "    vec2 u = uv;\n"
                + "    vec2 v = tf(t, uv);\n"
                + "    \n"
                + "    float d = length(v);\n"
                + "\n"
                + "    float delta = 10.0*intensity * cos(v.x*PI) * cos(v.y*PI);\n"
                + "    u = tf(modelTransform,  v + delta*v);\n"
                + "\n"
                + "    \n"
                + "    return __source__(u);\n"
                + "}";
    }
}
