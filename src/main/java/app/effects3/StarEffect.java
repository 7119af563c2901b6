/*
 * Draws a GLSL star effect: count star shapes, one at the transformed centre and the rest at
 * seeded pseudo-random offsets, with their colored glow added onto the source image. The
 * constructor declares the parameters and defaults. createEffect registers the name "star" and
 * offers three presets keyed "0" to "2". getShaderSource supplies the shader function.
 */
package app.effects3;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import maps.MapUtils;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import tuples.Flow;

public final class StarEffect extends GLImageProcedure implements EffectMaker {

    public static final StarEffect INSTANCE = new StarEffect();

    public StarEffect() {
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityParam.withValueOf(0.5),
                EffectParameters.countParam.withValueOf(1),
                EffectParameters.blendParam.withValueOf(0.5),
                EffectParameters.templateParam.withName("center").withValueOf(0.5),
                EffectParameters.templateParam.withName("secondary").withValueOf(0.0),
                EffectParameters.thicknessParam.withValueOf(0.25),
                EffectParameters.randomSeedParam,
                EffectParameters.colorParam.withValueOf(DefaultShape.DEFAULT_COLOR),
                ColumnLayout.scaled(0.02, EffectParameters.modelTransformParam)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "star");
        // Preset "1" raises count to 50. Preset "2" raises center and secondary and replaces the
        // transform with a 0.05 uniform scale.
        return model.buildExpression(MapUtils.mapOf(new Flow("0", "(star source1)"), new Flow("1", "(star source1 :count 50)"),
                new Flow("2", "(star source1 :center 2.0 :secondary 1.0 :modelTransform (mat3-scale-uniform 0.05))")));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.defaultName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.handleEffect(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The first star is drawn before the loop at zero offset, so the loop starts at 1; count 1
        // draws one star, and so does count 0. Star i sits at an offset from rand2relSeeded scaled
        // by 30+2i, and is weighted by fract(4x+3y) of that offset, a value in [0,1). The final
        // mix works as in the halo: with blend 0.5 and a star luminance of at least 0.2, the
        // weight reaches 1.
        return "vec4 star(vec2 uv, vec2 outPos, int count, float intensity, float blend, float center, float secondary, float thickness, float randomSeed, vec4 color, mat3 modelTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n    \n    float lum = intensity * star(u, thickness*0.2, center, 1., secondary);\n    \n    for(int i=1; i<count; ++i) {\n        vec2 delta = rand2relSeeded(vec2(float(i)), randomSeed) * (30.0+float(i)*2.0);\n        lum += intensity * fract(delta.x*4.0+delta.y*3.0) * star(u+delta, thickness*0.2, center, 1., secondary);\n    }       \n    \n    \n    vec4 col = vec4(lum*vec3(color), color.a);           \n    vec4 bkgCol = __source__(uv);\n    float k1 = blend;\n    float k2 = 1.-blend;\n    vec4 outCol = mix(bkgCol, bkgCol+col, k2+k1*min(lum*k2*10., 1.));\n    return outCol;\n}            ";
    }
}
