package categories

import app.effect.GLImageProcedure
import expr.EffectParameters
import expr.Environment2

/**
 * The fisheye lens (FisheyeEffect's procedure, "fisheye"): inside the unit circle of the view
 * transform each point samples the source at its radius r raised to 1 + intensity, so the centre is
 * magnified and the rim stays in place. Where the lens squeezes the picture (toward the rim) the
 * output fades to highFreqColor, as the glass tiles do: from a squeeze of 2 / alpha on, fully at ten
 * times that. Outside the circle the image is unchanged.
 */
object Category : GLImageProcedure(
    EffectParameters.imageSourceMapped,
    EffectParameters.intensityParam,
    EffectParameters.highFreqColorParam,
    EffectParameters.viewTransformParam,
) {
    override fun getShaderSource(env: Environment2): String =
        "vec4 fisheye(vec2 pos, vec2 outPos, float intensity, vec4 highFreqColor, mat3 viewTransform) {\n    vec2 u = tf(inverse(viewTransform), pos);\n    float r = length(u);\n    if (r >= 1.0 || r == 0.0) {\n        return __source__(pos);\n    }\n    vec4 col = __source__(tf(viewTransform, u * pow(r, intensity)));\n    float hf = 0.;\n    if (highFreqColor.a>0.) {\n        float hfThreshold = 2./highFreqColor.a;\n        hf = smoothstep(hfThreshold, hfThreshold*10.0, (1.0 + intensity) * pow(r, intensity));\n    }\n    return mergeColor(col, vec4(highFreqColor.rgb, hf));\n}"
}
