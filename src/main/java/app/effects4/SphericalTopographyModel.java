/*
 * Renders the source image as concentric spheres seen from a movable camera, with each sphere
 * showing only the pixels whose luminance falls in that layer's band. Constructing the shared
 * INSTANCE runs createParams. createEffect defines the spherical-topography name in the edit
 * session and returns a one-line code expression that calls it. getShaderSource supplies the GLSL
 * function that casts one ray per pixel, and getExtraInputs adds two helper GLSL functions.
 */
package app.effects4;

import app.ui2.EffectMakerDefaults;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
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

public final class SphericalTopographyModel extends GLImageProcedure implements EffectMaker {
    public static final SphericalTopographyModel INSTANCE = new SphericalTopographyModel();

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // Defines the name in the session with this maker; the expression on the next line calls
        // the same name.
        model.defineValue(this, "spherical-topography");
        return model.createCodeEffect("(spherical-topography source1)");
    }

    @Override
    public final List<String> getExtraInputs() {
        // getBackground returns opaque black. getRay builds a camera basis from the world up
        // vector (0,1,0) and returns the normalised ray through uv at the given focal distance.
        return h6.a_2.F0(new String[]{"vec4 getBackground(vec3 dir) {\n    return vec4(0.0, 0.0, 0.0, 1.0);\n}",
                "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n    vec3 camZ = normalize(target-camera);\n    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n    //vec3 camX = normalize(cross(vec3(0.,0.,1.), camZ));\n    vec3 camY = cross(camZ,camX);\n    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n}"});
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.nameOf(this);
    }

    @Override
    public final Availability getPriceTier() {
        // The maker is Free here, while getPro wraps the same maker in a proxy at the Pro tier.
        return Availability.Free;
    }

    /**
     * The camera starts at the origin and is moved by the inverse of model3DTransform. The ray
     * through pos (D = 1) is turned by that inverse's 3x3 part. The luminance bands tile 0..1:
     * with count 16 and overlap 0, layerSize = 1/16 = 0.0625 and layerOffset = 0.9375/15 = 0.0625,
     * so layer i covers [0.0625 i, 0.0625 i + 0.0625]. With overlap 1, layerSize is 1 and the
     * offset is 0, so every layer spans all luminance.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // Layers are tested from i = N-1, the largest radius, downward, and the first hit whose
        // luminance lies in its band wins. Radius is 1 + (i-mid)/N*intensity, so with N = 16 and
        // intensity 0.1 the radii run from 0.953125 to 1.046875. A hit samples the source at
        // atan(x, z)/PI scaled by the aspect ratio, with y divided by the radius. Fog fades
        // between 2(1-alpha) and twice that distance, so alpha 0.5 fades between 1 and 2. Misses
        // keep kFog = 1e9 and get the full fog colour.
        return "        vec4 sphericalTopography(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, int count, float overlap, \n        int sourceBkg_specified, vec4 colorFog, \n        mat4 model3DTransform) {\n            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n            float ratio = sourceDim.x/sourceDim.y;\n\n            float D = 1.0;\n            vec3 cameraPos = vec3(0., 0., 0.);\n//            cameraPos = mat3(model3DTransform) * cameraPos;\n            mat4 m = inverse(model3DTransform);\n            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n            dir = mat3(m) * dir;\n            \n//            float D = 5.;\n//            vec3 cameraPos = vec3(0., 0., D);\n//            cameraPos = ((model3DTransform) * vec4(cameraPos, 1.)).xyz;\n//            vec3 target = vec3(0.);\n//            vec3 dir = getRay(pos, cameraPos, target, D);\n\n            float kFog = 1e9;\n            vec4 col = colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__(outPos) : vec4(0.0, 0.0, 0.0, 1.0);\n    \n            if (dir.z==0.0) return col;\n            float N = float(count);\n            float layerSize = (1.0 + overlap*(N-1.0)) / N; // in luminosity \"units\"\n            float layerOffset = (1.0-layerSize) / max(1.0, N-1.0); // in luminosity \"units\"\n            float mid = (N-1.0) * .5;\n            float zStep = D*2. * intensity/max(1.0, N-1.0);\n            \n            for(float i=N-1.0; i>=0.0; --i) {\n                float radius = 1.0 + (i-mid)/N*intensity;\n                vec3 intersection = sphereIntersection(vec3(0.), radius, cameraPos, dir);\n                if (intersection.x<INF) {\n                    float angle = atan(intersection.x, intersection.z);\n                    vec2 q = vec2(angle/PI * ratio, intersection.y/radius);\n                    vec4 sampleCol = __source__(q);\n                    float lum = luma(sampleCol.rgb);\n                    float layerStart = layerOffset * float(i);\n                    float layerEnd = layerStart + layerSize;\n                    if (lum>=layerStart && lum<=layerEnd) { \n                        kFog = length(cameraPos - intersection);\n                        col = sampleCol; \n                        break; \n                    }\n                }\n            }\n            \n            if (colorFog.a!=0.0) {\n                float nearDist = 2.0 * (1.-colorFog.a);\n                float farDist = 2.*nearDist;\n                kFog = smoothstep(nearDist, farDist, kFog); //1.0 - pow(0.4, colorFog.a * max(0.0, kFog-0.1));\n                col.rgb = mix(col.rgb, colorFog.rgb, kFog);\n            }\n                     \n            return col;\n        }            ";
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public SphericalTopographyModel() {
        super(createParams());
    }

    private static final Object[] createParams() {
        Object source = EffectParameters.imageSources;
        Object sourceBackground = EffectParameters.sourceBackground.withType(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.instance);
        // Intensity defaults to 0.1, with a slider range of ±0.2, a soft range of ±1 and a hard
        // range of ±200. In the shader it sets how far the sphere radii spread around 1.
        FilterConfig elevation = ColumnLayout.withHardRange(-200.0, 200.0, ColumnLayout.withSoftRange(-1.0, 1.0, ColumnLayout.withSliderRange(-0.2, 0.2, EffectParameters.intensityParam.withDefault(0.1))));
        Map registry = ParamRegistry.entries;
        // The default model matrix is the identity except for -2.0 in the last vector's z slot.
        // Read as columns, as GLSL's mat4 constructor reads them, this is a z translation of -2,
        // so the shader's inverse puts the camera at (0, 0, 2) facing -z toward the spheres. Layer
        // count defaults to 16.
        return new Object[]{source, sourceBackground, elevation.withAddedTags("elevation"), EffectParameters.countParam.titled("Layers").withDefault(16), EffectParameters.overlapParam, EffectParameters.colorFogParam.withDefault(DefaultShape.NONE).withAddedTags("lighting"), EffectParameters.aspectRatioParam, EffectParameters.viewTransformParam, EffectParameters.transformTemplateParam.withName("model3DTransform").withDefault(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, -2.0f, 1.0f))).withCount(20)};
    }

    public final ProxyEffect getPro() {
        // Offers the same maker through a proxy at the Pro tier.
        return EffectMakerDefaults.proxyFor(this, Availability.Pro);
    }
}
