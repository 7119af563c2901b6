/*
 * GL image effect that draws a spiral polyline in a chosen color over the source image. The shader
 * maps each pixel through the inverse model transform and measures its distance to each of count
 * segments. It then blends the merged color into the source by the resulting coverage.
 */
package app.shapes;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import app.util.RuntimeChecks;
import expr.EffectParameters;
import expr.Environment2;
import expr.ThicknessMode;
import org.jetbrains.annotations.NotNull;
import app.compose.ColumnLayout;

public final class SegmentSpiralEffect extends GLImageProcedure implements EffectMaker {
    public static final SegmentSpiralEffect INSTANCE = new SegmentSpiralEffect();
    /**
     * Vertex i lies at angle theta = step*i and radius (intensity*theta + quadratic*theta² +
     * exponential*1.1^theta)/step, and the first segment starts at the origin. With the defaults
     * 1, 0, 0 and step 2.1, vertex 1 is at radius 1 and angle 2.1, and vertex 2 is at radius 2 and
     * angle 4.2. Dividing thickness by the length of the transform's first column keeps line width
     * in output units. Coverage is the maximum over segments, and the loop stops once it reaches
     * 1.
     */
    private static final String shaderSource =
        """
        vec4 segmentSpiral(vec2 uv, vec2 outPos, float intensity, float quadratic, float exponential, int count, float step, float thickness, vec4 color, mat3 modelTransform) {
            vec2 u = tf(inverse(modelTransform), uv);
            vec2 a = vec2(0., 0.);
            vec2 b = a;
            float k = 0.0;
            float th = thickness / length(modelTransform[0].xy);
            for(int i=0; i<count; ++i) {
                float theta = step * float(i);
                b = polar((intensity*theta + quadratic*theta*theta + exponential*pow(1.1, theta))/step, theta);
                k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, a, b)));
                if (k>=1.0) break;
                a = b;
            }
            vec4 inCol = __source__(uv);
            vec4 mergeCol = mergeColor(inCol, color);
            return mix(inCol, mergeCol, k);
        }           \s""";

    public SegmentSpiralEffect() {
        super(
            EffectParameters.imageSourceMapped,
            EffectParameters.intensityScaled.withValueOf(1.0),
            EffectParameters.intensityScaled.withName("quadratic").withValueOf(0.0),
            EffectParameters.intensityScaled.withName("exponential").withValueOf(0.0),
            EffectParameters.templateScaled.withName("step").withValueOf(2.1).withSubtitle("Step"),
            EffectParameters.countRange1000.withValueOf(100),
            EffectParameters.thicknessParam.withValueOf(0.05).withMode(new ThicknessMode()),
            EffectParameters.colorParam,
            ColumnLayout.scaled(0.02, EffectParameters.modelTransformParam)
        );
    }

    @Override
    public Effect createEffect(@NotNull EditSession model) {
        RuntimeChecks.checkNotNullParameter(model, "model");
        // The function has to be defined before the next line parses, so the expression can
        // resolve segment-spiral.
        model.defineFunction(this, "segment-spiral");
        return model.parseExpression("(segment-spiral source1)");
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getName2(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        ComposeHelpersKt.applyEffect(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public String getShaderSource(Environment2 environment) {
        return shaderSource;
    }

    public final ProxyEffect getOutputPort() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
