/*
 * Defines the radial-streak effect, registered under that name with one source expression. Its
 * shader splits the plane around the transformed origin into count equal sectors. Within each
 * sector it stretches the middle part and snaps pixels near the sector edges onto the edge ray,
 * which draws radial streaks from the source.
 */
package app.shader.streak;

import billing.Availability;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

public final class RadialStreak extends GLImageProcedure implements EffectMaker {
    public static final RadialStreak INSTANCE = new RadialStreak();

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public RadialStreak() {
        super(EffectParameters.imageSourceMapped, EffectParameters.intensityUnit.withDefault(Double.valueOf(0.2d)), EffectParameters.countRange10000, EffectParameters.modelTransformParam.withUniformScale(Double.valueOf(1.0d)));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.register(this, "radial-streak");
        return model.fromSource("(radial-streak source1)");
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel c) {
        ComposeHelpersKt.handleEffect(effect, c);
    }

    // GLSL source of the effect's shader function.
    @Override
    public final String getShaderSource(Environment2 env) {
        // Angles are measured around the inverse-transformed origin, shifted by -PI/2, and the
        // exact centre returns the source unchanged. With count 4 and intensity 0.2, the sector is
        // ≈ 1.571 and the snap threshold is 0.628. So mang 0.1 snaps to the sector edge, while
        // mang 0.5 keeps its offset from the sector middle divided by 0.8. The middle 1.257
        // radians thus stretch to fill the whole sector.
        return "vec4 radialStreak(vec2 uv, vec2 outPos, float intensity, int count, mat3 modelTransform) {\n    mat3 inverseModelTransform = inverse(modelTransform);\n    vec2 u = (inverseModelTransform * vec3(uv, 1.0)).xy;\n    \n    float d = length(u);\n\n    if (d == 0.0) return __source__(uv);\n\n    float ang = acos(u.x/d);\n    if (u.y < 0.0) ang = PI2 - ang;\n\n    ang -= (PI/2.0);\n\n    float sector = PI2/float(count);\n    float streakAngle = intensity*sector;\n    float mang = mod(ang, sector);\n    float n = floor(ang/sector);\n    float sang;\n    if (abs(mang-sector/2.0)>(sector-streakAngle)/2.0) {\n        sang = PI_2 + (mang<=sector/2.0 ? n : n+1.0)*sector;\n    }\n    else {\n        float angleCompression = 1.0 - intensity;\n        sang = PI_2 + n*sector + sector/2.0 + (mang-sector/2.0)/angleCompression;\n    }\n    vec2 uv2 = (modelTransform * vec3(d*cos(sang), d*sin(sang), 1.0)).xy;\n    return __source__(uv2);\n}            ";
    }

    public final ProxyEffect tiered() {
        // Wraps this effect with the Plus availability tier through attachLicense.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
