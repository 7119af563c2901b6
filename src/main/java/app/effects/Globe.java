/*
 * Bulges or pinches the image inside a rounded shape whose outline is set by an exponent, with an
 * optional shadow band along that outline. The constructor fixes the parameters and their
 * defaults. createEffect registers the symbol globe and lists preset expressions. getShaderSource
 * returns the GLSL that remaps each pixel through the model transform, rescales points inside the
 * shape and blends in the shadow color, while naming and applying effects go through
 * EffectMakerDefaults.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import ranges.Range;
import app.ui2.EffectMakerDefaults;

/**
 * Dilate and (or) distort a sphere in the center.
 */

public final class Globe extends GLImageProcedure implements EffectMaker {
    public static final Globe INSTANCE = new Globe();

    public Globe() {
        // Power is limited to 0..1000 with default 2. Shadows starts at 0.0, which leaves both
        // shadow branches of the shader off. The shadow color defaults to half-transparent black,
        // so a full shadow darkens by at most half. The model transform area starts at 0.75.
        super(
            EffectParameters.imageSourceMapped.withFixedSize(),
            ColumnLayout.withSliderRange(-1., 1.,
                ColumnLayout.withOuterRange(-10., 10.,
                    ColumnLayout.withInnerRange(-2., 2.,
                        EffectParameters.intensityParam.withValueOf(.15)
                    )
                )
            ),
            EffectParameters.powerParam.withPoint(
                new Range(0., 1_000.)
            ).withDefaultMode().withValueOf(2.0),
            EffectParameters.templateShadowsParam
                .withValueOf(0.0)
                .withRandomOffset()
                .withReplacedTags("shadow"),
            EffectParameters.colorShadowParam.withValueOf(
                new Color2(0f, 0f, 0f, .5f)
            ).withReplacedTags("shadow"),
            ColumnLayout.withInitialValue(
                .75,
                EffectParameters.modelTransformArea
            ),
            EffectParameters.shadowTransformParam.withReplacedTags("shadow")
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
        // Registers globe, the symbol every expression below starts with.
        model.defineValue(this, "globe");

        // The presets exercise the shader's modes. Negative :shadows shades inside the outline and
        // positive shades outside it. :power 5 squares the outline and 0.5 pinches it into a star.
        // Only shadow out sets the third flag and only preview the fourth.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
                new Variant(
                    "default",
                    "(globe source1)",
                    false,
                    true,
                    false,
                    false,
                    52
                ),
                new Variant(
                    "shadow in",
                    "(globe source1 :shadows -0.32)",
                    false,
                    false,
                    false,
                    false,
                    60
                ),
                new Variant(
                    "shadow out",
                    "(globe source1 :shadows 0.2922045898437499 :shadowTransform (mat3 (vec3 1.0 -0.0 0.0) (vec3 0.0 1.0 -0.0) (vec3 -0.0107421875 0.17214632 1.0)) :intensity 0.7294717172475957)",
                    false,
                    false,
                    true,
                    false,
                    44
                ),
                new Variant(
                    "squircle",
                    "(globe source1 :power 5.0)",
                    false,
                    false,
                    false,
                    false,
                    60
                ),
                new Variant(
                    "star",
                    "(globe source1 :intensity 0.2 :power 0.5)",
                    false,
                    false,
                    false,
                    false,
                    60
                ),
                new Variant(
                    "preview",
                    "(globe (smooth-hatch  :viewTransform (mat3 (vec3 -5.2659552E-9 0.12047101 0.0) (vec3 -0.12047101 -5.2659552E-9 0.0) (vec3 0.0 0.0 1.0))) :modelTransform (mat3 (vec3 0.53727704 0.0 0.0) (vec3 -0.0 0.53727704 0.0) (vec3 0.0 0.0 1.0)))",
                    false,
                    false,
                    false,
                    true,
                    28
                )
            )
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    /**
     * The sign of shadows picks the branch: negative shades only points inside the shape, positive
     * only points outside it, and zero skips both and leaves kShadow at 0. Its magnitude is the
     * smoothstep edge measured from ds-1 = 0, so it sets how far the band reaches from the
     * outline.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // Inside the shape (d<1), hh = sqrt(1-d^2) and v is scaled by 1 - (1+hh)*intensity/hh
        // before being mapped back by modelTransform. Intensity 0.15 gives 0.7 at d=0 and 0.6 at
        // d=0.8, so positive intensity magnifies and the factor drops steeply as d nears 1; hh !=
        // 0 guards that division. Outside the shape u stays uv. ds is the power-norm of v in
        // shadow space: p=2 and vs=(0.6,0.8) give ds=1, on the outline. The final mix keeps the
        // source alpha and scales the shading by colorShadow.a.
        return "vec4 globe(vec2 uv, vec2 outPos, float intensity, float power, float shadows, vec4 colorShadow, mat3 modelTransform, mat3 shadowTransform) {\n"
                + "    mat3 t = inverse(modelTransform);\n"
                + "    vec2 u = uv;\n"
                + "    vec2 v = tf(t, uv);\n"
                + "    \n"
                + "    float d = measure(v, power);\n"
                + "    float kShadow = 0.0;\n"
                + "    \n"
                + "    if (d<1.0) {\n"
                + "        float hh = sqrt(1.0 - d*d);\n"
                + "        if (hh != 0.0) {        \n"
                + "            float h = 1.0 + hh;\n"
                + "            float s = (- d * intensity) / hh;\n"
                + "            float dilation = 1.0 - (h * intensity)/hh;\n"
                + "    \n"
                + "            u = tf(modelTransform,  dilation*v).xy;\n"
                + "        }\n"
                + "        if (shadows<0.0) {\n"
                + "            vec2 vs = tf(inverse(shadowTransform), v);\n"
                + "            float ds = pow(pow(abs(vs.x), power) + pow(abs(vs.y), power), 1.0/power);\n"
                + "            kShadow = 1.0*smoothstep(shadows, 0., ds-1.0);\n"
                + "        }\n"
                + "    }         \n"
                + "    else if (shadows>0.0) {\n"
                + "        vec2 vs = tf(inverse(shadowTransform), v);\n"
                + "        float ds = pow(pow(abs(vs.x), power) + pow(abs(vs.y), power), 1.0/power);\n"
                + "        kShadow = 1.0*smoothstep(shadows, 0., ds-1.0);\n"
                + "    }\n"
                + "    \n"
                + "    vec4 col = __source__(u);\n"
                + "    return mix(col, vec4(colorShadow.rgb, col.a), kShadow*colorShadow.a);\n"
                + "}";
    }
}
