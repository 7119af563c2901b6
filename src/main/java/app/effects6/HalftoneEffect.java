/*
 * Produces a GPU halftone image. Each output pixel is mapped into a repeating pattern of dots, hex
 * dots, lines or concentric rings. Its brightness is then compared with a threshold that grows
 * with distance from the pattern cell's centre. Pixels above the threshold take color1 and the
 * rest take color2. HalftoneOptions supplies the style and sampling choices, and their integer
 * keys are exactly the values the shader's switch statements test. getExtraInputs provides the
 * four pattern functions that getShaderSource calls.
 */
package app.effects6;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;

import java.util.List;

public final class HalftoneEffect extends GLImageProcedure implements EffectMaker {
    public static final HalftoneEffect INSTANCE = new HalftoneEffect();

    public HalftoneEffect() {
        super(EffectParameters.imageSources,
                ColumnLayout.scaled(0.02, EffectParameters.modelTransformParam),
                ColumnLayout.bounded(-3.0, 3.0, EffectParameters.intensityParam).withDefault(Double.valueOf(1.0)),
                EffectParameters.smoothenParam,
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                HalftoneOptions.sampling,
                HalftoneOptions.style);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.attach(this, "halftone");
        return model.fromExpression("(halftone source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // Every pattern function returns the cell centre in xy and, in z, twice the distance from
        // that centre. For example, in patternDots the point u = (2.3, 4.1) rounds to centre (2,
        // 4) and gets a threshold of 2*sqrt(0.09+0.01), about 0.63. patternLines snaps only y,
        // producing horizontal bands. patternConcentricLines snaps the radius to the nearest
        // integer along the same direction, producing rings.
        return UiUtilsKt.listOfNonNull(new String[]{"vec3 patternHexDots(mat3 transform, vec2 uv) {\n" +
                "    vec2 u = tf(transform, uv);\n" +
                "    vec4 hex = hexCoords(u);\n" +
                "    float threshold = length(hex.xy)*2.0;\n" +
                "    return vec3(hex.zw, threshold);\n" +
                "}", "vec3 patternDots(mat3 transform, vec2 uv) {\n" +
                "    vec2 u = tf(transform, uv);\n" +
                "    vec2 center = round(u);\n" +
                "    float threshold = length(u-center)*2.0;\n" +
                "    return vec3(center, threshold);\n" +
                "}", "vec3 patternLines(mat3 transform, vec2 uv) {\n" +
                "    vec2 u = tf(transform, uv);\n" +
                "    vec2 center = vec2(u.x, round(u.y));\n" +
                "    float threshold = length(u-center)*2.0;\n" +
                "    return vec3(center, threshold);\n" +
                "}", "vec3 patternConcentricLines(mat3 transform, vec2 uv) {\n" +
                "    vec2 u = tf(transform, uv);\n" +
                "    float d = round(length(u));\n" +
                "    vec2 center = d * normalize(u);\n" +
                "    float threshold = length(u-center)*2.0;\n" +
                "    return vec3(center, threshold);\n" +
                "}"});
    }

    @Override
    public String getShaderSource(Environment2 environment2) {
        // With sampling 0, the cell centre is mapped back to image space, so a whole cell reads
        // one colour. Any other value samples at uv itself. When smoothen is above 0, an 11x11
        // grid (N = 5) with spacing r/5 is averaged and divided by 121. For example, luma 0.5
        // against threshold 0.63 at intensity 1 gives k = 0, so the pixel takes color2. Raising
        // intensity makes the thresholds larger, so fewer pixels pass. The output is merged over
        // the sampled colour rather than the unblurred source.
        return "vec4 halftone(vec2 uv, vec2 outPos, float smoothen, float intensity, mat3 modelTransform, vec4 color1, vec4 color2, int sampling, int style) {\n" +
                "    vec3 pattern;\n" +
                "    switch (style) {\n" +
                "        case 0: pattern = patternDots(inverse(modelTransform), uv); break;\n" +
                "        case 1: pattern = patternHexDots(inverse(modelTransform), uv); break;\n" +
                "        case 2: pattern = patternLines(inverse(modelTransform), uv); break;\n" +
                "        case 3: pattern = patternConcentricLines(inverse(modelTransform), uv); break;\n" +
                "    }\n" +
                "    \n" +
                "    float threshold = pattern.z * intensity;\n" +
                "    \n" +
                "    vec2 samplePos;\n" +
                "    \n" +
                "    switch (sampling) {\n" +
                "        case 0: samplePos = tf(modelTransform, pattern.xy); break;\n" +
                "        default: samplePos = uv; break;\n" +
                "    }\n" +
                "    \n" +
                "    vec4 color = vec4(0.0);\n" +
                "    if (smoothen>0.0) {\n" +
                "        int N = 5;\n" +
                "        float r = length(modelTransform[0].xy) * smoothen * 3.0;\n" +
                "        float step = r/float(N);\n" +
                "        for(int j=-N; j<=N; ++j) {\n" +
                "            for(int i=-N; i<=N; ++i) {\n" +
                "                color += __source__(samplePos + vec2(float(i), float(j)) * step);\n" +
                "            }\n" +
                "        }\n" +
                "        color /= float((2*N+1)*(2*N+1));\n" +
                "    }\n" +
                "    else {\n" +
                "        color = __source__(samplePos);\n" +
                "    }\n" +
                "    \n" +
                "    float k = luma(color.rgb)>threshold ? 1.0 : 0.0;\n" +
                "    \n" +
                "    vec4 outColor = mix(color2, color1, k);\n" +
                "    //vec4 bkgColor = __source__(uv);\n" +
                "    return mergeColor(color, outColor);\n" +
                "}            ";
    }
}
