/*
 * Defines the pinch procedure. It divides the model-space x coordinate by a function of the
 * distance from the x axis, which compresses content horizontally where that distance is small,
 * and can tint the most compressed areas. The constructor sets threshold, dampening, tint colour
 * and model transform. createEffect registers the name with three presets and a preview, and
 * getShaderSource holds the GLSL.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

public final class PinchEffect extends GLImageProcedure implements EffectMaker {

    public static final PinchEffect INSTANCE = new PinchEffect();

    public PinchEffect() {
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                EffectParameters.thresholdParam.withValueOf(0.0),
                EffectParameters.dampeningParam.withValueOf(0.0),
                EffectParameters.highFreqColorParam.withValueOf(Color2.withAlpha(DefaultShape.defaultColor, 0.5F)),
                ColumnLayout.scaled(0.75, EffectParameters.modelTransformArea));
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "pinch");
        // Lotus scales the model transform by 7, shifts it by 1 in y, and turns the tint off by
        // giving it alpha 0.
        String variantLotus = "(pinch source1 :modelTransform (mat3 (vec3 7.0 0.0 0.0) "
                + "(vec3 0.0 7.0 0.0) (vec3 0.0 1.0 1.0)) :highFreqColor (rgba 0.0 0.0 0.0 0.0))";
        // Funny mirror, with threshold 0.52 and dampening 1, exercises the blended band between
        // 0.52 and 1.04.
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(pinch source1)", false, true, false, false, 52),
                new Variant("lotus", variantLotus, false, false, false, false, 60),
                new Variant("funny mirror", "(pinch source1 :threshold 0.52 " +
                        ":dampening 1.0 :modelTransform (mat3 (vec3 0.42239755 0.0 0.0) (vec3 -0.0 0.42239755 0.0) " +
                        "(vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
                new Variant("preview", "(pinch (smooth-hatch))", false, false, false, true, 28)
        });
        return model.buildExpressionFromList(variants);
    }


    @Override
    public String getShaderSource(Environment2 env) {
        // Below the threshold, div stays constant at threshold. Past threshold·(1 + dampening) it
        // is y - dampening·threshold/2, and between the two a squared blend joins both ends.
        // Example with threshold 0.52 and dampening 1: dTreshold = 1.04, div = 0.78 at y = 1.04
        // and 1.74 at y = 2. With dampening 0 the band is empty and div is max(y, threshold). The
        // tint weight is nonzero only where div < 1; at alpha 0.5, div = e^-3 gives smoothstep(0,
        // 3, 1.5) = 0.5.
        return "vec4 pinch(vec2 pos, vec2 outPos, mat3 modelTransform, float dampening, float threshold, vec4 highFreqColor, vec2 sourceDim) {\n"
        + "        vec2 u = tf(inverse(modelTransform), pos);\n"
        + "        float y = abs(u.y);\n"
        + "        float dTreshold = threshold * (1. + dampening);\n"
        + "        float div = 1.0;\n"
        + "        if (y>threshold) {\n"
        + "            if (y>dTreshold) {\n"
        + "                 div = y - (dampening*threshold)*0.5;\n"
        + "            }\n"
        + "            else {\n"
        + "                div = mix(threshold, dTreshold - (dampening*threshold)*0.5, pow((y-threshold)/(dTreshold-threshold), 2.));\n"
        + "            }\n"
        + "        }\n"
        + "        else {\n"
        + "            div = threshold;\n"
        + "        }\n"
        + "        u.x /= div;\n"
        + "        float kCol = smoothstep(0.0, 3.0, log(1.0/div)*highFreqColor.a);\n"
        + "        \n"
        + "        u = tf(modelTransform, u);\n"
        + "        \n"
        + "        vec4 outCol = __source__(u);\n"
        + "        return mix(outCol, vec4(highFreqColor.rgb, 1.0), kCol);\n"
        + "    }";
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
