/*
 * Provides a portals image effect. The constructor fixes its parameters and their defaults.
 * createEffect registers the effect under the name "portals" and builds an expression that calls
 * it on source1. getShaderSource supplies the GLSL function of that same name. That shader keeps
 * pulling the sample point through the inverse model transform until the point lands near a cell
 * border or the step count runs out, then samples the source there and fogs the color by how many
 * steps were taken.
 */
package app.fractal;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import core.Flow;
import expr.EffectParameters;
import expr.Environment2;
import maps.MapUtils;
import billing.Availability;

public final class PortalsEffect extends GLImageProcedure implements EffectMaker {
    public static final PortalsEffect instance = new PortalsEffect();

    public PortalsEffect() {
        // Defaults are 30 steps, a border thickness of 0.1, the shared fog color and a model
        // transform scaled uniformly by 0.8.
        super(EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.countParam.withValueOf(30),
                EffectParameters.thicknessParam.withValueOf(.1),
                EffectParameters.colorFogParam.withValueOf(DefaultShape.defaultFogColor),
                EffectParameters.modelTransformArea.withUniformScale(.8), EffectParameters.viewTransformParam);
    }
    @Override
    public Effect createEffect(EffectModel model) {
        NullChecks.checkNotNullParameter(model, "model");
        model.defineValue(this, "portals");
        return model.buildNamedExpression(MapUtils.mapOf(new Flow("0", "(portals source1)")));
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
    public String getShaderSource(Environment2 environment) {
        // Example with count 30 and thickness 0.1: intensity is 0.9, so a point stops once its
        // folded cell offset exceeds 0.9 on either axis. Stopping at step 15 gives a fog alpha of
        // 0.5 times colorFog.a, and never stopping gives the full alpha.
        return """
                vec4 portals(vec2 pos, vec2 outPos, vec2 sourceDim, vec4 colorFog, float thickness, int count, mat3 modelTransform) {
                    mat3 invModelTransform = inverse(modelTransform);
                    vec2 u = pos;
                    float ratio = sourceDim.x/sourceDim.y;
                    float intensity = 1.0 - thickness;
                    int i = 0;
                    for(; i<count; ++i) {
                        vec2 m = vec2(mod(u.x/ratio+1.0, 2.0), mod(u.y+1.0,2.0)) - vec2(1.0, 1.0);
                        if (max(abs(m.x), abs(m.y))> intensity) break;
                        u = (invModelTransform * vec3(u, 1.0)).xy;
                    }
                    vec4 color = __source__(u);
                    if (colorFog.a!=0.) {
                        float k = float(i)/float(count);
                        float alpha = k*colorFog.a;
                        color = mergeColor(color, vec4(colorFog.rgb, alpha));
                    }
                    return color;
                }""";
    }
}
