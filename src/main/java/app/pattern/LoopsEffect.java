/*
 * Draws glowing rings scattered over a hexagonal grid. The main GLSL function starts from black or
 * the optional input image and calls the helper layer layerCount times. After each pass it
 * transforms the coordinates by the inverse model transform, so later layers land at successively
 * transformed positions. Each layer draws count jittered rings per cell, with hard cores, optional
 * glow falloff and random per-ring tints. getProVersion wraps this maker as a Pro proxy.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import app.compose.ColumnLayout;
import billing.Availability;
import ranges.Range;
import util.ListUtils;

import java.util.List;

public final class LoopsEffect extends ShaderInputs implements EffectMaker {

    public static final LoopsEffect INSTANCE = new LoopsEffect();

    /**
     * countParam defaults to 10 with a 1 to 30 range, and layerCount defaults to 3 with an integer
     * range of 1 to 50. Both become nested loop bounds in the shader, so per-pixel work grows with
     * their product.
     */
    private static Object[] createInputs() {
        return new Object[]{
                EffectParameters.imageSourceMapped.withType(OptionalValueSignatureAlt.DEFAULT)
                        .withValueOf(UnspecifiedValue.INSTANCE),
                EffectParameters.countParam.withValueOf(10).withPoint(new Range(1.0, 30.0)),
                ColumnLayout.withIntRange(1.0, 50.0, EffectParameters.layerCountParam.withValueOf(3)),
                EffectParameters.offsetParam.withValueOf(0.4),
                EffectParameters.thicknessParam.withValueOf(0.1),
                EffectParameters.randomSeedParam,
                EffectParameters.variabilityUnitParam,
                EffectParameters.colorParam,
                EffectParameters.colorVariabilityParam.withValueOf(1.0),
                ColumnLayout.withRange(0.0, 100.0, EffectParameters.glowParam.withValueOf(1.0)),
                ColumnLayout.withRange(0.0, 100.0, EffectParameters.neonParam.withValueOf(1.0)),
                EffectParameters.aspectRatioParam,
                EffectParameters.modelTransformParam,
        };
    }

    public LoopsEffect() {
        super(createInputs());
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // Unlike a preset list, this yields a single code effect that calls loops with no keyword
        // overrides.
        model.defineValue(this, "loops");
        return model.createCodeEffect("(loops)");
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // Each cell gets a base center from its rounded id and the seed, plus a radius of (1.5 -
        // offset) minus up to 0.5. The default offset of 0.4 therefore gives radii in (0.6, 1.1].
        // Ring i shifts that center by offset times its own random pair. A pixel within T =
        // thickness*0.1 of the ring (0.01 by default) is opaque. Beyond that, the glow alpha is
        // scaled by T/d*0.75, which is 0.25 at d = 0.03. neon is added to every colour channel of
        // the ring.
        return ListUtils.singletonListOf("\n" +
                "vec4 layer(vec2 uv, vec4 col, int count, float offset, float thickness, float glow, float neon, float randomSeed, float variability, float colorVariability, vec4 color) {\n" +
                "    //vec4 col = vec4(0., 0., 0., 1.);\n" +
                "    \n" +
                "    float D = offset;\n" +
                "    float T = thickness*0.1;\n" +
                "    float MAXR = 1.5;\n" +
                "    vec4 hex = hexCoords(uv);\n" +
                "    vec2 id = floor(hex.zw*100.+.5);\n" +
                "    uv = hex.xy * 15.;\n" +
                "    vec2 relCenter = (rand2relSeeded(id, randomSeed)) * 6.;\n" +
                "    float radius = (MAXR-D) - 0.5*fract((relCenter.x+relCenter.y)*11.);\n" +
                "    for(int i=0; i<count; ++i) {\n" +
                "        float k = float(i);\n" +
                "        vec2 rnd = rand2relSeeded(id+k, randomSeed);\n" +
                "        vec2 c = relCenter + D * rnd;\n" +
                "        float d = abs(length(uv-c)-radius);\n" +
                "        float alpha = 0.;\n" +
                "        if (d<T) alpha = 1.;\n" +
                "        else if (glow>0.0) alpha = smoothstep(T*(10.*glow), T*(5.*glow), d) *  T/d * .75;\n" +
                "        \n" +
                "//        vec3 colLoop = mix(color, vec3(rnd+.5, fract(rnd.x*4.434+rnd.y*7.565)), colorVariability);\n" +
                "        vec3 colLoop = color.rgb + vec3(rnd, fract(rnd.x*4.434+rnd.y*7.565)-.5)*colorVariability;\n" +
                "        if (alpha>0.) col = mergeColor(col, vec4(colLoop+neon, alpha));\n" +
                "    }\n" +
                "    return col;\n" +
                "}\n" +
                "        ");
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // The inverse is computed once, outside the loop. bkg stays opaque black unless an input
        // image is present, and that image is sampled at outPos rather than uv. Layer i is drawn
        // at uv transformed i times by the inverse, over everything drawn before it.
        return "vec4 loops(vec2 uv, vec2 outPos, int count, int layerCount, mat3 modelTransform, vec4 color, float colorVariability, float glow, float neon, float thickness, float offset, float randomSeed, float variability, int source_specified) {\n" +
                "    mat3 inverseModelTransform = inverse(modelTransform);\n" +
                "        \n" +
                "    vec4 bkg = vec4(0., 0., 0., 1.);\n" +
                "    if (source_specified==1) {\n" +
                "        bkg = __source__(outPos);\n" +
                "    }\n" +
                "    vec4 col = bkg;\n" +
                "    \n" +
                "    for(int i=0; i<layerCount; ++i) {        \n" +
                "        col = layer(uv, col, count, offset, thickness, glow, neon, randomSeed, variability, colorVariability, color);\n" +
                "        uv = tf(inverseModelTransform, uv);\n" +
                "    }\n" +
                "    \n" +
                "    return col;\n" +
                "}";
    }

    public final ProxyEffect getProVersion() {
        return ComposeHelpersKt.createProxy(this, Availability.Pro);
    }
}
