/*
 * Bends the source with a cosine wave along a transformed axis. The wave can be damped away from
 * the centre line and shaded by its slope. The constructor declares intensity, dampening, lighting
 * and the model transform. createEffect registers the name with a default and a preview variant.
 * getShaderSource supplies the GLSL function.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class WavesEffect extends GLImageProcedure implements EffectMaker {
    public static final WavesEffect INSTANCE = new WavesEffect();

    public WavesEffect() {
        // Intensity defaults to 1.0 and the model transform scale to 0.1.
        super(imageSourceMapped.withFixedSize(),
                intensityScaled.withValueOf(Double.valueOf(1.0)),
                dampeningTemplateParam,
                lightingParam,
                ColumnLayout.withDefaultScale(0.1, modelTransformParam)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.register(this, "waves");
        return model.effectWithVariants(UiUtilsKt.listOf(new Variant[]{new Variant("default", "(waves source1)", false, true, false, false, 52),
                new Variant("preview",
                "(waves (image-view  :image (smooth-hatch  :viewTransform (mat3 (vec3 -2.0872670000000003E-9 0.04775110300000001 0.0 ) (vec3 -0.04775110300000001 -2.0872670000000003E-9 0.0 ) (vec3 0.0 0.0 1.0 ) ) :procedural #t)))",
                false, false, false, true, 28)}));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.configure(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // v is the pixel in pattern space; its y moves by intensity*cos(v.x)*d before being mapped
        // back. Dampening 0 leaves d at 1. Otherwise d is a smoothstep on |v.x| with edges
        // 5/dampening and 0.5/dampening, which are 5 and 0.5 for dampening 1. When lighting is
        // positive, screen-space derivatives of the offset give a slope. Brightness then becomes 1
        // plus lighting times that slope's dot product with the model's x axis, and alpha is left
        // as it is.
        return "vec4 waves(vec2 uv, vec2 outPos, float intensity, float dampening, float lighting, mat3 modelTransform) {\n    //float intensity = dot(modelTransform[2].xy, mat2(modelTransform)*vec2(0., 1.)) / length(modelTransform[0].xy);\n\n    vec2 v = tf(inverse(modelTransform), uv);\n    float d = dampening==0.0 ? 1.0 : smoothstep(5.0/dampening, 0.5/dampening, abs(v.x));\n    vec2 w = vec2(v.x, v.y + intensity * cos(v.x) * d); \n    vec2 u = tf(modelTransform,  w);\n         \n    vec4 outCol = __source__(u);\n    \n    if (lighting>0.0) {\n        float offset = intensity * cos(v.x) * d;\n        vec2 grad = vec2(dFdx(offset)/dFdx(uv.x), dFdy(offset)/dFdy(uv.y)) ;\n        float light = 1. + lighting * dot(grad, (mat2(modelTransform) * vec2(1., 0.)));\n        outCol.rgb *= light;\n    }\n    \n    return outCol;\n}";
    }
}
