/*
 * Renders the source image as a stack of flat layers along z, with each layer showing only pixels
 * whose luminance falls in its band, seen through a camera set by model3DTransform. createEffect
 * defines the topography name in the session and builds the effect from a list of named preset
 * variants. getShaderSource returns the GLSL function that casts one ray per pixel, composites the
 * layers it meets from nearest to farthest, and then adds background and fog. createParams
 * supplies the parameters, including a Clip/No clip mode.
 */
package app.effects4;

import app.ui2.EffectMakerDefaults;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.effect.GLImageProcedure;
import linalg.Mat4;
import linalg.FloatRect;
import billing.Availability;

import java.util.List;
import java.util.Map;

import app.compose.ColumnLayout;

import expr.FilterConfig;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.ParamRegistry;
import expr.UnspecifiedValue;

public final class TopographyModel extends GLImageProcedure implements EffectMaker {
    public static final TopographyModel INSTANCE = new TopographyModel();

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "topography");
        // There are six presets. default and 256 set only count and intensity, while solid, veil
        // and preview also fix the model and view transforms. infinite passes the source through
        // an image-view first and sets mode 1, which createParams labels No clip.
        return model.buildExpressionFromList(h6.a_2.F0(new Variant[]{new Variant("default", "(topography source1)", false, true, false, false, 52), new Variant("256", "(topography source1 :count 256 :intensity 0.5373133950982212)", false, false, false, false, 60), new Variant("solid", "(topography source1 :count 768 :intensity 0.1 :model3DTransform (mat4 (vec4 1.7843189 0.0 -0.5597156 0.0) (vec4 0.47683638 0.97927237 1.520108 0.0) (vec4 0.29310176 -1.5931419 0.9343799 0.0) (vec4 0.0 0.0 -2.0 1.0)) :viewTransform (mat3 (vec3 1.5464066 0.0 0.0) (vec3 0.0 1.5464066 -0.0) (vec3 0.1328261 -0.34979165 1.0)) :overlap 0.04914906399309142)", false, false, false, false, 60), new Variant("veil", "(topography source1 :count 768 :intensity 0.334922708558642 :model3DTransform (mat4 (vec4 1.7687861 0.0 -0.60701853 0.0) (vec4 0.44314992 1.2779914 1.2912908 0.0) (vec4 0.41483688 -1.3652155 1.2087896 0.0) (vec4 0.0 0.0 -2.0 1.0)) :viewTransform (mat3 (vec3 1.5464066 0.0 0.0) (vec3 0.0 1.5464066 -0.0) (vec3 0.22749163 -0.48002288 1.0)))", false, false, true, false, 44), new Variant("infinite", "(topography (image-view :image source1 :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba 0.0 0.0 0.0 0.0)) :intensity 0.7066647048824087 :count 50 :mode 1 :model3DTransform (mat4 (vec4 0.9999904 0.0 0.0043820003 0.0) (vec4 -0.0031162885 0.7030336 0.7111498 0.0) (vec4 -0.0030806935 -0.7111566 0.7030269 0.0) (vec4 0.0 0.0 -2.0 1.0)) :viewTransform (mat3 (vec3 0.56488895 0.0 0.0) (vec3 0.0 0.56488895 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("preview", "(topography source1 :model3DTransform (mat4 (vec4 1.6958616 0.0 -0.013718842 0.0) (vec4 0.012993337 0.54420424 1.606178 0.0) (vec4 0.00440225 -1.6062306 0.5441864 0.0) (vec4 0.0 0.0 -2.0 1.0)) :intensity 0.5603175644047006 :viewTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 -0.0) (vec3 -0.0 -0.36756492 1.0))))", false, false, false, true, 28)}));
    }

    @Override
    public final List<String> getExtraInputs() {
        // These are the same two helpers the spherical topography maker uses: an opaque black
        // getBackground and a getRay that builds a camera basis from the up vector (0,1,0).
        return h6.a_2.F0(new String[]{"vec4 getBackground(vec3 dir) {\n    return vec4(0.0, 0.0, 0.0, 1.0);\n}",
                "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n    vec3 camZ = normalize(target-camera);\n    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n    //vec3 camX = normalize(cross(vec3(0.,0.,1.), camZ));\n    vec3 camY = cross(camZ,camX);\n    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n}"});
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.nameOf(this);
    }

    @Override
    public final Availability getPriceTier() {
        // The maker is Free here, while getPro offers the same maker at the Plus tier.
        return Availability.Free;
    }

    /**
     * Camera setup matches the spherical version but with D = 0.5, and col starts fully
     * transparent so that layers can be stacked. Plane i sits at z = zStep*(i-mid), where zStep =
     * intensity/max(1, N-1). With N = 16 and intensity 0.1, zStep is about 0.00667 and the planes
     * run from -0.05 to +0.05, so intensity is the total depth of the stack, centred on z = 0.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // iterDir orders the planes so the nearest comes first. With the camera at z = 2 looking
        // down -z and positive intensity, dir.z*intensity < 0, so i starts at count-1, the highest
        // plane; negative intensity flips both the plane order and the direction. k is the ray
        // distance to the plane, and only k > 0 is used. In clip mode, hits with abs(uv.x) >=
        // ratio or abs(uv.y) >= 1 are skipped. Matching samples are merged until alpha reaches 1
        // or i leaves 0..count-1. A result that is still translucent is then merged over the fog
        // colour, the given background or black.
        return "        vec4 topography(vec2 pos, vec2 outPos, float intensity, int count, float overlap, int mode, \n        int sourceBkg_specified, vec4 colorFog, \n        mat4 model3DTransform, vec2 sourceDim) {\n            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n            \n            float D = 0.5;\n            vec3 cameraPos = vec3(0., 0., 0.);\n//            cameraPos = mat3(model3DTransform) * cameraPos;\n            mat4 m = inverse(model3DTransform);\n            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n            dir = mat3(m) * dir;\n\n//            float D = 5.;\n//            vec3 cameraPos = vec3(0., 0., D);\n////            cameraPos = mat3(model3DTransform) * cameraPos;\n//            cameraPos = ((model3DTransform) * vec4(cameraPos, 1.)).xyz;\n//            vec3 target = vec3(0.);\n//            vec3 dir = getRay(pos, cameraPos, target, D);\n\n//            vec3 cameraPos = vec3(0.0, 0.0, D);\n//            vec3 dir = normalize(vec3(pos.x, pos.y, 0.0) - cameraPos);\n//            cameraPos = (inverseModel3DTransform * vec4(cameraPos, 1.0)).xyz;\n////            cameraPos = (inverse(inverseModel3DTransform) * vec4(cameraPos, 1.0)).xyz;\n//            dir = mat3(inverseModel3DTransform) * dir;\n            float kFog = 1e9;\n            //vec4 col = colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__(outPos) : vec4(0.0, 0.0, 0.0, 1.0);\n            vec4 col = vec4(0.0, 0.0, 0.0, 0.0);\n\n            if (dir.z==0.0) return col;\n            float N = float(count);\n            float layerSize = (1.0 + overlap*(N-1.0)) / N; // in luminosity \"units\"\n            float layerOffset = (1.0-layerSize) / max(1.0, N-1.0); // in luminosity \"units\"\n            float mid = (N-1.0) * .5;\n            float zStep = D*2. * intensity/max(1.0, N-1.0);\n            bool clip = mode==0;\n            bool dual = false;\n            float ratio = sourceDim.x/sourceDim.y;\n\n            bool iterDir = dir.z*intensity>0.0;\n            int i = iterDir ? 0 : count-1;\n            int di = iterDir ? 1 : -1;\n            while(true) {\n                float z =  zStep * (float(i)-mid);\n                float k = (z-cameraPos.z)/dir.z;\n                if (dual || k>0.) {\n                    vec2 uv = dir.xy * k + cameraPos.xy;\n                    if (!clip || (abs(uv.x)<ratio && abs(uv.y)<1.)) {\n                        vec4 sampleCol = __source__(uv);\n                        float lum = luma(sampleCol.rgb);\n                        float layerStart = layerOffset * float(i);\n                        float layerEnd = layerStart + layerSize;\n                        if (lum>=layerStart && lum<=layerEnd) { \n                            vec3 intersection = dir * k + cameraPos;\n                            kFog = length(cameraPos - intersection);\n                            //col = sampleCol;\n                            col = mergeColorOpacifying(col, sampleCol); // works well for fully transparent, not so well for partially transparent\n                            if (col.a==1.0) break; \n                        }\n                    }\n                }\n                i += di;\n                if ((iterDir && i>=count) || (!iterDir && i<0)) break;\n                \n            }\n                    \n            if (col.a<1.0) {\n                vec4 bkg = colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__(outPos) : vec4(0.0, 0.0, 0.0, 1.0);\n                col = mergeColor(bkg, col);\n            }\n                    \n            if (colorFog.a!=0.0) {\n                float nearDist = 2.0 * (1.-colorFog.a);\n                float farDist = 2.*nearDist;\n                kFog = smoothstep(nearDist, farDist, kFog); //1.0 - pow(0.4, colorFog.a * max(0.0, kFog-0.1));\n                col.rgb = mix(col.rgb, colorFog.rgb, kFog);\n            }\n            \n            return col;\n        }            ";
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public TopographyModel() {
        super(createParams());
    }

    private static final Object[] createParams() {
        Object source = EffectParameters.imageSources;
        Object sourceBackground = EffectParameters.sourceBackground.withType(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.instance);
        // This is the same elevation parameter as in the spherical maker (default 0.1, slider
        // ±0.2, soft ±1, hard ±200). Here it sets the total depth of the layer stack.
        FilterConfig elevation = ColumnLayout.withHardRange(-200.0, 200.0, ColumnLayout.withSoftRange(-1.0, 1.0, ColumnLayout.withSliderRange(-0.2, 0.2, EffectParameters.intensityParam.withDefault(0.1))));
        Map registry = ParamRegistry.entries;
        // The mode is titled Clipping and maps 0 to Clip and 1 to No clip, default 0, matching
        // clip = mode==0 in the shader. The model transform defaults to the identity with -2.0 in
        // the last vector's z slot, which puts the camera at z = 2 once the shader inverts it.
        // Layer count defaults to 16.
        return new Object[]{source, sourceBackground, elevation.withAddedTags("elevation"), EffectParameters.countParam.titled("Layers").withDefault(16), EffectParameters.overlapParam, EffectParameters.modeParam.titled("Clipping").withExtras(da.b0_2.o1(new ca.f_2[]{new ca.f_2(0, "Clip"), new ca.f_2(1, "No clip")})).withDefault(0), EffectParameters.colorFogParam.withDefault(DefaultShape.NONE).withAddedTags("lighting"), EffectParameters.aspectRatioMapped, EffectParameters.viewTransformParam, EffectParameters.transformTemplateParam.withName("model3DTransform").titled("Model").withCount(20).withDefault(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, -2.0f, 1.0f)))};
    }

    public final ProxyEffect getPro() {
        // Offers the same maker through a proxy at the Plus tier.
        return EffectMakerDefaults.proxyFor(this, Availability.Plus);
    }
}
