/*
 * Draws short strokes that follow the brightness slope of the source, or of an optional
 * gradientMap image, as a GLSL procedure. createEffect defines the procedure as
 * gradient-strokes-raw, registers callbacks on the model's lisp environment and returns four named
 * preset expressions, while getShaderSource and getExtraInputs supply the GLSL. For each output
 * pixel, the shader gives every grid cell in a square window a stroke aligned with the rotated
 * slope at that cell. It then keeps the brightest stroke colour that covers the pixel.
 */
package shader.effects2;

import app.compose.ColumnLayout;
import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.flow.Flow;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import app.util.MapUtils;
import expr.Environment2;
import expr.EffectParameters;
import expr.IntType;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

import java.util.List;

public final class GradientStrokesEffect extends GLImageProcedure implements EffectMaker {
    public static final GradientStrokesEffect INSTANCE = new GradientStrokesEffect();

    public GradientStrokesEffect() {
        // Size is an integer from 1 to 10 with default 4, and it sets both the window half-width N
        // and the stroke length. Gradient runs from 0 to 5 with default 1 and stretches the stroke
        // colour ramp about its middle.
        super(EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.source2Mapped.withType(OptionalValueSignatureAlt.optionalSource).withDefaultValue(UnspecifiedValue.INSTANCE).withName("gradientMap").withSeed("Gradient Map").withFixedSize(), ColumnLayout.ranged(1.0d, 10.0d, EffectParameters.sizeParam.withType(IntType.INSTANCE)).withDefaultValue(4).withLabel("integers"), EffectParameters.thicknessParam.withDefaultValue(0.2d), EffectParameters.variabilityParam, EffectParameters.angleParam, EffectParameters.colorBackgroundParam.withDefaultValue(DefaultShape.defaultColor), EffectParameters.color2Param.withSeed("Stroke Start").withDefaultValue(DefaultShape.defaultColor), EffectParameters.color3Param.withSeed("Stroke End").withDefaultValue(DefaultShape.defaultColor), ColumnLayout.ranged(0.0d, 5.0d, EffectParameters.templateOffset.withName("gradient").withSubtitle("Gradient").withDefaultValue(1.0d)), ColumnLayout.withFactor(0.01d, EffectParameters.modelTransformParam));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "gradient-strokes-raw");
        new EffectCallbacks(21, this).registerEffect(model.lispEnv);
        return model.buildNamedExpression(MapUtils.mapOf(new Flow("0", "(gradient-strokes source1)"), new Flow("smooth", "(gradient-strokes source1 :thickness 0.4 :size 5 :smoothen 0.2)"), new Flow("spiky", "(gradient-strokes source1 :thickness 0.17 :angle 1.507 :size 5)"), new Flow("flow", "(gradient-strokes source1 :thickness 0.25 :colorBkg (rgba 0.0 0.0 0.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0) :modelTransform (mat3-scale-uniform 0.04))")));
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
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // GradientMapEffect reads element 0 of this list, so perturbate must stay first.
        // perturbate returns p untouched at variability 0; otherwise it adds six sine-times-cosine
        // offsets along and across dir, each scaled by variability and by dir's length. A negative
        // variability cuts the along-stroke frequency factor from 5 to 1. getStroke returns (0,0)
        // for a zero dir; otherwise it returns 1 when p lies within thickness of the segment from
        // c-dir to c+dir, plus p's 0-to-1 position along that segment. response returns zero as is
        // and any other vector at length 1.
        return UiUtilsKt.listOfNonNull(new String[]{"vec2 perturbate(vec2 p, vec2 dir, float variability) {\n    if (variability==0.0) return p;\n    float M = variability<0.0 ? 1.0 : 5.0;\n    float len = length(dir);\n    vec2 ort = vec2(dir.y, -dir.x);\n    float x = dot(p, dir) / (len*len) * M;\n    float y = dot(p, ort) / (len*len);\n    p += variability*0.4*dir*sin(1.0*x+21.54)*cos(5.0*y+5245.24);\n    p += variability*0.2*dir*sin(3.0*x+0.21)*cos(15.0*y+0.575);\n    p += variability*0.1*dir*sin(10.0*x-1.)*cos(50.0*y+1.255);\n    p += variability*0.2*ort*sin(1.2*x+21.4)*cos(4.52*y+525.24);\n    p += variability*0.1*ort*sin(3.4*x+0.1)*cos(17.0*y+0.75);\n    p += variability*0.05*ort*sin(10.7*x-1.)*cos(47.7*y+1.25);\n    return p;\n}            ", "vec2 getStroke(vec2 p, vec2 c, vec2 dir, float thickness, float variability) {\n    if (dir.x==0.0 && dir.y==0.0) return vec2(0.0, 0.0);\n    vec2 d = normalize(dir);\n    //p = mat2(d, vec2(-d.y, d.x))*(p-c);\n    float len = length(dir);\n    p = perturbate(p, dir, variability);\n    p = mat2(vec2(d.x, -d.y), d.yx)*(p-c);\n    //p = (p-c);\n    float l = length(vec2(max(0.0, abs(p.x)-len), p.y));\n    float k = clamp((p.x+len)/(2.*len), 0.0, 1.0);\n    return vec2(l<thickness ? 1.0 : 0.0, k);\n}    ", "vec2 response(vec2 u) {\n    if (u.x==0.0 && u.y==0.0) return u;\n    float len = length(u);\n    len = 1.0;\n    vec2 n = normalize(u);\n    return len*n;\n}            "});
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Trace with resolution 10 and size 4: step is 0.1, and the loop visits 9×9 cells spanning
        // ±0.4. response turns a nonzero slope into a unit vector, so g has length 4/10/2 = 0.2
        // and each stroke is 0.4 long; the default thickness 0.2 gives a radius of 0.02. A flat
        // cell gives zero g and no stroke. kGrad = (st.y-0.5)·gradient+0.5, so st.y 0.75 gives 1.0
        // at gradient 2 and 0.5 at gradient 0. kGrad replaces st.y in the colour mix in proportion
        // to the smaller stroke alpha. The >= test keeps the last of equally bright candidates.
        // strokeIntensity ends at 0 or 1, so an uncovered pixel takes colorBkg before the final
        // alpha blend over the source.
        return "vec4 gradientStrokes(vec2 pos, vec2 outPos, float gradient, int size, float thickness, float variability, float angle, vec4 colorBkg, vec4 color2, vec4 color3, int gradientMap_specified, mat3 modelTransform) {\n    float strokeIntensity = 0.0;\n    mat3 inverseModelTransform = inverse(modelTransform);\n    float resolution = length(inverseModelTransform[0].xy);\n    vec2 sp = floor(pos*resolution+0.5)/resolution - fract(inverseModelTransform[2].xy)/resolution;\n    float delta = 0.02;\n    float step = 1.0/resolution;\n    vec4 curColor = vec4(0.0, 0.0, 0.0, 1.0);\n    float n = 0.;\n    float ang = angle + PI_2;\n    mat2 rot = rotation2(ang);\n    float N = float(size);\n    for(float j=-N; j<=N; ++j) {\n        for (float i=-N; i<=N; ++i) {\n//            vec2 pp = (u_InverseModelTransform * vec3(sp + vec2(i, j)*step, 1.0)).xy;\n            vec2 pp = sp + vec2(i, j)*step;\n            \n            vec2 d = vec2(delta, 0.0);\n            float sample00 = luma((gradientMap_specified==0 ? __source__(pp+d.xy) : __gradientMap__(pp+d.xy)).rgb);\n            float sample01 = luma((gradientMap_specified==0 ? __source__(pp-d.xy) : __gradientMap__(pp-d.xy)).rgb);\n            float sample10 = luma((gradientMap_specified==0 ? __source__(pp+d.yx) : __gradientMap__(pp+d.yx)).rgb);\n            float sample11 = luma((gradientMap_specified==0 ? __source__(pp-d.yx) : __gradientMap__(pp-d.yx)).rgb);\n            vec2 grad = vec2(\n                (sample00-sample01)/(delta*2.0),\n                (sample10-sample11)/(delta*2.0) ) * delta/2.0;\n            //vec2 grad = getGradient(pp, delta)*delta/2.0;\n            \n            vec2 g = rot * (response(grad) /resolution/2.0 * N);\n            //            vec2 st = getStroke(pos, pp, vec2(g.x, g.y), u_Thickness*0.01/resolution);\n            vec2 st = getStroke(pos, pp, g, thickness/resolution, variability);\n            if (st.x>0.) { // source of problem - for some reason the correct values get overriten => count tracing?\n                ++n;\n                strokeIntensity = max(strokeIntensity, st.x);\n                //                vec4 color = vec4(st.x, st.y, n*0.1, 1.0);\n                //                vec4 color = vec4(vec3(n*0.1), 1.0);\n                float kGrad = (st.y-0.5)*gradient + 0.5;\n                //                vec4 color = mix(color2, color3, kGrad);\n                float alpha = mix(color2.a, color3.a, st.y);\n                vec4 color = vec4(mix(color2.rgb, color3.rgb, mix(st.y, kGrad, min(color2.a, color3.a))), alpha);\n                if (color.a<1.0) {\n                    vec4 bkgCol = mix(__source__(pp-g*.5*gradient), __source__(pp+g*.5*gradient), 0.5);\n                    color = vec4(mix(bkgCol.rgb, color.rgb, color.a), bkgCol.a);\n                }\n                if (luma(color.rgb) >= luma(curColor.rgb)) curColor = color;\n                //                curColor.rgb += color.rgb;\n            }\n        }\n    }\n\n    vec4 bkgCol = __source__(pos);\n    curColor = mix(colorBkg, curColor, strokeIntensity);\n    curColor = vec4(mix(bkgCol.rgb, curColor.rgb, curColor.a), mix(bkgCol.a, curColor.a, curColor.a));\n    return curColor;\n}";
    }

    /**
     * Wraps this maker with a Pro license, while getPriceTier reports Free.
     */
    public ProxyEffect createProNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
