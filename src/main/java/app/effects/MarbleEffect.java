/*
 * Defines the marble procedure, which displaces each pixel with fractal value noise before
 * sampling the source. The constructor declares intensity and a model transform. createEffect
 * registers the name with a default and a preview variant, and the class also caps the texture
 * size it works at.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

public final class MarbleEffect extends GLImageProcedure implements EffectMaker {
    public static final MarbleEffect INSTANCE = new MarbleEffect();

    public MarbleEffect() {
        // Intensity defaults to 0.1 with a random offset. The model transform starts at uniform
        // scale 0.125, and its inverse maps pixel positions into the point handed to the noise
        // helper.
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                EffectParameters.intensityParam.withValueOf(0.1).withRandomOffset(),
                EffectParameters.modelTransformArea.withUniformScale(0.125)
                );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "marble");
        String optionViewPreview = "(mat3 (vec3 0.0 0.07896713 0.0) (vec3 0.07896713 0.0 0.0) (vec3 -0.0 0.0 1.0))";
        String optionModelPreview = "(mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0))";
        // The preview marbles a smooth-hatch pattern shown through an image view with fixed
        // filter, wrap and border settings and a scaled, shifted model transform.
        String variantPreview = "(marble " +
                "(image-view  :image (smooth-hatch  :viewTransform " + optionViewPreview + " :procedural #t) "
                + ":transform " + optionModelPreview + " :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 "
                + ":borderColor (rgba 0.0 0.0 0.0 0.0)) " + ":modelTransform (mat3 (vec3 0.7390672 0.0 0.0) (vec3 -0.0 0.7390672 0.0) (vec3 -1.4080944 1.4387498 1.0)))";
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(marble source1)", false, true, false, false, 52),
                new Variant("preview", variantPreview, false, false, false, true, 28)
        });
        return model.buildExpressionFromList(variants);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // With zero intensity the noise call is skipped and the source is read at the original
        // position. Otherwise the displacement helper receives the position, the model-space point
        // t, the count 5 and twice the intensity, and the source is read where the helper returns.
        return "vec4 marble(vec2 pos, vec2 outPos, mat3 modelTransform, float intensity) {\n"
                + "    vec2 t = (inverse(modelTransform) * vec3(pos, 1.0)).xy;\n"
                + "\n"
                + "    if (intensity != 0.0) {\n"
                + "        pos = fractalValueNoiseDisplace(pos, t, 5, intensity*2.0);\n"
                + "    }\n"
                + "\n"
                + "    return __source__(pos);\n"
                + "}            ";
    }

    @Override
    public int getMaxTextureSize() {
        // Limits this effect's texture size to 256.
        return 256;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }


    @Override
    public String getName2() {
        // Name is derived by EffectMakerDefaults from this instance's class.
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public void applyEffect(Effect self, EditSession model) {
        // Application is handed entirely to EffectMakerDefaults.
        EffectMakerDefaults.handleEffect(self, model);
    }

}
