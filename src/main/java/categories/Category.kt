package categories

import app.effect.GLImageProcedure
import app.effects2.EditSession
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.FishEyeEffect
import app.ui2.getClassName
import app.ui2.handleEffect
import billing.Availability
import expr.EffectParameters
import expr.Environment2

/**
 * The fisheye lens (FisheyeEffect's procedure, "fisheye"): inside the unit circle of the view
 * transform each point samples the source at its radius r raised to 1 + intensity, so the centre is
 * magnified and the rim stays in place. Where the lens squeezes the picture (toward the rim) the
 * output fades to highFreqColor, as the glass tiles do: from a squeeze of 2 / alpha on, fully at ten
 * times that. Outside the circle the image is unchanged. As a maker (listed in the hidden group) it binds "fisheye" for
 * the modifiers' FisheyeEffect and its effect is the first commit's FishEyeEffect; Pro, as FisheyeEffect is.
 */
object Category : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam,
    EffectParameters.highFreqColorParam,
    EffectParameters.viewTransformParam,
), EffectMaker {
    override fun createEffect(session: EditSession): Effect {
        session.defineValue(this, "fisheye")
        return FishEyeEffect(session)
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Pro

    override fun applyEffect(effect: Effect, session: EditSession) = handleEffect(effect, session)

    override fun isLocked(): Boolean = true

    override fun getShaderSource(env: Environment2): String =
        "vec4 fisheye(vec2 pos, vec2 outPos, float intensity, vec4 highFreqColor, mat3 viewTransform) {\n    vec2 u = tf(inverse(viewTransform), pos);\n    float r = length(u);\n    if (r >= 1.0 || r == 0.0) {\n        return __source__(pos);\n    }\n    vec4 col = __source__(tf(viewTransform, u * pow(r, intensity)));\n    float hf = 0.;\n    if (highFreqColor.a>0.) {\n        float hfThreshold = 2./highFreqColor.a;\n        hf = smoothstep(hfThreshold, hfThreshold*10.0, (1.0 + intensity) * pow(r, intensity));\n    }\n    return mergeColor(col, vec4(highFreqColor.rgb, hf));\n}"
}
