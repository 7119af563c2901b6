/*
 * Produces a two-color gradient around the origin of its coordinates, with five ways of turning a
 * position into a blend factor. createParams builds the mode, colorIn and colorOut parameters for
 * the ShaderInputs constructor, and createEffect registers point-gradient with one preset per
 * mode. getShaderSource returns the GLSL that computes the blend, and computeOutputFrame sizes the
 * output without looking at any input.
 */
package app.pattern;

import app.cache2.Dimension;
import app.imagefx.ui.UiUtilsKt;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.DefaultShape;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import app.flow.Flow;
import billing.Availability;
import app.maps.MapUtils;
import app.core.TextureSizeKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.FilterConfig;
import expr.RgbaType;
import java.util.ArrayList;
import plot.geometry.EvalResult;

public final class PointGradient extends ShaderInputs implements EffectMaker {

    public static final PointGradient INSTANCE = new PointGradient();

    private static FilterConfig[] createParams() {
        RgbaType rgbaType = RgbaType.INSTANCE;
        // The labels cover mode values 0 to 4, and these integers must stay in step with the
        // branches of the shader below.
        return new FilterConfig[] {
                EffectParameters.modeParam.withExtras(MapUtils.toMap(new Flow[] {new Flow(0, "distance"), new Flow(1, "angle"), new Flow(2, "angle mirrored"), new Flow(3, "angle + distance"), new Flow(4, "angle mirrored + distance")})).withValueOf(0),
                new FilterConfig("colorIn", rgbaType, DefaultShape.COLOR_IN),
                new FilterConfig("colorOut", rgbaType, DefaultShape.COLOR_OUT)
        };
    }

    public PointGradient() {
        super(UiUtilsKt.listOfNonNull(createParams()), 6);
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "point-gradient");
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {
                new Variant("Distance", "(point-gradient)", false, true, false,  false, 52),
                new Variant("Half line", "(point-gradient :mode 1)", false, false, false, false, 60),
                new Variant("Cone", "(point-gradient :mode 2)", false, false, true, false, 44),
                new Variant("Faded half line", "(point-gradient :mode 3)", false, false, false, false, 60),
                new Variant("Faded cone ", "(point-gradient :mode 4)", false, false, false, false, 60)
        }));
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // k starts at 0, and only mode 0 or 3 and above set it to the distance clamped at 1, so
        // u=(0.3,0.4) gives 0.5. Modes 3 and 4 then scale the angle term by 1-k, so it fades to 0
        // at radius 1. In mode 2, u=(0,1) gives atan 0 and colorIn, while u=(0,-1) gives π/PI,
        // which is 1, and colorOut. Mode 4 at (0,-0.5) gives 0.5*1. A negative mode matches no
        // branch and yields colorIn everywhere.
        return """
                vec4 pointGradient(vec2 pos, vec2 outPos, int mode, mat3 modelTransform, vec4 colorIn, vec4 colorOut) {
                    vec2 u = pos; //(inverse(modelTransform) * vec3(pos, 1.0)).xy;
                    float k = 0.0;
                    if (mode==0 || mode>=3) k = min(length(u), 1.0);
                    if (mode==1 || mode==3) k = (1.-k) * (atan(u.x, u.y)+PI)/PI2;
                    if (mode==2 || mode==4) k = (1.-k) * atan(abs(u.x), u.y)/PI;
                   \s
                    return mix(colorIn, colorOut, k);
                }""";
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public EvalResult computeOutputFrame(ArrayList inputs, Double scale, int extraSamplerArity, Environment2 env, EvalContext evalContext) {
        // The frame depends only on scale, which falls back to 1.0 when null, and on the sampler
        // arity; inputs, env and evalContext are not read.
        Dimension size = TextureSizeKt.textureSize(scale != null ? scale.doubleValue() : 1.0, extraSamplerArity);
        return EvalContext.createViewport(size.width, size.height);
    }
}
