/*
 * GL image effect that draws lines bridging an outer and an inner quadrilateral over the source
 * image. The shader jitters the corners (±1, ±1) with getPoint and maps them through
 * outerTransform and innerTransform. For each of count steps it joins matching points on
 * corresponding outer and inner edges. Coverage from all the lines blends the chosen color into
 * the source, and createEffect registers the procedure as square-segments.
 */
package app.shapes;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import app.util.RuntimeChecks;
import expr.EffectParameters;
import expr.Environment2;
import expr.ThicknessMode;
import org.jetbrains.annotations.NotNull;
import app.compose.ColumnLayout;

import java.util.List;

public final class SquareSegmentsEffect extends GLImageProcedure implements EffectMaker {
    public static final SquareSegmentsEffect INSTANCE = new SquareSegmentsEffect();
    /**
     * Corners run around the loop o11, o21, o22, o12, so each pass draws one line per side. Each
     * line goes from the point at fraction l along the outer edge to the same fraction along the
     * inner edge. l runs 0, 1/30, …, 29/30 for the default 30 and never reaches 1; the corner a
     * side stops short of is drawn at l = 0 by the next side. Outer and inner corners with equal x
     * and y call getPoint with the same arguments, so they share one jitter offset before their
     * transforms.
     */
    private static final String shaderSource =
            """
            vec4 squareSegments(vec2 uv, vec2 outPos, float variability, float randomSeed, int count, float step, float thickness, vec4 color, mat3 modelTransform, mat3 outerTransform, mat3 innerTransform) {
                vec2 u = tf(inverse(modelTransform), uv);
                vec2 a = vec2(0., 0.);
                vec2 b = a;
                float k = 0.0;
                float th = thickness / length(modelTransform[0].xy);
               \s
                vec2 o11 = tf(outerTransform, getPoint(-1.0, -1.0, variability, randomSeed));
                vec2 o21 = tf(outerTransform, getPoint(1.0, -1.0, variability, randomSeed));
                vec2 o12 = tf(outerTransform, getPoint(-1.0, 1.0, variability, randomSeed));
                vec2 o22 = tf(outerTransform, getPoint(1.0, 1.0, variability, randomSeed));
               \s
                vec2 i11 = tf(innerTransform, getPoint(-1.0, -1.0, variability, randomSeed));
                vec2 i21 = tf(innerTransform, getPoint(1.0, -1.0, variability, randomSeed));
                vec2 i12 = tf(innerTransform, getPoint(-1.0, 1.0, variability, randomSeed));
                vec2 i22 = tf(innerTransform, getPoint(1.0, 1.0, variability, randomSeed));
               \s
                for(int i=0; i<count; ++i) {
                    float l = float(i)/float(count);
                   \s
                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, mix(o11, o21, l), mix(i11, i21, l))));
                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, mix(o21, o22, l), mix(i21, i22, l))));
                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, mix(o22, o12, l), mix(i22, i12, l))));
                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, mix(o12, o11, l), mix(i12, i11, l))));
                    if (k>=1.0) break;
                    a = b;
                }
                vec4 inCol = __source__(uv);
                vec4 mergeCol = mergeColor(inCol, color);
                return mix(inCol, mergeCol, k);
            }           \s""";

    public SquareSegmentsEffect() {
        super(
            EffectParameters.imageSourceMapped,
            EffectParameters.variabilityUnitParam,
            EffectParameters.randomSeedParam,
            EffectParameters.templateScaled.withName("step").withValueOf(2.1),
            EffectParameters.countCount.withValueOf(30),
            EffectParameters.thicknessParam.withValueOf(0.05).withMode(new ThicknessMode()),
            EffectParameters.colorParam,
            EffectParameters.modelTransformParam,
            ColumnLayout.scaled(0.75, EffectParameters.modelTransformParam.withName("outerTransform").withSeed("outer")),
            ColumnLayout.scaled(0.25, EffectParameters.modelTransformParam.withName("innerTransform").withSeed("inner"))
        );
    }

    @Override
    public Effect createEffect(@NotNull EditSession model) {
        RuntimeChecks.checkNotNullParameter(model, "model");
        // Defining the function first lets the next line's expression resolve square-segments.
        model.defineFunction(this, "square-segments");
        return model.parseExpression("(square-segments source1)");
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
    public List getExtraInputs() {
        // Extra shader code with getPoint, which the main source calls but does not define. At
        // variability 0 each corner stays exactly at (x, y); otherwise it moves by variability*4
        // times the rand2relSeeded value for that corner and seed.
        return UiUtilsKt.singletonListOf("""
            vec2 getPoint(float x, float y, float variability, float seed) {
                vec2 u = vec2(x, y);
                return u + variability * 4.0 * rand2relSeeded(u, seed);
            }""");
    }
    @NotNull
    @Override
    public String getShaderSource(Environment2 environment) {
        return shaderSource;
    }

    public final ProxyEffect getOutputPort() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
