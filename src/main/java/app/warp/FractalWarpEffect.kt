/*
 * Passes this procedure to register under the name fractal-warp, builds its effect as an
 * expression calling that name on source1, and supplies the GLSL that the name runs.
 */
package app.warp

import app.effect.GLImageProcedure
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.ui2.getClassName
import app.ui2.handleEffect
import billing.Availability
import expr.EffectParameters
import expr.Environment2

/** Fractal warp: moves each point by five octaves of sine waves, each twice the frequency and half the amplitude of the one before, scaled by intensity. */
object FractalWarpEffect : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam.withValueOf(0.05),
), EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        effectModel.register(this, "fractal-warp")
        // The name called here is the one registered just above, and source1 is its only image
        // argument.
        return effectModel.createCodeEffect("(fractal-warp source1)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)

    /**
     * Scales run 4, 8, 16, 32, 64 and amplitudes 1 down to 0.0625, so each offset component stays
     * within 1.9375; at the default intensity 0.05 a point moves by at most about 0.097. The 1.7
     * and 2.3 phase steps shift each octave apart.
     */
    override fun getShaderSource(env: Environment2): String =
        "vec4 fractalWarp(vec2 pos, vec2 outPos, float intensity) {\n    vec2 offset = vec2(0.0);\n    float scale = 4.0;\n    float amplitude = 1.0;\n    for (int i = 0; i < 5; i++) {\n        offset += amplitude * vec2(sin(scale * pos.y + 1.7 * float(i)), cos(scale * pos.x + 2.3 * float(i)));\n        scale *= 2.0;\n        amplitude *= 0.5;\n    }\n    return __source__(pos + intensity * offset);\n}"
}
