/*
 * Builds the "combi-kaleidoscope" GPU filter, which folds the angle around the centre into
 * spikeCount mirrored sectors. A shape boundary, chosen by the shape value, splits the plane into
 * an inner and an outer region, and each region samples its own source through its own transform.
 * createParameters lists seventeen inputs for the superclass, and createEffect registers the name
 * and builds an Effect from presets. getExtraInputs supplies shapeSdf, which combiKaleidoscope in
 * getShaderSource calls for the signed distance that also places the border line and shadow band.
 * getTierProxy wraps the instance for a higher tier.
 */
package app.effect3;

import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.effect.GLImageProcedure;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;
import ranges.Range;

import java.util.List;

/**
 * Kaleidoscope shader procedure.
 */
public final class CombiKaleidoscopeShader extends GLImageProcedure implements EffectMaker {

    public static final CombiKaleidoscopeShader instance = new CombiKaleidoscopeShader();

    public CombiKaleidoscopeShader() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        FilterConfig sourceParam = EffectParameters.source1Mapped.build();
        FilterConfig source2Param = EffectParameters.source2SourcesMapped.build();
        // Six sectors by default; shapeSdf raises a count below 3 to 3 for the boundary only,
        // while the sector folding uses the value as given.
        FilterConfig spikesParam = EffectParameters.spikeCountParam.withValueOf(6);
        // shapeSdf treats 0 to 4 as four blend segments; the default 1.0 starts the star-only
        // segment.
        FilterConfig param1 = EffectParameters.shapeParam.withPoint(new Range(0.0d, 4.0d)).withValueOf(1.0d);
        // Blend 0.0 selects the hard switch between regions in the shader; any other value
        // cross-fades them.
        FilterConfig param2 = EffectParameters.blendParam.withValueOf(0.0d).withCaption("fine tune");
        FilterConfig param3 = EffectParameters.borderThicknessParam.withCaption("border");
        FilterConfig param4 = EffectParameters.borderColorParam.withValueOf(DefaultShape.defaultColor).withCaption("border");
        FilterConfig shadow1Param = EffectParameters.templateShadowsParam.withCaption("shadow");
        FilterConfig shadow2Param = EffectParameters.colorShadowParam.withValueOf(DefaultShape.defaultColor).withCaption("shadow");
        FilterConfig offsetParam2 = EffectParameters.offsetParam.withCaption("fine tune");
        FilterConfig stretchParam = EffectParameters.stretchParam.withCaption("fine tune");
        FilterConfig aspectRatioParam = EffectParameters.aspectRatioParam;
        // Decides in the shader whether the outer region uses modelTransform2 alone (0) or
        // modelTransform * modelTransform2 (1).
        FilterConfig source2ForcedParam = KaleidoscopeParameters.transformPairing.withCaption("fine tune");
        FilterConfig model1Param = EffectParameters.modelTransformParam.withSeed("inner");
        // The outer region's transform gets a different seed from the inner one and a
        // translateMatrix(0.0, 1.0) default.
        FilterConfig model2Param = EffectParameters.modelTransform2Param.withSeed("outer").withValueOf(UiUtilsKt.translateMatrix(0.0d, 1.0d));
        FilterConfig nnormalTransform = EffectParameters.borderTransformParam;
        FilterConfig viewTransform = EffectParameters.viewTransformParam;
        return new Object[]{sourceParam, source2Param, spikesParam, param1, param2, param3, param4, shadow1Param, shadow2Param, offsetParam2, stretchParam, aspectRatioParam, source2ForcedParam, model1Param, model2Param, nnormalTransform, viewTransform,
        };
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The registered name is the head symbol of every preset expression below.
        model.defineValue(this, "combi-kaleidoscope");
        // Presets set only the keywords they change; every other input keeps its default from
        // createParameters.
        var flowList = UiUtilsKt.listOfNonNull(
                new Variant("default", "(combi-kaleidoscope source1)", false, true, false, false, 52),
                new Variant("mandala",
                        "(combi-kaleidoscope source1 :spikeCount 20 :shape 1.4131541090745188 :border 0.10869691115159243 :shadows 0.18535733736478363 :modelTransform2 (mat3 (vec3 0.50495774 -0.0 0.0) (vec3 0.0 0.50495774 -0.0) (vec3 0.0 0.50495774 1.0)))", false, false, false, false, 60),
                new Variant("circle",
                        "(combi-kaleidoscope source1 :shape 0.0 :borderColor (rgba 1.0 0.0 0.0 0.5788584) :border 0.0 :borderTransform (mat3 (vec3 1.5 0.0 0.0) (vec3 -0.0 1.5 0.0) (vec3 0.0 0.0 1.0)) :source2 (flat :color (rgba 0.33333334 0.33333334 0.33333334 1.0)) :spikeCount 8 :shadows 0.13210637019230764 :colorShadow (rgba 0.0 0.0 0.0 0.6927164))", false, false, false, false, 60),
                new Variant("blended", "(combi-kaleidoscope source1 :blend 0.3)", false, false, false, false, 60),
                new Variant("eye", "(combi-kaleidoscope source1 :shape 2.653582106370192 :modelTransform (mat3 (vec3 1.0 -0.0 0.0) (vec3 0.0 1.0 -0.0) (vec3 0.6791992 2.001845 1.0)) :borderColor (rgba 1.0 1.0 1.0 1.0) :border 0.06 :shadows -0.11155001126802887 :spikeCount 35 :viewTransform (mat3 (vec3 -4.37112E-8 0.9999957 0.0) (vec3 -0.9999957 -4.37112E-8 0.0) (vec3 0.0 0.0 1.0)))", false, false, true, false, 44),
                new Variant("square", "(combi-kaleidoscope source1 :spikeCount 4 :shape 1.0 :shadows -0.15728431114783661 :borderTransform (mat3 (vec3 1.3 0.0 0.0) (vec3 0.0 1.3 0.0) (vec3 0.0 0.0 1.0)) :modelTransform2 (mat3 (vec3 0.34719175 0.0 0.0) (vec3 -0.0 0.34719175 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
                new Variant("seven", "(combi-kaleidoscope source1 :spikeCount 7 :shape 1.9591253192608176 :borderTransform (mat3 (vec3 1.3416506 0.0 0.0) (vec3 0.0 1.3416506 -0.0) (vec3 -0.0 0.0 1.0)) :border 0.026488553560697112)", false, false, false, false, 60),
                new Variant("eight", "(combi-kaleidoscope source1 :source2 (image-view  :image (hatch  ) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba 0.0 0.0 0.0 0.0)) :modelTransform2 (mat3 (vec3 0.47247088 -0.0 0.0) (vec3 0.0 0.47247088 -0.0) (vec3 0.0 0.47247088 1.0)) :spikeCount 8 :shape 1.4459688626802893 :shadows 0.11197547325721152 :colorShadow (rgba 0.0 0.0 0.0 0.7643073) :borderTransform (mat3 (vec3 1.2 0.0 0.0) (vec3 -0.0 1.2 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60));
        return model.buildExpressionFromList(flowList);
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
    public void applyEffect(Effect _this, EffectModel model) {
        ComposeHelpersKt.handleEffect(_this, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * shapeSdf returns a signed value from u to a boundary of radius 0.66666, negative inside, and
     * the main shader tests that sign to pick a region. Its first line clamps only its own copy of
     * spikeCount.
     */
    @Override
    public List getExtraInputs() {
        // Below shape 1 a circle mixes into a sdStar shape by fract(shape). From 1 to 2 the star's
        // last argument grows as 2 + (0.75k)^2 * (spikeCount - 2); for example 6 spikes at shape
        // 1.5 give 2 + 0.140625 * 4 = 2.5625. From 2 to 3 that star at k = 1 mixes into sdVesica.
        // From 3 on, the vesica mixes back to the circle with k = shape - 3, so shape 4.0 and 0.0
        // give the same circle. The star input is y-flipped and scaled by 0.9 / radius.
        return UiUtilsKt.singletonListOf("float shapeSdf(vec2 u, int spikeCount, float shape) {\n" +
                "    spikeCount = max(3, spikeCount);\n" +
                "    \n" +
                "    float k = fract(shape);\n" +
                "    float radius = 0.66666;\n" +
                "    float starMul = 0.9/radius;\n" +
                "    if (shape<1.0) {\n" +
                "        float d1 = length(u) - radius;\n" +
                "        float d2 = sdStar(vec2(u.x, -u.y)*starMul, spikeCount, 1.0, 2.0);\n" +
                "        return mix(d1, d2, k);\n" +
                "    } \n" +
                "    else if (shape<2.0) {\n" +
                "        float kk = k*0.75;\n" +
                "        float m = 2.0 + kk*kk*(float(spikeCount)-2.0);\n" +
                "        return sdStar(vec2(u.x, -u.y)*starMul, spikeCount, 1.0, m);\n" +
                "    }\n" +
                "    else if (shape<3.0) {\n" +
                "        float m = 2.0 + 0.75*0.75* (float(spikeCount)-2.0);\n" +
                "        float d1 = sdStar(vec2(u.x, -u.y)*starMul, spikeCount, 1.0, m);\n" +
                "        float d2 = sdVesica(u*0.75, radius, radius*0.5);\n" +
                "        return mix(d1, d2, k);\n" +
                "    }\n" +
                "    else {\n" +
                "        k = shape - 3.;\n" +
                "        float d1 = sdVesica(u*0.75, radius, radius*0.5);;\n" +
                "        float d2 = length(u) - radius;\n" +
                "        return mix(d1, d2, k);\n" +
                "    \n" +
                "    }\n" +
                "}");
    }

    /**
     * The angle abs(atan(u.x, u.y)) is split into sectors of width PI2 / spikeCount. index counts
     * whole sectors, and the remainder is mirrored about halfPeriod. The result is then remapped
     * so that offset shifts each sector by offset * index; with offset 0 the folded angle is left
     * unchanged in 0..halfPeriod. The point is rebuilt at its original radius d. After each
     * inverse transform it is scaled by 2^(-stretch * d); stretch 1 at d = 0.5 gives about 0.707.
     */
    @Override
    public String getShaderSource(Environment2 _this) {
        // The boundary test uses the unfolded u through inverse(borderTransform). Outside, source1
        // is reused unless source2_specified is 1. Within border * 0.1 of the boundary (0.01 for
        // border 0.1), borderColor is merged. Otherwise, within abs(shadows), the shadow alpha is
        // colorShadow.a * 0.8 * smoothstep(1.0, 0.0, ds), strongest at the boundary. The sign of
        // shadows picks the side: negative inside, positive outside. On the other side ds is
        // pinned to 1.0, which makes that alpha zero.
        return "vec4 combiKaleidoscope(vec2 uv, vec2 outPos, int source2_specified, int spikeCount,\n" +
                "    float border, float shadows, vec4 borderColor, vec4 colorShadow, float blend,\n" +
                "    int transformPairing,\n" +
                "    float shape, mat3 modelTransform, mat3 modelTransform2, mat3 borderTransform, float offset, float stretch) {\n" +
                "    \n" +
                "    vec2 u = uv;\n" +
                "    float a = abs(atan(u.x, u.y));\n" +
                "    float period = PI2 / float(spikeCount);\n" +
                "    float halfPeriod = period * 0.5;\n" +
                "    float index = floor(a/period);\n" +
                "    a = mod(a, period);\n" +
                "    if (a>halfPeriod) {\n" +
                "        a = period - a;\n" +
                "        a = mix(offset*(index+1.0), halfPeriod+offset*(index+1.0), a/halfPeriod);\n" +
                "    }\n" +
                "    else {\n" +
                "        a = mix(offset*index, halfPeriod+offset*(index+1.0), a/halfPeriod);\n" +
                "    }\n" +
                "    \n" +
                "    vec2 bu = tf(inverse(borderTransform), u);\n" +
                "    float dist = shapeSdf(bu, spikeCount, shape);\n" +
                "    bool inside = dist<0.0;\n" +
                "   \n" +
                "    vec4 outColor;            \n" +
                "    float d = length(u);\n" +
                "    u = d*vec2(cos(a), sin(a));\n" +
                "    \n" +
                "    vec2 u1 = (inverse(modelTransform) * vec3(u, 1.0)).xy  * pow(2., -stretch*max(0., d));\n" +
                "    mat3 transform2 = transformPairing==0 ? modelTransform2 : modelTransform*modelTransform2;\n" +
                "    vec2 u2 = (inverse(transform2) * vec3(u, 1.0)).xy  * pow(2., -stretch*max(0., d));\n" +
                "        \n" +
                "    if (blend==0.0) {\n" +
                "        outColor = inside ? __source1__(u1) : (source2_specified!=1) ? __source1__(u2) : __source2__(u2);\n" +
                "    }\n" +
                "    else {\n" +
                "        vec4 c1 = __source1__(u1);\n" +
                "        vec4 c2 = (source2_specified!=1) ? __source1__(u2) : __source2__(u2);\n" +
                "        float bk = smoothstep(-blend, blend, dist);\n" +
                "        outColor = mix(c1, c2, bk);\n" +
                "    }\n" +
                "\n" +
                "    float adist = abs(dist);\n" +
                "    if (adist < border*0.1) outColor = mergeColor(outColor, borderColor);\n" +
                "    else if (adist<abs(shadows)) {\n" +
                "        float ds = (shadows<0.0 && inside && dist>shadows) || (shadows>0.0 && !inside && dist<shadows) ? abs(dist)/abs(shadows) : 1.0;\n" +
                "        \n" +
                "        outColor = mergeColor(outColor, vec4(colorShadow.rgb, colorShadow.a * 0.8f * smoothstep(1.0, 0.0, ds)));\n" +
                "    }\n" +
                "\n" +
                "    return outColor;\n" +
                "}            ";
    }

    // Proxy of this effect that requires the Pro tier.
    public final ProxyEffect getTierProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
