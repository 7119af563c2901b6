/*
 * Renders the source image as a flat textured plane seen through a pinhole camera in 3D. The
 * constructor takes its parameters from buildParameters. createEffect names the procedure
 * perspective and offers six preset expressions that differ mainly in their model matrix.
 * getShaderSource's perspective function calls getBackground from getExtraInputs. For each output
 * pixel, the shader turns pos into a ray and moves camera and ray by the inverse of
 * model3DTransform. It then intersects the plane z = 0, samples the source there, and fogs hits
 * farther than one unit away.
 */
package app.effects4;

import app.effect.GLImageProcedure;

import app.imagefx.ui.UiUtilsKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.effects2.DefaultShape;

import java.util.List;

import ca.Flow;
import da.MapUtils;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import expr.Color2;
import expr.Environment2;
import expr.EffectParameters;

public final class PerspectiveEffect extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance; the constructor is public, so more instances with the same defaults can
     * still be made.
     */
    public static final PerspectiveEffect INSTANCE = new PerspectiveEffect();

    /**
     * Clipping defaults to 1 (No clip) and dual to 1, so by default the plane is drawn without
     * bounds and also where the hit lies behind the camera. highFreqColor defaults to
     * DefaultShape.defaultColor at alpha 0.25 and is the fog colour in the shader.
     */
    private static Object[] buildParameters() {

        return new Object[]{
                EffectParameters.imageSourceMapped,
                EffectParameters.modeParam.withSeed("Clipping").withExtras(MapUtils.mapOf(new Flow(0, "Clip"), new Flow(1, "No clip"))).withValueOf(1),
                EffectParameters.modeParam.withName("dual").withSeed("Dual").withExtras(MapUtils.mapOf(new Flow(0, "No Dual"), new Flow(1, "Dual"))).withValueOf(1),
                EffectParameters.highFreqColorParam.withValueOf(Color2.withAlpha(DefaultShape.defaultColor, 0.25f)),
                EffectParameters.aspectRatioMapped,
                EffectParameters.transformTemplateParam.withName("model3DTransform").withSeed("Model").withValueOf(CameraMatrices.CAMERA_TRANSFORM),
                EffectParameters.viewTransformParam
        };
    }

    public PerspectiveEffect() {
        super(buildParameters());
    }


    @Override
    public Effect createEffect(EffectModel effects) {
        // Binds this procedure to the name perspective, which heads every variant expression
        // below; it runs before those expressions are built.
        effects.defineValue(this, "perspective");

        // Keyword arguments in each expression override parameter defaults: page sets :dual 0 and
        // :mode 0, so it clips to the image and drops hits behind the camera, while preview
        // renders test-chart instead of source1.
        return effects.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{
                new Variant("default", "(perspective source1)", false, true, false, false, 52),
                new Variant("angled",
                        "(perspective source1 :model3DTransform (mat4 (vec4 0.53275555 0.0 0.24836645 0.0) (vec4 -0.20738666 0.32343706 0.44485235 0.0) (vec4 -0.13666259 -0.49081856 0.2931465 0.0) (vec4 0.0 0.0 -1.0 1.0)))",
                        false, false, true, false, 44),
                new Variant("vanishing",
                        "(perspective source1 :model3DTransform (mat4 (vec4 0.27723098 0.0 0.0054979264 0.0) (vec4 -0.0046409187 0.14866708 0.23401667 0.0) (vec4 -0.0029477228 -0.23406267 0.14863786 0.0) (vec4 0.0 0.0 -1.0 1.0)) :dual 0)",
                        false, false, false, false, 60),
                new Variant("page",
                        "(perspective source1 :model3DTransform (mat4 (vec4 0.6817739 0.0 0.1997362 0.0) (vec4 -0.035228867 0.69929194 0.12024923 0.0) (vec4 -0.19660488 -0.12530343 0.67108554 0.0) (vec4 0.0 0.0 -1.0 1.0)) :dual 0 :mode 0)",
                        false, false, false, false, 60),
                new Variant("mirrored white",
                        "(perspective (image-view  :image source1 :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba 0.0 0.0 0.0 0.0)) :highFreqColor (rgba 1.0 1.0 1.0 0.48339885) :model3DTransform (mat4 (vec4 0.44804984 0.0 0.11796752 0.0) (vec4 -0.096244924 0.26791456 0.36554578 0.0) (vec4 -0.06821473 -0.3780037 0.2590849 0.0) (vec4 0.0 0.0 -1.0 1.0)))",
                        false, false, false, false, 60),
                new Variant("preview",
                        "(perspective (test-chart) :model3DTransform (mat4 (vec4 0.94050604 0.0 0.3397769 0.0) (vec4 -0.20686187 0.7933109 0.57259583 0.0) (vec4 -0.2695487 -0.60881674 0.74611366 0.0) (vec4 0.0 0.0 -1.0 1.0)))",
                        false, false, false, true, 28)
        }));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.nameOf(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        EffectMakerDefaults.applyDefaults(effect, model);
    }

    /**
     * Reports locked even though getPriceTier answers Free.
     */
    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // GLSL helpers added beside the shader: getBackground gives opaque black, and getRay
        // builds a camera basis from world up (0, 1, 0), so target - camera must not be parallel
        // to the y axis or camX normalizes a zero vector.
        return UiUtilsKt.listOfNonNull(new String[]{
                "vec4 getBackground(vec3 dir) {\n" +
                        "    return vec4(0.0, 0.0, 0.0, 1.0);\n" +
                        "}",
                "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n" +
                        "    vec3 camZ = normalize(target-camera);\n" +
                        "    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n" +
                        "    //vec3 camX = normalize(cross(vec3(0.,0.,1.), camZ));\n" +
                        "    vec3 camY = cross(camZ,camX);\n" +
                        "    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n" +
                        "}",
        });
    }

    /**
     * rc is not read, so every environment gets the same source.
     */
    @Override
    public String getShaderSource(Environment2 rc) {

        // With the default model matrix the inverse puts the camera at (0, 0, 1); at pos (0, 0)
        // the ray is (0, 0, -1), so k = (0 - 1) / -1 = 1 and uv = (0, 0), the image centre.
        // Clipping (mode 0) keeps uv within [-ratio, ratio] by [-1, 1]. A ray with dir.z of 0
        // never meets the plane and keeps the background. Past |k| = 1, fog alpha is (|k| - 1) *
        // 0.2 * highFreqColor.a, capped at 1: k = 2 with the default alpha 0.25 gives 0.05.
        return "" +
                "        vec4 perspective(vec2 pos, vec2 outPos, int mode, int dual, mat4 model3DTransform, vec4 highFreqColor, vec2 sourceDim) {\n" +
                "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "            \n" +
                "            float D = 1.0;\n" +
                "            vec3 cameraPos = vec3(0., 0., 0.);\n" +
                "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                "            mat4 m = inverse(model3DTransform);\n" +
                "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n" +
                "            dir = mat3(m) * dir;\n" +
                "\n" +
                "            vec4 col = getBackground(dir);\n" +
                "    \n" +
                "            if (dir.z==0.0) return col;\n" +
                "            bool clip = mode==0;\n" +
                "            float ratio = sourceDim.x/sourceDim.y;\n" +
                "\n" +
                "            float z =  0.;\n" +
                "            float k = (z-cameraPos.z)/dir.z;\n" +
                "            if (dual==1 || k>0.) {\n" +
                "                vec2 uv = dir.xy * k + cameraPos.xy;\n" +
                "                if (!clip || (abs(uv.x)<ratio && abs(uv.y)<1.)) {\n" +
                "                    col = __source__(uv);\n" +
                "                    float d = abs(k);\n" +
                "                    if (d>1.0 && highFreqColor.a>0.0) {\n" +
                "                        float fog = (abs(d)-1.0) * 0.2;\n" +
                "                        col = mergeColor(col, vec4(highFreqColor.rgb, min(1., highFreqColor.a*fog)));\n" +
                "                    }\n" +
                "                }\n" +
                "            }                \n" +
                "                        \n" +
                "            return col;\n" +
                "        }            ";
    }
}
