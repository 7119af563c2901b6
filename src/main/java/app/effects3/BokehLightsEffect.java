/*
 * Builds a GPU image effect that draws bokeh light discs over a source image under the expression
 * name "bokeh-lights". The parameter list passed to the superclass sets defaults for blade count,
 * intensity, vignetting, colour, radius and a scale transform. createEffect registers the name
 * with three preset expressions, while getExtraInputs and getShaderSource supply the GLSL helper
 * and the main shader function that samples the image through __source__. Pricing is reported as a
 * Free tier and a locked flag, with a separate gate tied to the Plus tier.
 */
package app.effects3;

import billing.Availability;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;

public final class BokehLightsEffect extends GLImageProcedure implements EffectMaker {
    public static final BokehLightsEffect INSTANCE = new BokehLightsEffect();

    public BokehLightsEffect() {
        super(buildParameters());
    }

    /**
     * Blade count is set to the range 5 to 15 with default 6, and the shader only shapes discs
     * into polygons when count is below 15. Intensity defaults to 0.5, vignetting is held to 0..1,
     * radius is 0.15 with variability 0.4, and the model transform is a uniform 0.5 scale.
     */
    private static Object[] buildParameters() {
        return new Object[]{EffectParameters.imageSourceMapped, ColumnLayout.withRange(5.0d, 15.0d, EffectParameters.countParam).withValueOf(6).withDescription("diaphragm blades").withLabel("blades"), EffectParameters.intensityUnit.withValueOf(Double.valueOf(0.5d)).withResolvedType(), ColumnLayout.withLimits(0.0d, 1.0d, ColumnLayout.withRange(0.0d, 1.0d, EffectParameters.vignettingParam)), EffectParameters.colorParam.withValueOf(DefaultShape.defaultColor), EffectParameters.colorVariabilityParam.withValueOf(Double.valueOf(0.d)), EffectParameters.variabilityUnitParam.withValueOf(Double.valueOf(1.d)), EffectParameters.radiusParam.withValueOf(Double.valueOf(0.15d)), EffectParameters.radiusVariabilityParam.withValueOf(Double.valueOf(0.4d)), EffectParameters.modelTransformParam.withUniformScale(Double.valueOf(0.5d))};
    }

    @Override
    public final Effect createEffect(EffectModel effectModel) {
        Intrinsics.checkNotNullParameter(effectModel, "model");
        effectModel.defineValue(this, "bokeh-lights");
        // "default" keeps every parameter default; "framed" enlarges lights and strengthens
        // vignetting, and "colored" uses five blades with colorVariability 1.0 so each light's hue
        // shifts by its random value.
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(bokeh-lights source1)", false, true, false, false, 52), new Variant("framed", "(bokeh-lights source1 :intensity 0.8 :vignetting 0.8 :radius 0.3 :radiusVariability 0.2 :modelTransform (mat3-scale-uniform 0.15))", false, false, false, false, 60), new Variant("colored", "(bokeh-lights source1 :count 5 :intensity 1.25 :vignetting 0.5 :radius 0.3 :radiusVariability 0.2 :modelTransform (mat3-scale-uniform 0.07) :color (rgba 1.0 1.0 0.4 1.0) :colorVariability 1.0)", false, false, true, false, 44)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect getLicenseGate() {
        // Uses the Plus tier, unlike the Free tier returned by getPriceTier.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final List getExtraInputs() {
        // alphaBlend weights each colour by its share of the summed alphas and combines coverage
        // as 1-(1-a)(1-b); for example two inputs with alpha 0.5 get equal weight and an output
        // alpha of 0.75. When both alphas are 0 it returns a unchanged, avoiding a division by
        // zero.
        return UiUtilsKt.singletonListOf("vec4 alphaBlend(vec4 a, vec4 b) {\n    float sumA = a.a + b.a;\n    if (sumA==0.0) return a;\n    float k1 = a.a/sumA;\n    float k2 = b.a/sumA;\n    vec4 outc = k1*a + k2*b;\n    outc.a = 1.0 - (1.0-a.a) * (1.0-b.a);\n    return outc;\n}");
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // Each pixel maps into grid space through the inverse model transform and checks the 5x5
        // lattice points around its nearest cell, each jittered by rand2rel times variability. A
        // light's radius modifier is 1+x*rv*2 for positive random x and 1+x*rv*0.4 for negative x,
        // so with rv 0.4, x=0.5 gives 1.4 and blur 0.4, while x=-0.5 gives 0.92 and blur about
        // 0.087. Coverage runs 0.65..1 inside the radius and fades to 0 at sqrt(2) radii. Hits are
        // alpha-blended and added to the source; pixels with no hit return the source unchanged.
        return "vec4 bokehLights(vec2 uv, vec2 outPos, vec2 sourceDim, int count, float intensity, float vignetting, float radius, float radiusVariability, vec4 color, float variability, float colorVariability, mat3 modelTransform) {                   \n    vec4 inc = __source__(uv);\n\n    vec2 u = tf(inverse(modelTransform), uv);\n\n    bool inLight = false;\n\n    vec4 col = vec4(0.0, 0.0, 0.0, 1.0);\n    vec4 baseColor = color;\n\n    vec2 v = floor(vec2(u.x+0.5, u.y+0.5));\n    float closest = 1e9;\n    \n    float vig = smoothstep(mix(0.2, 0.6, vignetting), mix(0.4, 1.6, vignetting), length(uv));\n    intensity = intensity * mix(1.0, vig, min(1.0, vignetting * 3.));           \n    \n    for(int j=-2; j<=2; ++j) {\n        for(int i=-2; i<=2; ++i) {\n            vec2 point = vec2(v.x+float(i), v.y+float(j));\n            vec2 randomness = rand2rel(point)*2.0;\n            vec2 displace = randomness*variability;\n            vec2 delta = point+displace - u;\n            float distance = length(delta);\n            float radiusModifier = randomness.x < 0.0 ? 1.0 + randomness.x * radiusVariability *0.4 : 1.0 + randomness.x * radiusVariability *2.;\n            float blur = (radiusModifier < 1.0 ? 1.0/radiusModifier : radiusModifier) - 1.0;\n\n            if (count < 15 && distance > 0.0) {\n                float ang = acos(delta.x/distance);\n                if (delta.y < 0.0) ang = PI2 - ang; //ang += M_PI;\n\n                float alpha2 = PI2/float(count);\n                float alpha = alpha2/2.0;\n                float da = mod(ang, alpha2);\n\n                if (da > alpha) da = alpha2-da;\n\n                float rounding = 1.0 + 0.25*( alpha*alpha - (alpha-da)*(alpha-da) );\n                //da += phase;\n                radiusModifier *= blur + (1.0-blur) * cos(alpha) / cos(alpha-da) * rounding;\n            }\n\n            float rad = radius * radiusModifier;\n            float rad2 = rad*rad;\n            float d2 = distance*distance;\n\n            float kk = 0.0;\n            if (d2 < rad2) {\n                kk = d2/(rad2*0.97);\n                kk = min(1.0, kk*kk)*0.35 + 0.65;\n            }\n            else if (d2<2.0*rad2) {\n                kk = 1.0 - (d2-rad2)/rad2;\n                kk = pow(kk, 2.0)*0.5;\n            }\n\n            if (blur > 0.0 && d2<2.0*rad2) {\n                blur = min(blur, 1.0);\n                float xxx = d2/(2.0*rad2);\n                float kkk = (1.0 + cos(xxx*PI)) * 0.5;\n                kk = blur*kkk + (1.0-blur)*kk;\n            }\n\n            if (kk > 0.0) {\n                inLight = true;\n                vec4 newColor = baseColor;\n                if (colorVariability > 0.0) {\n                    vec4 hsl = rgbToHsl(color);\n                    hsl.x = hsl.x + randomness.y*colorVariability*100.0;\n                    newColor = hslToRgb(hsl);\n                }\n                newColor.a = intensity * kk;\n                col = alphaBlend(col, newColor);\n            }\n\n        }\n    }\n\n    if (inLight) {\n        vec4 outc = inc + col*col.a;\n        outc.a = 1.0;\n        return outc;\n    }\n    else {\n        return inc;\n    }\n}            ";
    }
}
