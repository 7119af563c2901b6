/*
 * Covers an image with layers of randomly placed circles on a jittered grid. Inside each circle
 * the source is sampled along rays from its center, which smears the content into radial streaks,
 * with optional borders and soft drop shadows. Points outside every circle get a background chosen
 * by backgroundMode. createParams defines the parameters and their groups, and createEffect
 * registers "streak-circles" with seven preset variants. The shader's integer codes for sizing and
 * backgroundMode match the option lists in createParams.
 */
package app.shader.pixelate;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import expr.ColorPalette;
import expr.Environment2;
import interval.Range;
import java.util.Map;
import billing.Availability;
import org.jetbrains.annotations.NotNull;
import app.compose.ColumnLayout;

public final class StreakCirclesFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final StreakCirclesFilter INSTANCE = new StreakCirclesFilter();

    private static Object[] createParams() {
        Map colorsByName = ColorPalette.colorsByName;
        // count, labelled interpolation and defaulting to 2, is the number of angular sectors per
        // circle. layerCount is limited to 0 to 12, and pixelation runs from -1 to 1 with a
        // default of 0.5. Sizing offers codes 0 to 4 and defaults to 1 (decreasing), and
        // backgroundMode offers codes 0 to 4 and defaults to 2 (concentric moving).
        return new Object[]{
        expr.EffectParameters.imageSources,
        expr.EffectParameters.countParam.withSeed("interpolation").withDefault(2),
        ColumnLayout.ranged(0.0, 12.0, expr.EffectParameters.layerCountParam).withDefault(1),
        ColumnLayout.ranged(-1.0, 1.0, expr.EffectParameters.pixelationParam.withOffset(new Range(-10.0, 1.0))).withDefault(0.5),
        expr.EffectParameters.variabilityParam.withDefault(1.0).withGroup("random"),
        expr.EffectParameters.randomSeedParam.withGroup("random"),
        expr.EffectParameters.sizeParam.withDefault(1.0),
        expr.EffectParameters.modeParam.named("sizing").withGroup("fine tune").withExtras(
        da.b0_2.o1(new ca.f_2(0, "decreasing strong"), new ca.f_2(1, "decreasing"),
        new ca.f_2(2, "ascending"), new ca.f_2(3, "ascending strong"),
        new ca.f_2(4, "random"))
          ).withDefault(1),
        expr.EffectParameters.borderColorParam.withGroup("border"),
        expr.EffectParameters.thicknessParam.withGroup("border"),
        expr.EffectParameters.shadowsParam.withGroup("shadow"),
        expr.EffectParameters.colorShadowParam.withGroup("shadow"),
        expr.EffectParameters.backgroundModeParam.withGroup("background").withSeed("background").withIcon("ModeTriCircle").withExtras(
            da.b0_2.o1(new ca.f_2(0, "source"), new ca.f_2(1, "concentric fixed"), new ca.f_2(2, "concentric moving"),
          new ca.f_2(3, "border color"), new ca.f_2(4, "shadow color"))
                  ).withDefault(2),
        expr.EffectParameters.modelTransformParam.withDefault(app.imagefx.ui.UiUtilsKt.uniformScaleMatrix(0.5))
        };
    }

    public StreakCirclesFilter() {
        super(createParams());
    }

    @NotNull
    public final EffectMakerDelegate delegate() {
        return new EffectMakerDelegate(this);
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.register(this, "streak-circles");
        // Each Variant pairs a label with a full expression, so applying a preset sets every
        // listed parameter at once. "regular" sets variability 0, which puts circles of equal size
        // at exact cell centers.
        return model.parseVariants(
                h6.a_2.F0(new Variant[]{
                new Variant("default", "(streak-circles source1)", false, true, false, false, 52),
                new Variant("regular",
                "(streak-circles source1 :layerCount 1 :size 0.7100000000000001 :thickness 0.15000000000000002 :variability 0.0 :modelTransform (mat3 (vec3 0.053555876 -0.0 0.0) (vec3 0.0 0.053555876 -0.0) (vec3 0.0 0.0 1.0)) :borderColor (rgba 0.0 0.0 0.0 1.0))",
                false, false, false, false, 60),
                new Variant("coins",
                "(streak-circles source1 :sizing 3 :layerCount 5 :size 0.45692163262485475 :count 4 :colorShadow (rgba 0.0 0.0 0.0 0.6479635 ) :shadows 0.03530527540474883 :modelTransform (mat3 (vec3 0.4887353 -0.27055690000000004 0.0 ) (vec3 0.27055690000000004 0.4887353 -0.0 ) (vec3 1.1743373 0.40947330000000004 1.0 ) ))",
                false, false, true, false, 44),
                new Variant("spray",
                "(streak-circles source1 :count 10000 :modelTransform (mat3 (vec3 -0.1604571 -0.13691871 0.0) (vec3 0.13691871 -0.1604571 0.0) (vec3 -0.18045026 0.04924872 1.0)) :backgroundMode 0 :pixelation 1.0 :size 0.24725013922068684 :thickness 0.0 :borderColor (rgba 1.0 1.0 1.0 0.70689386) :shadows 0.04480519570594976 :colorShadow (rgba 1.0 1.0 1.0 1.0))",
                false, false, false, false, 60),
                new Variant("texture",
                "(streak-circles source1 :count 10000 :modelTransform (mat3 (vec3 -0.039422467 -0.021338932 0.0) (vec3 0.021338932 -0.039422467 0.0) (vec3 -0.03531951 0.018240338 1.0)) :backgroundMode 0 :pixelation -0.05427135120738614 :size 1.0 :thickness 0.0 :borderColor (rgba 1.0 1.0 1.0 0.70689386) :shadows 0.0 :colorShadow (rgba 1.0 1.0 1.0 0.96112084) :layerCount 2)",
                false, false, false, false, 60),
                new Variant("bubbles",
                "(streak-circles source1 :count 5 :modelTransform (mat3 (vec3 -0.12435581 -0.1668652 0.0) (vec3 0.1668652 -0.12435581 0.0) (vec3 -0.34536615 -0.2760625 1.0)) :backgroundMode 0 :pixelation -4.864471088756213 :size 0.8348835716562826 :thickness 0.0 :borderColor (rgba 1.0 1.0 1.0 0.70689386) :shadows 0.0 :colorShadow (rgba 1.0 1.0 1.0 0.96112084) :layerCount 1 :sizing 1)",
                false, false, false, false, 60),
                new Variant("full cover",
                "(streak-circles source1 :sizing 3 :layerCount 4 :size 0.75 :count 2 :colorShadow (rgba 0.0 0.0 0.0 0.6284316) :shadows 0.0 :modelTransform (mat3 (vec3 0.04 -0.13 0.0) (vec3 0.13 0.04 0.0) (vec3 0.5 -0.5 1.0)) :thickness 0.0 :pixelation 0.0)",
                false, false, false, false, 60)
                })
            );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Every output pixel keeps the circle with the greatest random height among all layers and
     * nearby cells, so later layers, raised by 0.5 each, tend to sit on top.
     */
    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
       // Sectors span 2π/count, and the result mixes samples at the two sector edges by the
       // fractional angle k, at distance d·2·(1−pixelation). So pixelation 1 samples the center
       // and negative values reach outward. The neighbor search covers 3x3 cells, or 5x5 with
       // shadows so farther circles can cast them. For sizing 2 with two layers, scale starts at
       // 0.8⁻² ≈ 1.56 and goes to 1.25 and then 1.0. With variability 0, every radius equals size.
       // A shadow comes from a higher circle the point lies outside of and fades between radius +
       // shadows·0.5·(h−height)·3.5 and radius. A later hit on a higher circle clears it.
       return "vec4 streakCircles(vec2 uv, vec2 outPos, float pixelation, int count, int layerCount, float variability, float shadows,\nfloat randomSeed, float size, int sizing, float thickness, vec4 borderColor, vec4 colorShadow, mat3 modelTransform, int backgroundMode) {\n    float ang = PI2/float(count);\n    float angInv = float(count)/PI2;\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    float N = shadows==0.0 ? 1.0 : 2.0;\n    float height = -1.;\n    vec4 color;\n    \n    float lc = float(layerCount);\n    float scaleFactor = 1.0;\n    float scale = 1.;\n    if (sizing==0) scaleFactor = 1.4;\n    else if (sizing==1) scaleFactor = 1.25;\n    else if (sizing==2) { scaleFactor = 0.8; scale = pow(scaleFactor, -lc); }\n    else if (sizing==3) { scaleFactor = 0.714; scale = pow(scaleFactor, -lc); }\n    \n    if (backgroundMode>=1 && backgroundMode<=2) {\n        float a = atan(uv.y, uv.x);\n        float ap = a * angInv;\n        float a1 = floor(ap)*ang;\n        float a2 = a1 + ang;\n        float k = fract(ap);\n        float dd = length(uv)*2.0*(1.-pixelation);\n        vec2 p1 = vec2(cos(a1), sin(a1))*dd;\n        vec2 p2 = vec2(cos(a2), sin(a2))*dd;\n        if (backgroundMode==2) {\n            p1 = tf(modelTransform, p1);\n            p2 = tf(modelTransform, p2);\n        }\n        color = mix(\n            __source__(p1),\n            __source__(p2),\n            k);\n    }\n    else if (backgroundMode==3) {\n        color = borderColor;\n    }\n    else if (backgroundMode==4) {\n        color = colorShadow;\n    }\n    else {\n        color = __source__(uv);\n    }\n    float shadow = 0.0;\n    for(float l = 0.; l<lc; ++l) {\n        if (sizing<=3) {\n            scale *= scaleFactor;\n        }\n        else {\n            scale *= pow(2., rand2relSeeded(vec2(l), randomSeed).y);\n        }\n        vec2 v = u*scale;\n        vec2 c = floor(v);\n        for(float j=-N; j<=N; ++j) {\n            for(float i=-N; i<=N; ++i) {\n                vec2 id = c + vec2(i, j);\n                vec2 heightAndSize = rand2relSeeded(id+1.52, randomSeed+l);\n                float h = heightAndSize.x + l*0.5;\n                if (h>height) {\n                    float radius = (1.-(variability*(heightAndSize.y+.5))) * size;\n                    vec2 delta = rand2relSeeded(id, randomSeed+l) * variability;\n                    vec2 center = id + 0.5 + delta;\n                    vec2 vRel = v-center;\n                    float d = length(vRel);\n                    if (d<radius) {\n                        height = h;\n                        shadow = 0.0;\n                        \n                        float a = atan(vRel.y, vRel.x);\n                        float ap = a * angInv;\n                        float a1 = floor(ap)*ang;\n                        float a2 = a1 + ang;\n                        float k = fract(ap);\n                        float dd = d*2.0*(1.-pixelation);\n                        vec2 p1 = (center + vec2(cos(a1), sin(a1))*dd)/scale;\n                        vec2 p2 = (center + vec2(cos(a2), sin(a2))*dd)/scale;\n                        color = mix(\n                            __source__(tf(modelTransform, p1)),\n                            __source__(tf(modelTransform, p2)),\n                            k);\n                                \n                        if (d>radius-thickness*radius) {\n                            color = mergeColor(color, borderColor);                                   \n                        }\n                    }\n                    else if (shadows>0.0) {\n                        shadow = max(shadow, smoothstep(radius + (shadows*0.5 * (h-height)*3.5), radius, d));\n                    }\n                }\n            }                \n        }\n    }\n    \n    return mergeColor(color, mix(color, colorShadow, shadow));\n}          ";
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    @NotNull
    public final ProxyEffect proEffect() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
