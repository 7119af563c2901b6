/*
 * Defines the parabolic-streak effect, registered under that name with a single source expression.
 * Its shader undoes modelTransform, maps each pixel to one point on the vertical axis and samples
 * the source there. Pixels with the same scaled distance from the origin therefore share a colour.
 */
package app.shader.streak;

import billing.Availability;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import app.compose.ColumnLayout;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

public final class ParabolicStreak extends GLImageProcedure implements EffectMaker {
    public static final ParabolicStreak INSTANCE = new ParabolicStreak();

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public ParabolicStreak() {
        // Offset is exposed on -10..10 and scales how strongly the pixel's y position shrinks the
        // distance.
        super(EffectParameters.imageSourceMapped, EffectParameters.countRange10000, EffectParameters.modelTransformParam, ColumnLayout.withRange(-10.0, 10.0, EffectParameters.offsetParam));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.register(this, "parabolic-streak");
        return model.fromSource("(parabolic-streak source1)");
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel c) {
        ComposeHelpersKt.handleEffect(effect, c);
    }

    // GLSL source of the effect's shader function.
    @Override
    public final String getShaderSource(Environment2 env) {
        // h is the distance from the origin divided by 1 + offset·u.y, and the sample lies at (0,
        // 2h) mapped back through modelTransform. For u = (3, 4), offset 0 samples (0, 10), while
        // offset 0.1 gives h ≈ 3.57 and samples (0, 7.14).
        return "vec4 parabolicStreak(vec2 uv, vec2 outPos, int count, mat3 modelTransform, float offset) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    float h = length(u)/(1. + offset*u.y);\n    vec2 c = vec2(0., h);\n    vec2 dv = u-c;\n    vec2 uv2 = vec2(0., 2.*h);\n    \n    vec4 outCol = __source__(tf(modelTransform, uv2));\n    \n    return outCol;\n}            ";
    }
}
