/*
 * Builds a wave-band pattern: the plane is cut into horizontal bands whose edges are sine curves,
 * and each band is tinted differently. createEffect offers four presets, and the three named ones
 * change the model and view transforms, with tempest also setting colour, seed and colour
 * variability. genWaves derives scale, phase and band spacing from the inverted model transform.
 * It then asks getIndexRange which band indices can reach the pixel and tests them in ascending
 * order with wave. getColor tints the band found.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;

public final class GenWaves extends ShaderInputs implements EffectMaker {
    public static final GenWaves INSTANCE = new GenWaves();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "gen-waves");
        Variant[] varArr = new Variant[4];
        varArr[0] = new Variant("default", "(gen-waves)", false, true, false, false, 52);
        varArr[1] = new Variant("hills", "(gen-waves :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 -0.0) (vec3 0.079589844 -1.7956816 1.0)) :variability 0.3093250215970553 :viewTransform (mat3 (vec3 0.73611647 -0.0 0.0) (vec3 0.0 0.73611647 -0.0) (vec3 -0.61185527 9.4116335 1.0)))", false, false, false, false, 60);
        varArr[2] = new Variant("tempest", "(gen-waves :modelTransform (mat3 (vec3 2.661233 0.0 0.0) (vec3 0.0 2.661233 -0.0) (vec3 0.145919 -5.043155 1.0)) :variability 0.17203186035156254 :viewTransform (mat3 (vec3 0.73460144 -0.0 0.0) (vec3 0.0 0.73460144 -0.0) (vec3 -0.15157914 14.336887 1.0)) :colorVariability 0.46602886493389334 :randomSeed -34.081317608173066 :color (rgba 0.2784314 0.4862745 0.6431373 1.0))", false, false, false, false, 60);
        varArr[3] = new Variant("pattern", "(gen-waves :modelTransform (mat3 (vec3 1.0 0.0 -0.0) (vec3 -0.0 1.0 0.0) (vec3 3.1132812 -2.5193138 1.0)) :viewTransform (mat3 (vec3 0.6100069 0.0 -0.0) (vec3 -0.0 0.6100069 0.0) (vec3 0.12738025 -0.41160446 1.0)))", false, false, false, false, 60);
        return model.buildExpressionFromList(h6.a_2.F0(varArr));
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
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public GenWaves() {
        super(EffectParameters.variabilityUnitParam, EffectParameters.colorParam.withValueOf(DefaultShape.waveColor), EffectParameters.colorVariabilityParam, EffectParameters.randomSeedParam, EffectParameters.modelTransformParam);
    }

    @Override
    public List getExtraInputs() {
        // regularity = 0.25/(variability+1e-6), so 1/regularity is about 4*variability, and the
        // 1e-6 keeps the division finite at 0. getIndexRange uses the largest amplitude wave can
        // reach, (0.1+0.1/regularity)/scale, and returns the indices whose base line i*k-1 lies
        // within that amplitude of y. For example, scale 1, height 0 and variability 0.5 give amp
        // 0.3 and k 0.1, so y 0.05 yields floor(0.75/0.1)=7 to ceil(1.35/0.1)=14. wave offsets
        // each band's phase, frequency and amplitude by sines of i scaled by 1/regularity.
        String[] elements = {"vec2 getIndexRange(float y, float scale, float height, float variability) {\n" +
                "    float z = scale;\n" +
                "    float regularity = 0.25/(variability+1e-6);\n" +
                "    float amp = (0.1 + 0.1 / regularity) / z;\n" +
                "    float k = 0.1+height;\n" +
                "    float y1 = y + 1.0-amp;\n" +
                "    float y2 = y + 1.0+amp;\n" +
                "    return vec2(floor(y1/k), ceil(y2/k));\n" +
                "}", "float wave(float i, float x, float scale, float phase, float height, float variability) {\n" +
                "    float z = scale;\n" +
                "    float regularity = 0.25/(variability+1e-6);\n" +
                "    float p = phase*i + sin(i*1.5)*10.0 / regularity;\n" +
                "    float freq = (6.0 + 0.0009*sin(i*4.) / regularity) * z;\n" +
                "    float amp = (0.1 + 0.1*sin(i*10.15) / regularity) / z;\n" +
                "    float k = 0.1+height;\n" +
                "    return  i*k - 1.0 + amp*sin(freq*x + p);\n" +
                "}", "vec3 getColor(float k, vec3 base, float variability) {\n" +
                "    return base + variability * vec3(cos(k*10.0), sin(k*7.4), sin(k*14.0+1.0));\n" +
                "}\n"};
        return h6.a_2.F0(elements);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Y is uv.y negated through yinv. With the identity model transform, scale is 1, phase 0
        // and height 0, so band base lines sit k = 0.1 apart. The loop returns band i for the
        // first index whose curve lies above Y, and falls back to the plain colour if no index in
        // range qualifies. The step counter stops the loop after 102 passes. With colorVariability
        // 0, getColor adds nothing and every band is the base colour; alpha always comes from
        // color.
        return "vec4 genWaves(vec2 uv, vec2 outPos, vec4 color, float colorVariability, float randomSeed, float variability, mat3 modelTransform) {\n" +
                "    float yinv = -1.0; // set to 1.0 to flip Y\n" +
                "    float N = 24.0;\n" +
                "    mat3 m = inverse(modelTransform);\n" +
                "    float scale = length(m[0].xy);\n" +
                "    float phase = m[2].x;\n" +
                "    float height = -yinv * m[2].y*0.05;\n" +
                "    float Y = yinv*uv.y;\n" +
                "    vec2 range = getIndexRange(Y, scale, height, variability);\n" +
                "\n" +
                "    int step = 0;\n" +
                "    for(float i=range.x; i<=range.y; ++i) {\n" +
                "        if (Y < wave(i, uv.x, scale, phase, height, variability*variability)) {\n" +
                "            return vec4(getColor(6.89 + randomSeed*0.1 + 0.1*colorVariability*i /*+ uv.x*0.08*/, color.rgb, .5*colorVariability), color.a);\n" +
                "        }\n" +
                "        if ((step++) > 100) break;\n" +
                "    }\n" +
                "\n" +
                "    return color;\n" +
                "}\n";
    }
}
