/*
 * Registers this procedure as warp-map, builds its effect as a call with two image arguments, and
 * supplies the GLSL, which samples the map before the image.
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

/** Warp by a map: the red and green channels of source2 (0.5 meaning no move) shift where source1 is sampled, scaled by intensity. */
object WarpMapEffect : GLImageProcedure(
    EffectParameters.source1Mapped,
    EffectParameters.source2Mapped,
    EffectParameters.intensityParam.withValueOf(0.1),
), EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        effectModel.register(this, "warp-map")
        // Both arguments are source1, so the image starts as its own map.
        return effectModel.createCodeEffect("(warp-map source1 source1)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)

    /**
     * (map.rg - 0.5) * 2 spans -1 to 1. At intensity 0.1, red 1.0 moves the sample 0.1 to the
     * right and red 0 moves it 0.1 to the left.
     */
    override fun getShaderSource(env: Environment2): String =
        "vec4 warpMap(vec2 pos, vec2 outPos, float intensity) {\n    vec4 map = __source2__(pos);\n    return __source1__(pos + intensity * (map.rg - 0.5) * 2.0);\n}"
}
