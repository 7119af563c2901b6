/*
 * Colours each pixel by the local luma slope of its source. createEffect defines the procedure as
 * hue-grad and returns the expression (hue-grad source1). getShaderSource supplies the GLSL, which
 * maps slope direction to hue and slope size to lightness before converting through hsluvToRgb4.
 * createProNode wraps the maker with a Pro license, while getPriceTier reports Free.
 */
package shader.effects2;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.math.Range;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;

public final class HueGradEffect extends GLImageProcedure implements EffectMaker {
    public static final HueGradEffect INSTANCE = new HueGradEffect();

    public HueGradEffect() {
        super(EffectParameters.imageSourceMapped, EffectParameters.deltaParam.withUnitScale(), EffectParameters.powerParam.withPoint(new Range(0.01d, 100.0d)).withDefaultMode().withDefaultValue(Double.valueOf(1.0d)));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "hue-grad");
        return model.createCodeEffect("(hue-grad source1)");
    }

    /**
     * The samples sit delta/2 on either side of uv, so dividing their difference by delta gives a
     * slope per unit. Where the source is flat, l is 0, and lightness is then 0 for any power in
     * the declared 0.01 to 100 range, whatever hue atan yields.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Central luma differences over width delta. Hue is (angle+PI)*180/PI, so it runs from 0 at
        // angle -π to 360 at +π. Saturation is fixed at 100, and lightness is
        // 10·|grad|^power; a gradient of 0.5 at power 1 gives lightness 5.
        return "vec4 hueGrad(vec2 uv, vec2 outPos, float delta, float power) {\n    vec2 step = vec2(delta/2., 0.);\n    \n    vec2 grad = vec2(\n        luma(__source__(uv+step).rgb) - luma(__source__(uv-step).rgb) ,\n        luma(__source__(uv+step.yx).rgb) - luma(__source__(uv-step.yx).rgb) ) / delta;\n    \n    float l = length(grad);            \n    float angle = atan(grad.y, grad.x);\n    vec4 hsluv = vec4((angle+PI)*(180.0/PI), 100., 10.0*pow(l, power), 1.);\n     \n    return hsluvToRgb4(hsluv);\n}";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    public ProxyEffect createProNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
