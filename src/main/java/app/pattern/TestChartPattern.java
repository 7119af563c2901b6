/*
 * Defines a calibration chart effect with a different test image in each quadrant of the model
 * space. The constructor declares two colors and a model transform, createEffect registers the
 * name "test-chart" and calls it, and getShaderSource holds the GLSL. getRequiredLicense attaches
 * the Pro tier, and the other overrides delegate or return constants.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

public final class TestChartPattern extends ShaderInputs implements EffectMaker {
    public static final TestChartPattern INSTANCE = new TestChartPattern();

    public TestChartPattern() {
        super(
            UiUtilsKt.listOfNonNull(
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                ColumnLayout.scaled(1.0, EffectParameters.modelTransformParam)
            ),
            6
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "test-chart");
        return model.createCodeEffect("(test-chart)");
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Pixels are mapped through the inverse model transform, and the signs of u pick the
        // quadrant. Lower left: (u+0.5)*2 centers rings on (-0.5,-0.5) with six alternating bands
        // out to radius 1; d 0.4 gives floor(2.4) = 2, so color1, while d 0.55 gives 3, so color2.
        // Upper left: hue comes from uv.x*360 and lightness from uv.y. Lower right: a gray sine of
        // the squared L1 distance, whose rings tighten outward. Upper right: a checkerboard with
        // six cells per unit.
        return """
vec4 testChart(vec2 pos, vec2 outPos, mat3 modelTransform, vec4 color1, vec4 color2) {
    vec2 u = (inverse(modelTransform) * vec3(pos, 1.0)).xy;
    if (u.x<0.) {
        if (u.y<0.) {
            vec2 uv = (u+0.5) * 2.0;
            float d = length(uv);
            if (d>1.0) return color1;
            else return mod(floor(d*6.0), 2.0)==0.0 ? color1: color2;
        }
        else {
            vec2 uv = u;//(u+vec2(0.5, 0.0));
            return hslToRgb(vec4(uv.x*360., 1.0, uv.y, 1.0));
        }
    }
    else {
        if (u.y<0.) {
            vec2 uv = abs(u); //(u+vec2(-0.5, 0.5)) * 0.5;
            float d = uv.x + uv.y;
            float g = (sin(d*d*25.0)+1.0)*0.5;
            return vec4(g, g, g, 1.0);
        }
        else {
            vec2 uv = u;//(pos+vec2(-0.5, 0.5)) * 0.5;
            return mod(floor(uv.x*6.0)+floor(uv.y*6.0), 2.0)==0.0 ? color1: color2;
        }
    }
    return mix(color1, color2, mod(floor(u.x), 2.0));
}""";
    }

    /**
     * Returns what attachLicense builds for this effect at the Availability.Pro tier.
     */
    public ProxyEffect getRequiredLicense() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
