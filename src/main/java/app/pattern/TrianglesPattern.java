/*
 * Defines a pattern effect that scatters randomly shaped, randomly colored triangles over a solid
 * base color. The constructor sets the inputs, with a triangle-layer count defaulting to 30, a
 * color and a random seed. createEffect registers the name "triangles" and calls it, and
 * getShaderSource holds the GLSL.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class TrianglesPattern extends ShaderInputs implements EffectMaker {
    public static final TrianglesPattern INSTANCE = new TrianglesPattern();

    public TrianglesPattern() {
        super(
            EffectParameters.countCount.withValueOf(30),
            EffectParameters.colorParam.withValueOf(DefaultShape.defaultColor),
            EffectParameters.randomSeedParam
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "triangles");
        return model.createCodeEffect("(triangles)");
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
    public String getShaderSource(Environment2 env) {
        // The loop runs count times, once per layer. Each layer shifts uv by a seeded offset of up
        // to about 200 units and halves the scale, so each grid cell spans two units of uv. Inside
        // each cell, three seeded points around the center form one triangle. A hit replaces col
        // with 0.5 plus a random color, so a later layer overwrites an earlier one. A pixel hit by
        // no layer, or any pixel when count is 0, keeps the base color.
        return """
vec4 triangles(vec2 uv, vec2 outPos, vec4 color, int count, float randomSeed) {
    vec3 col = color.rgb;
   \s
    float size = 1.;
    float N = float(count);
   \s
    for(float i=0.; i<N; ++i) {
        vec2 offset = rand2relSeeded(vec2(i*10., i+2.221), randomSeed) - .5;
        vec2 u = (uv + 200.*offset)*.5;
        vec2 id = floor(u);
        vec2 center = id + 0.5;
        vec2 rnd = rand2relSeeded(id, randomSeed);
        vec2 rnd2 = rand2relSeeded(vec2(id.x*1.15, id.y*2.55), randomSeed);
        vec2 a = center + size*(rnd);
        vec2 b = center + size*(fract(rnd*10.) - 0.5);
        vec2 c = center + size*(rnd2);

        if (inTriangle(u, a, b, c)) {
            col = 0.5+vec3(rnd, rnd2.x);
        }
    }

    return vec4(col, 1.);
}""";
    }
}
