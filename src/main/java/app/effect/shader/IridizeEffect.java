/*
 * Recolours an image from a map image, using source2 when it is specified and the source itself
 * otherwise. Hue and saturation come from the map, while the third and fourth HSL components stay
 * from the source. createEffect registers the shader as "iridize-raw" and registers
 * EffectCallbacks into the lisp environment before parsing "(iridize source1)". getTierInfo
 * attaches the Pro tier through attachLicense.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.dispatch2.EffectCallbacks;
import expr.EffectParameters;
import expr.Environment2;

public final class IridizeEffect extends GLImageProcedure implements EffectMaker {
    public static final IridizeEffect INSTANCE = new IridizeEffect();

    public IridizeEffect() {
        super(EffectParameters.imageSources, EffectParameters.source2,
                EffectParameters.intensityParam.withScale(0.01).withDefault(Double.valueOf(0.5)),
                EffectParameters.balanceParam.withDefault(Double.valueOf(0.0)));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerShader(this, "iridize-raw");
        new EffectCallbacks(12, this).registerEffect(model.lispEnv);
        return model.parseEffect("(iridize source1)");
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // At balance 0 satBal is 0.5, so a map saturation of 0.5 gives smoothstep(0,1,0.5) = 0.5
        // and an output saturation of 0.25. Hue is scaled by 1 + sat*intensity*40, which is 11 at
        // intensity 0.5.
        return "vec4 iridize(vec2 pos, vec2 outPos, int source2_specified, float intensity, float balance) {\n    vec4 rgb = __source__(pos);\n    vec4 mapRgb = source2_specified==0 ? rgb : __source2__(pos);\n\n    vec4 hsl = rgbToHsl(rgb);\n    vec4 mapHsl = rgbToHsl(mapRgb);\n\n    float saturation = mapHsl.g;\n    float satBal = 0.5-balance*0.5;\n    hsl.g = saturation * smoothstep(0.0, 1.0, (saturation-satBal)*4.0+0.5);\n\n    hsl.r = mapHsl.r * (1.0 + saturation*intensity*40.);\n\n    vec4 outCol = hslToRgb(hsl);\n    return outCol;\n}            ";
    }

    public final ProxyEffect getTierInfo() {
        return app.ui2.ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
