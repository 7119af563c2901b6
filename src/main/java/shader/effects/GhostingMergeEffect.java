/*
 * Builds a merge effect that replaces each pixel with the candidate sample closest in RGBA
 * distance to its own color. Candidates lie on a line, on a ring, or between the two. createEffect
 * binds ghosting-merge as a single code expression, and getShaderSource supplies the GLSL
 * function. The other overrides delegate to ComposeHelpersKt.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class GhostingMergeEffect extends GLImageProcedure implements EffectMaker {
    public static final GhostingMergeEffect INSTANCE = new GhostingMergeEffect();

    public GhostingMergeEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // Iterations default to 4 within 1..200. The continuous mode in 0..1 blends the line
        // layout (0) into the ring layout (1). The transform starts at a 0.2 scale, clipped, and
        // its linear part sizes the pattern.
        return new Object[] {EffectParameters.imageSourceMapped, EffectParameters.source2SourcesMapped, EffectParameters.intensityUnit.withValueOf(Double.valueOf(1.0d)), ColumnLayout.range(1.0d, 200.0d, EffectParameters.iterationsParam.withValueOf(4)), EffectParameters.angleParam.withValueOf(Double.valueOf(0.0d)), ColumnLayout.range(0.0d, 1.0d, EffectParameters.modeContinuousParam).withValueOf(Double.valueOf(0.0d)), EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.2f)).withClipped(true)};
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "ghosting-merge");
        return model.createCodeEffect("(ghosting-merge source1)");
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

    @Override
    public String getShaderSource(Environment2 env) {
        // Line candidates sit at uv + offset + start + i*step along direction angle, and step is
        // zero when iterations is at most 1. Ring candidates sit on an ellipse of radii scaledDim
        // at angle i/iterations*PI2 + angle, and mode mixes the two. Samples come from source2
        // when source2_specified is 1. Candidate 0 is taken whenever its distance is under 100.
        // The first later exact match is skipped and counted, so only a second one is taken.
        return "        vec4 ghostingMerge(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float mode, int iterations, float angle, int source2_specified, mat3 modelTransform) {\n//            mat3 inverseModelTransform = inverse(modelTransform);\n            vec4 color = __source__(uv);\n            vec4 bestColor = color;\n            float bestDist = 100.0;\n        \n        \n            float resolution = length(vec2(modelTransform[0][0], modelTransform[0][1]));\n            float scale = 1.0/ resolution;\n        \n            vec2 dim = vec2(sourceDim.x/sourceDim.y-1.0/sourceDim.y, 1.0-1.0/sourceDim.y);\n            vec2 orig = (u_ModelTransform*vec3(0.0, 0.0, 1.0)).xy;\n        \n            vec2 scaledDim = mat2(modelTransform)*(1.0*dim);\n            vec2 offset = -vec2(modelTransform[2][0], modelTransform[2][1])/scaledDim;\n            float N = float(iterations);\n            vec2 step = N<=1.0? vec2(0.0, 0.0) : vec2(cos(angle), sin(angle))*scaledDim*2.0/(N-1.0);//*scaledDim*0.05;\n            vec2 start = -step*scaledDim;\n            int zeroDists = 0;\n            for (float i=0.0; i<N; ++i) {\n                vec2 pos1 = uv + offset + start + i*step;\n                float ang = i/float(iterations)*PI2 + angle;\n                vec2 pos2 = uv + offset + vec2(cos(ang), sin(ang))*scaledDim;\n                vec2 p = mix(pos1, pos2, mode);\n                vec4 c = (source2_specified==1) ? __source2__(p) : __source__(p);\n                float dist = length(color-c);\n                if (dist<bestDist) {\n                    if (i==0.0 || dist!=0.0 || zeroDists!=0) {\n                        bestDist = dist;\n                        bestColor = c;\n                    }\n                    else if (dist==0.0) {\n                        ++zeroDists;\n                    }\n                }\n            }\n        \n            return bestColor;\n        }            ";
    }

    public ProxyEffect getProProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
