/*
 * Voronoi hatch pattern maker: each cell is filled with parallel stripes whose direction
 * alternates by cell parity or is randomised, darkened toward cell edges. parameters() builds the
 * seven inputs and puts banding (stripe frequency, limited to 0.1 through 1000 with a default of
 * 30) and shadows in the extra group. createEffect registers voronoi-hatch and offers the default
 * plus presets that override offset, banding, variability, shadows, the colors and a uniformly
 * scaled view transform. toProProduct returns a Pro-tier proxy.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.EffectMakerDefaults;
import expr.ColorPalette;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;

import java.util.Map;

public final class VoronoiHatchPattern extends ShaderInputs implements EffectMaker {
    public static final VoronoiHatchPattern INSTANCE = new VoronoiHatchPattern();

    public VoronoiHatchPattern() {
        super(parameters());
    }

    private static Object[] parameters() {
        Object[] objArr = new Object[7];
        objArr[0] = EffectParameters.color1;
        objArr[1] = EffectParameters.color2;
        // An offset of 0.5 shifts the stripe phase by 0.5 times PI.
        objArr[2] = EffectParameters.offsetParam.withValueOf(0.5);
        FilterConfig banding = ColumnLayout.withRange(0.1d, 1000.0d, EffectParameters.thicknessParam.withName("banding").withDefaultMode()).withValueOf(30.0);
        Map byName = ColorPalette.colorsByName;
        objArr[3] = banding.withGroup("extra");
        objArr[4] = EffectParameters.shadowsParam.withGroup("extra");
        objArr[5] = EffectParameters.variabilityParam.withValueOf(1.0);
        objArr[6] = EffectParameters.viewTransform.withUniformScale(0.2);
        return objArr;
    }

    @Override
    public final Effect createEffect(EditSession editSession) {
        editSession.defineValue(this, "voronoi-hatch");
        // Presets with variability 0.0 keep every stripe direction on an axis, alternating between
        // the two axes by cell. Only the default passes true as its fourth argument and 52 as its
        // last.
        return editSession.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(voronoi-hatch)", false, true, false, false, 52), new Variant("pebbles", "(voronoi-hatch :offset 0.5 :banding 2.7924199081424494 :viewTransform (mat3 (vec3 0.14010222 0.0 0.0) (vec3 0.0 0.14010222 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("net", "(voronoi-hatch :offset 0.0 :banding 0.5585626640618151 :viewTransform (mat3 (vec3 0.25871474 -0.0 0.0) (vec3 0.0 0.25871474 -0.0) (vec3 0.0 0.0 1.0)) :color2 (rgba 1.0 1.0 1.0 1.0) :color1 (rgba 0.0 0.0 0.0 1.0))", false, false, false, false, 60), new Variant("regular", "(voronoi-hatch :variability 0.0 :banding 35.0 :viewTransform (mat3 (vec3 0.21972637 0.0 0.0) (vec3 0.0 0.21972637 -0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("weave", "(voronoi-hatch :variability 0.0 :banding 7.614126566062751 :viewTransform (mat3 (vec3 0.13343623 0.0 0.0) (vec3 -0.0 0.13343623 0.0) (vec3 -0.0 0.0 1.0)) :offset 0.0 :shadows 0.16572778875177555)", false, false, false, false, 60), new Variant("fine", "(voronoi-hatch :variability 0.7160094395156731 :banding 86.93027873584754 :viewTransform (mat3 (vec3 0.19565871 0.0 0.0) (vec3 0.0 0.19565871 -0.0) (vec3 -0.0 0.0 1.0)) :offset 0.0 :shadows 0.10004905826789295)", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.getName2(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect toProProduct() {
        return EffectMakerDefaults.withAvailability(this, Availability.Pro);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // rounded is a harmonic mean of the gaps d2 - d and d3 - d, each floored at 0.001 to avoid
        // dividing by zero, with the result capped at 1. Example: gaps 0.1 and 0.3 give 2/(10 +
        // 3.33), about 0.15. lightness rises from 0 to 1 as rounded goes up to shadows, so shadows
        // near 0 leaves cells fully lit. banding scales the cosine phase, so the default of 30
        // repeats stripes about every 0.21 units. k = 1 gives color1.
        return "vec4 voronoiHatch(vec2 pos, vec2 outPos, mat3 viewTransform, float variability, float shadows, vec4 color1, vec4 color2, float offset, float banding) {\n    vec2 u = pos;\n    Tile cell = getVoronoiTile(u, variability);\n    float d = cell.centerDist;\n    float d2 = cell.secondCenterDist;\n    float d3 = cell.thirdCenterDist;\n    float rounded = min(2./(1./max(d2 - d, .001) + 1./max(d3 - d, .001)), 1.);\n    float lightness = smoothstep(-0.001, shadows, abs(rounded));\n    vec2 id = cell.tileId;\n    float even = mod(id.x+id.y, 2.0);\n    vec2 dir = normalize(mix( \n        vec2(even, 1.-even),\n        hash22(id) - 0.5,\n        variability));\n    float k = lightness * (cos(dot(u-cell.center, dir)*banding + offset*PI)*.5+.5);\n    return mix(color2, color1, k);\n}\n";
    }
}
