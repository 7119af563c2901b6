/*
 * Builds a GLSL Voronoi displacement effect whose cell count and function name come from
 * subclasses through getSampleCount and getFunctionName. getShaderSource splices those two strings
 * into one shader function, and the other overrides hand effects to ComposeHelpersKt and report a
 * locked, free-tier maker. The shader finds the nearest and second-nearest of N seeded cell
 * centres. It then shifts each cell's sampling point by a per-cell random offset, pushes pixels
 * outward near cell borders, and blends in one colour per cell by the pixelation amount.
 */
package app.shader.effects;

import app.compose.ColumnLayoutKt;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;
import org.jetbrains.annotations.NotNull;
import text.ExpressionParser;

public abstract class VoronoiBase extends GLImageProcedure implements EffectMaker {

    /**
     * Intensity defaults to 0.15 within limits of -10 to 10 and randomizes in -0.5 to 0.5;
     * pixelation slides over -1 to 1 within limits of -10 to 10 but randomizes only in 0 to 1.
     */
    public VoronoiBase() {
        super(
                EffectParameters.imageSources,
                ColumnLayoutKt.withRandomRange(-0.5, 0.5, ColumnLayoutKt.withLimits(-10., 10., EffectParameters.intensityParam.withValueOf(0.15))),
                EffectParameters.distortionParam,
                EffectParameters.perturbationParam.withGroup("random"),
                EffectParameters.variabilityUnitParam.withGroup("random"),
                EffectParameters.randomSeedParam.withGroup("random"),
                ColumnLayoutKt.withRandomRange(0.0, 1.0, ColumnLayoutKt.withSliderRange(-1.0, 1.0, ColumnLayoutKt.withLimits(-10.0, 10.0, EffectParameters.pixelationParam))).withGroup("extra"),
                ColumnLayoutKt.withStep(0.1, EffectParameters.modelTransformParam)
        );
    }

    @NotNull
    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    /**
     * The returned text is spliced verbatim as the initializer of the float N in the shader loop,
     * so it must be a GLSL expression of float type.
     */
    public abstract String getSampleCount();

    /**
     * The returned text becomes the GLSL function's name, so it must be a valid GLSL identifier.
     */
    public abstract String getFunctionName();

    @NotNull
    public final EffectMakerDelegate createNode() {
        return new EffectMakerDelegate(this);
    }

    @Override
    public final String getShaderSource(@NotNull Environment2 environment) {
        // In the distortion step, k is the nearest distance, clamped to 1, over the second-nearest
        // distance, so dp equals distortion*2*k/(1.5-k). At a cell centre k is 0 and nothing
        // moves; at k 0.5, dp equals distortion; on a border where both distances match, k nears 1
        // and dp reaches 4 times distortion. Distortion is skipped when pixelation is exactly 1
        // because mix then returns only the cell-centre sample.
        return ExpressionParser.trimIndent("\n        vec4 " + getFunctionName()
                + "(vec2 uv, vec2 outPos, float intensity, float perturbation, float distortion, float variability, float randomSeed, float pixelation, mat3 modelTransform) {\n            mat3 inverseModelTransform = inverse(modelTransform);\n            vec2 u = uv;\n            vec2 t = tf(inverseModelTransform, uv);\n            \n//            if (perturbation > 0.0) {\n//                t = perlinDisplace(t, 3, perturbation*4.0);\n//            }\n            if (perturbation > 0.0) {\n                t += sineSurfaceRand2Seeded(t*(1.0+perturbation*0.00), randomSeed) * 2.5*perturbation;\n            }        \n        \n            float d2min = INF;\n            float d2min2 = INF;\n            vec2 minCenter;\n            float minIndex = 0.0;\n        \n        //    float N = 60.0;\n            float N = "
                + getSampleCount()
                + ";\n            for(float i=0.0; i<N; ++i) {\n                float angle = i*6.0*PI2/N;\n                vec2 center = getCenter(i, variability, randomSeed);\n        \n                vec2 d = t - center;\n                float d2 = dot(d, d);\n        \n                if (d2 < d2min) {\n                    d2min2 = d2min;\n                    d2min = d2;\n                    minIndex = i;\n                    minCenter = center;\n                }\n                else if (d2 < d2min2) {\n                    d2min2 = d2;\n                }\n            }\n        \n            vec2 delta = (rand2(vec2(minIndex+1.0, minIndex))-vec2(0.5, 0.5)) * intensity*2.0;\n            vec2 newPos = uv + delta;\n        \n            bool distorted = false;\n            if (d2min > 0.0 && distortion > 0.0 && pixelation!=1.0) {\n                    vec2 dd = t - minCenter;\n                    distorted = true;\n                    float k = clamp(sqrt(d2min), 0.0, 1.0) / sqrt(d2min2);\n        //            float k = sqrt(d2min / d2min2);\n                    float r = 1.0-k;\n                    float dp = distortion*2.0 * (1.0-r)/(0.5+r);\n                    newPos += dd * dp;\n            }\n        \n            vec4 outColor = __source__(newPos);\n        \n            if (pixelation!= 0.0) {\n                vec2 pixelPos = tf(modelTransform, minCenter) + delta;\n                outColor = mix(outColor, __source__(pixelPos), pixelation);\n            }\n        \n            return outColor;\n        }\n        ");
    }

    @NotNull
    public final ProxyEffect createProgram() {
        // Hands this maker and the Pro tier to attachLicense and returns the resulting proxy.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
