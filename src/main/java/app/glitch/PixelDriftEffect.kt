package app.glitch

import app.effect.GLImageProcedure
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.ui2.getClassName
import app.ui2.handleEffect
import billing.Availability
import expr.EffectParameters
import expr.Environment2

/** Pixel drift: rows of four output pixels slide sideways, each by its own pseudo-random amount up to intensity/2. */
object PixelDriftEffect : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam.withValueOf(0.1),
), EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        effectModel.register(this, "pixel-drift")
        return effectModel.createCodeEffect("(pixel-drift source1)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)

    override fun getShaderSource(env: Environment2): String =
        "vec4 pixelDrift(vec2 pos, vec2 outPos, float intensity) {\n    float row = floor(outPos.y / 4.0);\n    float drift = fract(sin(row * 12.9898) * 43758.5453) - 0.5;\n    return __source__(pos + vec2(intensity * drift, 0.0));\n}"
}
