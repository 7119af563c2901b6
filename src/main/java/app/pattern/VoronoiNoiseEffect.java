/*
 * Defines a Voronoi noise effect as GLSL. For each pixel, voronoiNoise sums the distance to the
 * nearest jittered feature point over several octaves and maps the averaged distance to a color
 * between color1 and color2. A threshold can optionally replace one end of that range with a
 * separate color. The constructor's parameters supply the octave count, the two colors, jitter
 * strength and seed, the threshold settings and a view transform. createEffect registers the maker
 * before building an effect from the same key.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import expr.EffectParameters;
import expr.Environment2;
import app.ui2.EffectMakerDefaults;
import billing.Availability;

public final class VoronoiNoiseEffect extends ShaderInputs implements EffectMaker {
    public final static VoronoiNoiseEffect INSTANCE = new VoronoiNoiseEffect();

    public VoronoiNoiseEffect() {
        // Variability and seed are grouped as random, and threshold and its color as extra. The
        // third color is renamed thresholdColor to match the shader argument, and the view
        // transform is given a scale of 0.1.
        super(EffectParameters.octavesParam.withDefault(1), EffectParameters.COLOR1, EffectParameters.COLOR2,
                EffectParameters.variabilityParam.inGroup("random").withDefault(1.0),
                EffectParameters.randomSeedParam.inGroup("random"),
                EffectParameters.thresholdParam.inGroup("extra").withDefault(0.0),
                EffectParameters.color3Param.withName("thresholdColor").withLabel("threshold color").withTag("threshold").inGroup("extra"),
                EffectParameters.viewTransformParam.withScale(0.1));
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Registration comes first because the expression on the next line names this same key.
        model.registerMaker(this, "voronoi-noise");
        return model.effectFromExpression("(voronoi-noise)");
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.handleEffect(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 ctx) {
        // Each octave rounds u to the nearest lattice point and scans the 5 by 5 block of
        // neighbours around it, each displaced by rand2relSeeded scaled by 2*variability, keeping
        // the smallest distance. Amplitudes halve per octave and noise is divided by their sum:
        // with 2 octaves, total is 1.5 and noise is (d0+0.5*d1)/1.5. Threshold 0 gives a plain
        // mix. Threshold -0.2 returns thresholdColor where noise is at least 0.8 and stretches the
        // rest by 1/0.8. Threshold 0.3 returns it where noise is at most 0.3 and maps 0.3..1 onto
        // 0..1.
        return "vec4 voronoiNoise(vec2 pos, vec2 outPos, mat3 viewTransform, int octaves, float variability, float randomSeed, vec4 color1, vec4 color2, float threshold, vec4 thresholdColor) {\n" +
                "    vec2 u = pos;\n" +
                "    mat2 transform = 2.1111*mat2(sin(1.), cos(1.), -cos(1.), sin(1.));\n" +
                "        \n" +
                "    float total = 0.;\n" +
                "    float noise = 0.0;\n" +
                "    float amplitude = 1.0;\n" +
                "\n" +
                "    for(int k=0; k<octaves; ++k) {\n" +
                "        vec2 v = floor(vec2(u.x+0.5, u.y+0.5));\n" +
                "        float closest = 1e9;\n" +
                "        for(int j=-2; j<=2; ++j) {\n" +
                "            for(int i=-2; i<=2; ++i) {\n" +
                "                vec2 point = vec2(v.x+float(i), v.y+float(j));\n" +
                "                vec2 displace = (rand2relSeeded(point, randomSeed) * variability)* 2.0;\n" +
                "                float distance = length(point+displace - u);\n" +
                "                if (distance < closest) {\n" +
                "                    closest = distance;\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        total += amplitude;\n" +
                "        noise += amplitude * closest;\n" +
                "        amplitude *= 0.5;\n" +
                "        u = u*2.0 + vec2(1.34, 2.55);\n" +
                "    }\n" +
                "    \n" +
                "    noise /= total;\n" +
                "    \n" +
                "    if (threshold==0.0) return mix(color1, color2, noise);\n" +
                "    else if (threshold<0.0) {\n" +
                "        if (noise >= 1.0 + threshold) {\n" +
                "            return thresholdColor;\n" +
                "        }\n" +
                "        else {\n" +
                "            return mix(color1, color2, (noise)/(1.0+threshold));\n" +
                "        }\n" +
                "    }\n" +
                "    else {\n" +
                "        if (noise <= threshold) {\n" +
                "            return thresholdColor;\n" +
                "        }\n" +
                "        else {\n" +
                "            return mix(color1, color2, (noise-threshold)/(1.0-threshold));\n" +
                "        }\n" +
                "    \n" +
                "    }\n" +
                "}\n";
    }
}
