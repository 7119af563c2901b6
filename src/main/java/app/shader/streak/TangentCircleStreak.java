/*
 * Defines the tangent-circle-streak effect, registered under that name with one source expression.
 * Its shader finds the circle through the transformed pixel that touches the x-axis at the origin.
 * It quantizes the pixel's angle on that circle into count steps and blends the source sampled at
 * the two step ends.
 */
package app.shader.streak;

import billing.Availability;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

public final class TangentCircleStreak extends GLImageProcedure implements EffectMaker {
    public static final TangentCircleStreak INSTANCE = new TangentCircleStreak();

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public TangentCircleStreak() {
        super(EffectParameters.imageSourceMapped, EffectParameters.countRange10000, EffectParameters.modelTransformParam, EffectParameters.offsetParam);
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.register(this, "tangent-circle-streak");
        return model.fromSource("(tangent-circle-streak source1)");
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel c) {
        ComposeHelpersKt.handleEffect(effect, c);
    }

    // GLSL source of the effect's shader function.
    @Override
    public final String getShaderSource(Environment2 env) {
        // h = |u|²/(2·u.y) is that circle's radius, because the centre (0, h) is then as far from
        // u as from the origin. For u = (2, 2), h = 2 and the angle is 0; with count 4 and offset
        // 0.5 the step ends are -π/4 and π/4 and k = 0.5, an even mix. When angle/au - offset is a
        // whole number, both ends coincide and k is 0.
        return "vec4 tangentCircleStreak(vec2 uv, vec2 outPos, int count, mat3 modelTransform, float offset) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    float h = dot(u, u)/(2.*u.y);\n    //float h = dot(uv, uv)/(2.*uv.y+sin(iTime)*4.);\n    vec2 c = vec2(0., h);\n    vec2 dv = u-c;\n    \n    float angle = atan(dv.y, dv.x);\n    float N = float(count);\n    float au = 2.*PI / N;\n    float a0 = (floor(angle/au-offset)+offset) * au;\n    float a1 = (ceil(angle/au-offset)+offset) * au;\n    float k = (angle-a0)/au;\n                \n    vec2 uv1 = tf(modelTransform, c + h*vec2(cos(a0), sin(a0)));\n    vec2 uv2 = tf(modelTransform, c + h*vec2(cos(a1), sin(a1)));\n    vec4 col0 = __source__(uv1);\n    vec4 col1 = __source__(uv2);\n    vec4 outCol = mix(col0, col1, k);\n    \n    return outCol;\n}            ";
    }
}
