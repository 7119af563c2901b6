package categories

import app.effect.GLImageProcedure
import expr.EffectParameters
import expr.Environment2

/**
 * The fisheye lens (FisheyeEffect's procedure, "fisheye"): inside the unit circle of the view
 * transform each point samples the source at its radius r raised to 1 + intensity, so the centre is
 * magnified and the rim stays in place; where the lens squeezes the picture (toward the rim) the
 * output turns to highFreqColor, as fine detail cannot be shown there. Outside the circle the image
 * is unchanged.
 */
object Category : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam,
    EffectParameters.colorOutParam.withName("highFreqColor").withSeed("High frequency"),
    EffectParameters.viewTransformParam,
) {
    override fun getShaderSource(env: Environment2): String =
        "vec4 fisheye(vec2 pos, vec2 outPos, float intensity, vec4 highFreqColor, mat3 viewTransform) {\n    vec2 u = tf(inverse(viewTransform), pos);\n    float r = length(u);\n    if (r >= 1.0 || r == 0.0) {\n        return __source__(pos);\n    }\n    float squeeze = (1.0 + intensity) * pow(r, intensity);\n    vec4 color = __source__(tf(viewTransform, u * pow(r, intensity)));\n    return mix(color, highFreqColor, clamp((squeeze - 1.0) / max(intensity, 1.0), 0.0, 1.0));\n}"
}
