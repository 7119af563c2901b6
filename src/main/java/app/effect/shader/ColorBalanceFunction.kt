/*
 * A GL colour-balance effect. The shader samples the source, adds the red, green and blue
 * parameters to its channels, clamps each result to 0..1 and leaves alpha as it was. createEffect
 * registers this procedure as "color-balance" and then builds an effect from code that calls it.
 */
package app.effect.shader

import app.effect.GLImageProcedure
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.ui2.getClassName
import app.ui2.handleEffect
import billing.Availability
import expr.EffectParameters
import expr.Environment2

/** Colour balance: adds red, green and blue (each -1..1, 0 leaves the channel as it is) to the source's channels. */
object ColorBalanceFunction : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam.withName("red").withValueOf(0.0),
    EffectParameters.intensityParam.withName("green").withValueOf(0.0),
    EffectParameters.intensityParam.withName("blue").withValueOf(0.0),
), EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        // The name registered here is the one that the code string on the next line calls.
        effectModel.register(this, "color-balance")
        return effectModel.createCodeEffect("(color-balance source1)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)

    /**
     * For example, a source red of 0.8 with red 0.5 gives 1.3, which clamps to 1.0; with red -1 it
     * gives 0.0.
     */
    override fun getShaderSource(env: Environment2): String =
        "vec4 colorBalance(vec2 pos, vec2 outPos, float red, float green, float blue) {\n    vec4 col = __source__(pos);\n    return vec4(clamp(col.rgb + vec3(red, green, blue), 0.0, 1.0), col.a);\n}"
}
