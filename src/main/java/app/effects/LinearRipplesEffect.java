/*
 * Defines the linear-ripples procedure. The constructor declares intensity, perspective and model
 * transform parameters, and createEffect registers the name with a default and a preview variant.
 * The GLSL displaces pixels on one side of a line with sine ripples that pack closer together as
 * distance from the line grows.
 */
package app.effects;

import app.compose.ColumnLayout;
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

public final class LinearRipplesEffect extends GLImageProcedure implements EffectMaker {
    public static final LinearRipplesEffect INSTANCE = new LinearRipplesEffect();

    public LinearRipplesEffect() {
        // Intensity defaults to 0.15 within bounds of plus or minus 10000; perspective defaults to
        // 0.3.
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                ColumnLayout.boundsOf(-10e3, 10e3, EffectParameters.intensityParam.withValueOf(0.15)),
                EffectParameters.perspectiveParam.withValueOf(0.3),
                EffectParameters.modelTransformArea
                );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "linear-ripples");
        // The preview applies the ripples to a two-colour circle gradient at full intensity
        // instead of the 0.15 default.
        String variantPreview = "(linear-ripples (circle-gradient "
                + " :color1 (rgba 0.2784314 0.4862745 0.6431373 1.0) :color2 (rgba 1.0 1.0 0.7411765 1.0)"
                + " :hardness 0.4028133045543323) :intensity 1.0)";
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(linear-ripples source1)", false, true, false, false, 52),
                new Variant("preview", variantPreview, false, false, false, true, 28)
        });
        return model.buildExpressionFromList(variants);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Points with negative model-space y are returned unchanged, so ripples begin at the
        // transformed x axis. pd compresses distance: with perspective 0.3, p = 0.15, so d = 0.15
        // gives pd = 0.075, and pd approaches 0.15 as d grows, packing waves closer. Perspective 0
        // makes pd and the ripple zero, and 10000 or more uses d directly. The y shift is
        // intensity·0.25·sin(pd·200π), an amplitude of 0.0375 at the default intensity, applied in
        // model space before mapping back.
        return "vec4 linearRipples(vec2 pos, vec2 outPos, float intensity, float perspective, mat3 modelTransform) {\n"
            + "    mat3 invModelTransform = inverse(modelTransform);\n"
            + "    vec2 u = (invModelTransform * vec3(pos, 1.0)).xy;\n"
            + "\n"
            + "    float d = u.y;\n"
            + "\n"
            + "    if (d < 0.0) {\n"
            + "        return __source__(pos);\n"
            + "    }\n"
            + "\n"
            + "    float radius = 0.5;\n"
            + "\n"
            + "    float p = perspective * radius;\n"
            + "    float pd = perspective==0.0 ? 0.0 : perspective >= 10000.0 ? d : (p*d)/(p+d);\n"
            + "\n"
            + "    float dilation = intensity * radius*0.5 * sin(pd * PI*100.0/radius);\n"
            + "//    float sx = x - sa*dilation;\n"
            + "//    float sy = y + ca*dilation;\n"
            + "\n"
            + "    vec2 coord = (modelTransform * vec3(u.x, u.y + dilation, 1.0)).xy;\n"
            + "    return __source__(coord);\n"
            + "}";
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
