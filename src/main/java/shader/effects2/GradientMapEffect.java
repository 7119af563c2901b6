package shader.effects2;

import app.compose.ColumnLayout;
import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.flow.Flow;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import app.util.MapUtils;
import expr.Environment2;
import expr.EffectParameters;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

import java.util.List;

/**
 * Colours each pixel from a single luma gradient. The gradient is taken from the source, or from
 * the optional gradientMap input when one is connected. The pixel is then blended between color1
 * and color2 across a line set by that gradient's direction.
 */
public final class GradientMapEffect extends GLImageProcedure implements EffectMaker {
    public static final GradientMapEffect INSTANCE = new GradientMapEffect();

    public GradientMapEffect() {
        // gradientMap defaults to forced-unspecified; the shader's gradientMap_specified==0 branch
        // then samples the source instead. Thickness defaults to 1.0, giving a blend band of
        // ±1/resolution.
        super(EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.source2Mapped.withType(OptionalValueSignatureAlt.optionalSource).withDefaultValue(UnspecifiedValue.INSTANCE).withName("gradientMap").withSeed("Gradient Map").withFixedSize(), EffectParameters.thicknessParam.withDefaultValue(Double.valueOf(1.0d)), EffectParameters.angleParam, EffectParameters.color1Param, EffectParameters.color2Param, ColumnLayout.withFactor(0.1d, EffectParameters.modelTransformParam));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // Defined on the model before the callbacks and the expression that use it.
        model.defineValue(this, "gradient-squares-raw");
        new EffectCallbacks(20, this).registerEffect(model.lispEnv);
        return model.buildNamedExpression(MapUtils.mapOf(new Flow("default", "(gradient-squares source1)")));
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
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // Helper GLSL placed alongside the main shader: the stroke effect's perturbate(), which
        // getStroke() calls, comes first. response() returns a zero vector unchanged, so it never
        // normalizes a zero length; any other input comes back with length 1.
        return UiUtilsKt.listOfNonNull(new String[]{GradientStrokesEffect.INSTANCE.getExtraInputs().get(0), "vec2 getStroke(vec2 p, vec2 c, vec2 dir, float thickness, float variability) {\n    if (dir.x==0.0 && dir.y==0.0) return vec2(0.0, 0.0);\n    vec2 d = normalize(dir);\n    //p = mat2(d, vec2(-d.y, d.x))*(p-c);\n    float len = length(dir);\n    p = perturbate(p, dir, variability);\n    p = mat2(vec2(d.x, -d.y), d.yx)*(p-c);\n    //p = (p-c);\n    float l = length(vec2(max(0.0, abs(p.x)-len), p.y));\n    float k = clamp((p.x+len)/(2.*len), 0.0, 1.0);\n    return vec2(l<thickness ? 1.0 : 0.0, k);\n}    ", "vec2 response(vec2 u) {\n    if (u.x==0.0 && u.y==0.0) return u;\n    float len = length(u);\n    len = 1.0;\n    vec2 n = normalize(u);\n    return len*n;\n}            "});
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // resolution is the length of the inverse transform's first column, i.e. cells per unit.
        // sp snaps pos to the nearest cell, shifted by the fractional translation. For example,
        // resolution 10 and pos.x 0.34 give floor(3.9)/10 = 0.3. k rises from 0 to 1 as pos
        // crosses from -thickness/resolution to +thickness/resolution along g. Where the brightness
        // is even, g is zero and has no direction, so dp is 0 and k is 0.5.
        return "vec4 gradientStrokes(vec2 pos, vec2 outPos, float angle, float thickness, vec4 color1, vec4 color2, int gradientMap_specified, mat3 modelTransform) {\n    float strokeIntensity = 0.0;\n    mat3 inverseModelTransform = inverse(modelTransform);\n    float resolution = length(inverseModelTransform[0].xy);\n    vec2 sp = floor(pos*resolution+0.5)/resolution - fract(inverseModelTransform[2].xy)/resolution;\n    float delta = 0.02;\n    vec4 curColor = vec4(0.0, 0.0, 0.0, 1.0);\n    float n = 0.;\n    float ang = angle;\n    mat2 rot = rotation2(ang);\n    float N = 1.0;\n    vec2 pp = sp;\n    \n    vec2 d = vec2(delta, 0.0);\n    float sample00 = luma((gradientMap_specified==0 ? __source__(pp+d.xy) : __gradientMap__(pp+d.xy)).rgb);\n    float sample01 = luma((gradientMap_specified==0 ? __source__(pp-d.xy) : __gradientMap__(pp-d.xy)).rgb);\n    float sample10 = luma((gradientMap_specified==0 ? __source__(pp+d.yx) : __gradientMap__(pp+d.yx)).rgb);\n    float sample11 = luma((gradientMap_specified==0 ? __source__(pp-d.yx) : __gradientMap__(pp-d.yx)).rgb);\n    vec2 grad = vec2(\n        (sample00-sample01)/(delta*2.0),\n        (sample10-sample11)/(delta*2.0) ) * delta/2.0;\n    //vec2 grad = getGradient(pp, delta)*delta/2.0;\n    \n    vec2 g = rot * (response(grad) /resolution/2.0 * N);\n    float dp = g.x==0.0 && g.y==0.0 ? 0.0 : dot(pos-sp, normalize(g));\n    //float k = smoothstep(-0.01, 0.01, dp);\n    float k = smoothstep(-thickness/resolution, thickness/resolution, dp);\n    vec4 outCol = mix(color1, color2, k);\n    return mergeColor(__source__(pos), outCol);\n}";
    }
}
