/*
 * Shifts each pixel by independent sine waves along the x and y axes of the model space that the
 * model transform sets. createEffect registers grid-sine-distortion2 with a default and a preview
 * expression, and getShaderSource returns the GLSL.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;

/**
 * Distort the image by sine waves along a grid.
 */

public final class GridSineDistortion2 extends GLImageProcedure implements EffectMaker {
    public static final GridSineDistortion2 INSTANCE = new GridSineDistortion2();
    public GridSineDistortion2() {
        super(
            EffectParameters.imageSourceMapped.withFixedSize(),
            ColumnLayout.withSliderRange(-1., 1.,
                ColumnLayout.withInnerRange(-1., 1.,
                    ColumnLayout.withOuterRange(-1e4, 1e4,
                        EffectParameters.intensityParam.withValueOf(.05)
                    )
                )
            ),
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
        model.defineValue(this, "grid-sine-distortion2");

        // Only default and preview are offered, and preview runs on the test-chart image.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
            new Variant("default", "(grid-sine-distortion2 source1)", false, true, false, false, 52),
            new Variant("preview", "(grid-sine-distortion2 (test-chart) :modelTransform (mat3 (vec3 0.34 0.0 0.0) (vec3 0.0 0.34 -0.0) (vec3 0.2 -0.96 1.0)) :intensity 0.042)", false, false, false, true, 28)
        ));
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    public ProxyEffect getProduct() {
        // The proxy product is tied to the Pro tier.
        return EffectMakerDefaults.proxyProduct(this, Availability.Pro);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Unlike grid-sine-distortion, the offset is added rather than scaled by position: delta =
        // intensity*100*(sin x, sin y), which repeats every 2*pi model units. The default 0.05
        // gives an amplitude of 5, so at v=(pi/2, 0) the sample moves from about (1.57,0) to
        // (6.57,0) before mapping back. The preview's 0.042 gives an amplitude of 4.2.
        return "vec4 gridSineDistortion2(vec2 uv, vec2 outPos, float intensity, mat3 modelTransform) {\n"
                + "    mat3 t = inverse(modelTransform);\n"
                + "    vec2 u = uv;\n"
                + "    vec2 v = tf(t, uv);\n"
                + "    \n"
                + "    float d = length(v);\n"
                + "\n"
                + "    vec2 delta = intensity * 100.0 * vec2(sin(v.x), sin(v.y));\n"
                + "    u = tf(modelTransform,  v + delta);\n"
                + "\n"
                + "    \n"
                + "    return __source__(u);\n"
                + "}";
    }
}
