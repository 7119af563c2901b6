/*
 * Measures, for each pixel, how far a spiral walk outward from it can go before the source luma
 * changes by more than threshold, and outputs that distance as a grey level. createEffect defines
 * the procedure as largest-radius and returns (largest-radius source1). getShaderSource holds the
 * GLSL, and createProNode wraps the maker with a Pro license.
 */
package shader.effects2;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;

public final class LargestRadiusEffect extends GLImageProcedure implements EffectMaker {
    public static final LargestRadiusEffect INSTANCE = new LargestRadiusEffect();

    public LargestRadiusEffect() {
        super(EffectParameters.imageSourceMapped, EffectParameters.thresholdParam.withDefaultValue(Double.valueOf(0.2d)), EffectParameters.deltaParam.withUnitScale().withDefaultValue(Double.valueOf(1.0d)));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "largest-radius");
        return model.createCodeEffect("(largest-radius source1)");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Each step turns the direction by 1 radian and widens the radius by a third of pixel =
        // 2/sourceDim.y, so the samples trace a spiral that starts one pixel out. maxRadius is the
        // last radius that passed the test, or 0 if the first sample already differs. With
        // sourceDim.y 1000, the 2000-step cap stops the walk at about 1.33.
        return "vec4 hueGrad(vec2 uv, vec2 outPos, vec2 sourceDim, float delta, float threshold) {\n    float g = luma(__source__(uv).rgb);\n    \n    float pixel = 2.0/sourceDim.y;\n    float radius = pixel;\n    float maxRadius = 0.0;\n    vec2 dir = vec2(0.0, 1.0);\n    mat2 rot = rotation2(1.0);\n    float deltaRadius = pixel*0.3333;\n    \n    int MAX_ITER = 2000;\n    int i = 0;\n    vec2 u = uv + radius * dir;\n    while (i<MAX_ITER) {\n        float g2 = luma(__source__(u).rgb);\n        if ((abs(g-g2)) > threshold) break;\n        maxRadius = radius;\n        radius += deltaRadius;\n        dir = rot * dir;\n        u = uv + radius * dir;\n        ++i;\n    }\n    return vec4(vec3(maxRadius), 1.0);\n}";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    public ProxyEffect createProNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
