/*
 * Shows the source as if it were reflected in rippled water. Each pixel becomes a ray from a
 * camera, bounces off a noisy plane and is projected back to a point where the image is sampled.
 * The helper GLSL from getExtraInputs finds the plane hit, the surface height and its normal, and
 * getShaderSource joins these steps into the per-pixel function.
 */
package app.effect3;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.UnspecifiedValue;
import billing.Availability;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MirrorLakeEffect extends GLImageProcedure implements EffectMaker {
    @NotNull
    public static final MirrorLakeEffect INSTANCE = new MirrorLakeEffect();

    public MirrorLakeEffect() {
        // Intensity has a slider range of -1..1 but is limited to ±100000. Regularity (default 0),
        // the shape aspect ratio (default 3, which stretches the noise along x) and the aspect
        // ratio sit in the extra group.
        super(new Object[]{EffectParameters.imageSourceMapped.marked(), EffectParameters.modelTransformParam.withClipped(true), ColumnLayout.limited(-100000.0d, 100000.0d, ColumnLayout.sliderRange(-1.0d, 1.0d, EffectParameters.intensityScaled.withDefault(Double.valueOf(0.5d)))), EffectParameters.regularityParam.withDefault(Double.valueOf(0.0d)).withGroup("extra"), ColumnLayout.limited(-1000.0d, 1000.0d, EffectParameters.shapeAspectRatioParam.withDescription(null)).withDefault(Double.valueOf(3.0d)).withGroup("extra"), EffectParameters.aspectRatioMapped.withDefault(UnspecifiedValue.instance).withOtherDefaults(Double.valueOf(1.0d)).withGroup("extra")});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        effectModel.defineValue(this, "mirror-lake");
        Variant[] variantArr = new Variant[3];
        variantArr[0] = new Variant("default", "(mirror-lake source1)", false, true, false, false, 52);
        variantArr[1] = new Variant("tranquil", "(mirror-lake source1 :regularity 0.85 :intensity 0.25)", false, false, false, false, 60);
        variantArr[2] = new Variant("turbulent", "(mirror-lake source1 :modelTransform (mat3 (vec3 3.0 0.0 0.0) (vec3 0.0 3.0 0.0) (vec3 0.0 0.0 1.0)) :intensity 1.5)", false, false, false, false, 60);
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(variantArr));
    }

    @Override
    @NotNull
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    @NotNull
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
    @NotNull
    public List getExtraInputs() {
        // getPlaneIntersection returns vec3(INF) when k is not positive, meaning the ray never
        // reaches height y. The height mixes stretched Perlin noise with a sine along z, weighted
        // by regularity: 0 gives pure noise and 1 gives pure ripples. The normal comes from
        // forward differences with a step of period*0.001, which is 0.1 for the period of 100 used
        // by the shader.
        return UiUtilsKt.listOfNonNull(new String[]{"vec3 getPlaneIntersection(float y, vec3 camera, vec3 dir) {\n    float k = (y-camera.y)/dir.y;\n    if (k>0.0) return camera + k*dir;\n    else return vec3(INF);\n}", "float getSurface(vec2 xz, float period, float ar, float intensity, float regularity) {\n    return intensity * 10. * mix(perlinNoise(xz*vec2(1./ar, 1.)/period), 0.4*sin(xz.y/period), regularity);\n    \n}", "vec3 getNormal(vec3 p, float period, float ar, float intensity, float regularity) {\n    float d = period*0.001;\n    float y = getSurface(p.xz, period, ar, intensity, regularity);\n    float yx = getSurface(vec2(p.x+d, p.z), period, ar, intensity, regularity);\n    float yz = getSurface(vec2(p.x, p.z+d), period, ar, intensity, regularity);\n    return normalize(vec3((yx-y)/d, 1.0, (yz-y)/d));\n}            "});
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // Zoom is 1 over the squared length of the model transform's first column: 1 for identity
        // and 1/9 for the turbulent preset's scale of 3. The camera sits at y=-500 below the
        // plane, so only rays with positive y hit it and get reflected, and the rest keep their
        // direction. The ray is then divided by z, multiplied by zoom and mapped back through the
        // model transform before the source is sampled.
        return "vec4 mirrorLake(vec2 uv, vec2 outPos, float intensity, float shapeAspectRatio, float regularity, mat3 modelTransform) {\n    uv = tf(inverse(modelTransform), uv);\n    \n    float zoom = 1./pow(length(modelTransform[0].xy), 2.);\n\n    vec3 dir = normalize(vec3(uv, zoom));\n    vec3 camera = vec3(0.0, -500.0, 0.0); // set to 500 to flip orientation of the effect\n    float Y = 0.0;\n    vec4 color = vec4(1.0);\n    vec3 intersection = getPlaneIntersection(Y, camera, dir);\n    if (intersection.x!=INF) {\n        vec3 normal = getNormal(intersection, 100., shapeAspectRatio, intensity, regularity);\n        dir = reflect(dir, normal);\n    }\n    \n    vec2 u = dir.xy / dir.z * zoom;\n    \n    u = tf(modelTransform, u);\n    \n    return __source__(u);\n}            ";
    }
}
