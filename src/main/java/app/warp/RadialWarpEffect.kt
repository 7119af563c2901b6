/*
 * Registers this procedure as radial-warp, builds its effect as a call on source1, and supplies
 * the GLSL. Besides intensity, the procedure takes the model transform, which places the unit
 * circle.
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

/** Radial warp: inside the unit circle of model space each point is pushed along its radius (d becomes d^(1+intensity)); outside, the image is unchanged. */
object RadialWarpEffect : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam.withValueOf(0.5),
    EffectParameters.modelTransformArea,
), EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        effectModel.register(this, "radial-warp")
        return effectModel.createCodeEffect("(radial-warp source1)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)

    /**
     * Scaling u by d^intensity makes its length d^(1+intensity). At intensity 0.5, a point at d =
     * 0.25 samples at 0.125, which magnifies the centre. A point at d = 1 maps to 1, so the rim
     * meets the untouched outside; d = 0 returns early.
     */
    override fun getShaderSource(env: Environment2): String =
        "vec4 radialWarp(vec2 pos, vec2 outPos, float intensity, mat3 modelTransform) {\n    vec2 u = tf(inverse(modelTransform), pos);\n    float d = length(u);\n    if (d >= 1.0 || d == 0.0) {\n        return __source__(pos);\n    }\n    return __source__(tf(modelTransform, u * pow(d, intensity)));\n}"
}
