/*
 * Defines the quicksilver procedure, which offsets each pixel of the first source by the xy
 * channels of a displacement input sampled in model space and scaled by intensity. The constructor
 * declares both inputs. createEffect registers the name with a default that uses source1 for both
 * inputs and a preview that uses Perlin noise for both.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

public final class QuickSilverEffect extends GLImageProcedure implements EffectMaker {

    public static final QuickSilverEffect INSTANCE = new QuickSilverEffect();

    public QuickSilverEffect() {
        super(EffectParameters.source1Mapped.withFixedSize(),
                EffectParameters.displacementParam,
                ColumnLayout.boundsOf(-1e6, 1e6, ColumnLayout.limitsOf(-1.0, 1.0, EffectParameters.intensityUnit))
                        .withValueOf(0.1),
                EffectParameters.modelTransformParam);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "quicksilver");
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(quicksilver source1 source1)", false, true, false, false, 52),
                new Variant("preview", "(quicksilver (perlin-noise " +
                        " :viewTransform (mat3 (vec3 0.257845 0.0 0.0) (vec3 0.0 0.257845 -0.0) (vec3 -0.0 0.0 1.0))) "
                        + "(perlin-noise  :viewTransform (mat3 (vec3 0.257845 0.0 0.0) "
                        + "(vec3 0.0 0.257845 -0.0) (vec3 -0.0 0.0 1.0))) "
                        + ":intensity 0.5954901766185916 :modelTransform (mat3 (vec3 0.49680564 -0.4239822 0.0) "
                        + "(vec3 0.4239822 0.49680564 -0.0) (vec3 -0.07770571 0.5830903 1.0)))", false, false, false, true, 28)
        });
        return model.buildExpressionFromList(variants);
    }


    @Override
    public String getShaderSource(Environment2 env) {
        // The displacement is read at the inverse-transformed point, but the offset is added to
        // the untransformed pos. The model transform therefore moves and scales the displacement
        // pattern without moving the image. Example: a displacement of (0.5, -0.2) at intensity
        // 0.1 shifts the lookup by (0.05, -0.02).
        return "vec4 quicksilver(vec2 pos, vec2 outPos, float intensity, mat3 modelTransform) {\n"
                + "    vec2 delta = __displacement__(tf(inverse(modelTransform), pos)).xy * intensity;\n"
                + "    return __source1__(pos+delta);\n"
                + "}            ";
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        // Price tier is Free here, while getTier below attaches a Plus availability.
        return Availability.Free;
    }

    public ProxyEffect getTier() {
        // Wraps this maker in a ProxyEffect that carries the Plus availability.
        return EffectMakerDefaults.attachLicense(this, Availability.Plus);
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public void applyEffect(Effect self, EditSession model) {
        // Application is handed entirely to EffectMakerDefaults.
        EffectMakerDefaults.handleEffect(self, model);
    }

}
