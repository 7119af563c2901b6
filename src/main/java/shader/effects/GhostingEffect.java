/*
 * Builds a ghost-trail effect. Each output pixel combines source samples taken along a straight
 * path from the pixel toward its image under the inverse model transform, with later samples
 * damped and faded near the frame edge. createParameters lists the controls the GLSL function
 * reads, and createEffect binds the name ghosting as one code expression. getExtraInputs adds the
 * colorWeight helper used by color-select mode, and the other overrides delegate to
 * ComposeHelpersKt.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import billing.Availability;
import util.Range;

import java.util.List;

public final class GhostingEffect extends GLImageProcedure implements EffectMaker {
    public static final GhostingEffect INSTANCE = new GhostingEffect();

    public GhostingEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // Mode labels are 0 Normal, 1 Lighten, 2 Darken and 3 Color select; any value other than 0
        // to 2 takes the color-select branch. Iterations default to 10 within 1..200. Color (0.8,
        // 0.2, 0.2, 1) and tolerance 0.4 matter only to that branch. The transform starts at a 0.5
        // scale, clipped.
        return new Object[] {EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.modeParam.withExtras(MapsKt.mapOf(new Pair[] {new Pair<>(0, "Normal"), new Pair<>(1, "Lighten"), new Pair<>(2, "Darken"), new Pair<>(3, "Color select")})).withValueOf(0), EffectParameters.iterationsParam.withValueOf(10).withPoint(new Range(1.0d, 200.0d)), EffectParameters.vignettingParam.withValueOf(Double.valueOf(1.0d)), EffectParameters.dampeningParam.withValueOf(Double.valueOf(0.5d)), EffectParameters.colorParam.withValueOf(new Color2(Double.valueOf(0.8d), Double.valueOf(0.2d), Double.valueOf(0.2d), Double.valueOf(1.0d))), EffectParameters.toleranceParam.withValueOf(Double.valueOf(0.4d)), EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.5f)).withClipped(true)};
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "ghosting");
        return model.createCodeEffect("(ghosting source1)");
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
    public List<String> getExtraInputs() {
        // sqrt(3) is the largest RGB distance, so the cutoff is tolerance times that, and the
        // reversed smoothstep gives 1 up to half the cutoff and 0 past it. Tolerance 0.4 gives
        // full weight to about 0.35 and none beyond 0.69.
        return UiUtilsKt.singletonListOf("float colorWeight(vec4 color, vec4 refColor, float tolerance) {\n    float d = length(color.rgb-refColor.rgb);\n    float maxDistance = tolerance*1.7320508075688772;\n    return smoothstep(maxDistance, maxDistance*0.5, d);\n}           ");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // p steps by delta = (u-uv)/iterations, so the last sample is one step short of u. With
        // vignetting 1 on a square frame, centrality is 1 within 0.66 and 0 beyond 1.1; vignetting
        // 0 disables it. Sample i after the first is damped by (1-dampening)^(i/(iterations-1)),
        // so dampening 0.5 gives the last one 0.5. Mode 0 averages by weight, and color select
        // also multiplies by colorWeight. Lighten and darken swap in a sample whose RGB sum beats
        // the damped running sum, fading toward it by centrality.
        return "vec4 ghosting(vec2 uv, vec2 outPos, vec2 sourceDim, int mode, int iterations, float tolerance, float vignetting, float dampening, vec4 color, mat3 modelTransform) {\n    mat3 inverseModelTransform = inverse(modelTransform);\n    vec2 u = tf(inverseModelTransform, uv);\n \n    vec4 totalColor = vec4(0.0, 0.0, 0.0, 0.0);\n    float totalWeight = 0.0;\n    vec2 delta = (u-uv) / float(iterations);\n    float radius = min(1.0, sourceDim.x/sourceDim.y)*1.1;\n    vec4 outColor;\n    \n    vec2 p = uv;\n    if (mode==0) {\n        for(int i=0; i<iterations; ++i) {\n            vec4 color = __source__(p);\n            float centrality = vignetting==0.0 ? 1. : smoothstep(radius/vignetting, radius*0.6, length(p));\n            float weight = i==0 ? 1.0 : pow(1.0-dampening, float(i)/float(iterations-1)) * centrality;\n            //float weight = 1.;\n            totalColor += weight * color;\n            totalWeight += weight;\n            p += delta;\n        }\n\n        outColor = totalColor / totalWeight;\n    }\n    else if (mode==1) {\n         for(int i=0; i<iterations; ++i) {\n            vec4 color = __source__(p);\n            if (i==0) totalColor = color;\n            else {\n                if ((color.r+color.g+color.b) >= pow(1.0-dampening, float(i)/float(iterations-1))*(totalColor.r+totalColor.g+totalColor.b)) totalColor = color;\n            }\n            float centrality = (vignetting==0.0) ? 1. : smoothstep(radius/vignetting, radius*0.6, length(p));\n            outColor = i==0 ? totalColor : mix(outColor, totalColor, centrality);\n            p += delta;\n        }\n    }\n   else if (mode==2) {\n         for(int i=0; i<iterations; ++i) {\n            vec4 color = __source__(p);\n            if (i==0) totalColor = color;\n            else {\n                if ((color.r+color.g+color.b) <= pow(1.0-dampening, float(i)/float(iterations-1))*(totalColor.r+totalColor.g+totalColor.b)) totalColor = color;\n            }\n            float centrality = (vignetting==0.0) ? 1. : smoothstep(radius/vignetting, radius*0.6, length(p));\n            outColor = i==0 ? totalColor : mix(outColor, totalColor, centrality);\n            p += delta;\n        }           \n    }\n   else {\n       for(int i=0; i<iterations; ++i) {\n            vec4 col = __source__(p);\n            float centrality = vignetting==0.0 ? 1. : smoothstep(radius/vignetting, radius*0.6, length(p));\n            float weight = i==0 ? 1.0 : pow(1.0-dampening, float(i)/float(iterations-1)) * centrality * colorWeight(col, color, tolerance);\n            //float weight = 1.;\n            totalColor += weight * col;\n            totalWeight += weight;\n            p += delta;\n        }\n\n        outColor = totalColor / totalWeight;\n    }\n    \n    return outColor;\n}            ";
    }

    public ProxyEffect getProProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
