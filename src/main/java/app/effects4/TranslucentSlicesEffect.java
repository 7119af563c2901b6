/*
 * Splits the source image into luminance bands and stacks them as translucent planes at different
 * depths, seen through a camera placed by the inverse of model3DTransform. buildParameters
 * supplies the defaults and createEffect names the procedure translucent-slices. getShaderSource's
 * translucentSlices does the work, using getBackground from getExtraInputs. For each pixel it
 * visits the planes in the order the ray meets them and keeps only source pixels whose luma falls
 * in that plane's band. It composites these until the colour is nearly opaque, then lays the
 * result over the background.
 */
package app.effects4;

import app.effect.GLImageProcedure;

import linalg.FloatRect;
import linalg.Mat4;

import app.imagefx.ui.UiUtilsKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import java.util.List;

import ca.Flow;
import da.MapUtils;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import expr.Environment2;
import expr.EffectParameters;

public final class TranslucentSlicesEffect extends GLImageProcedure implements EffectMaker {
    public static final TranslucentSlicesEffect INSTANCE = new TranslucentSlicesEffect();

    private static Object[] buildParameters() {

        // Intensity, the total depth of the stack, defaults to 0.1 inside nested slider ranges;
        // Layers defaults to 16, dampening to 0 and Clipping to 0 (Clip). The model default puts
        // -2 where CameraMatrices puts -1.
        return new Object[]{
                EffectParameters.imageSourceMapped,
                ColumnLayout.withOuterRange(-200.0, 200.0, ColumnLayout.withRange(-1.0, 1.0,
                        ColumnLayout.withFineRange(-0.2, 0.2, EffectParameters.intensityScaledWide.withValueOf(0.1)))),
                EffectParameters.countRange1000.withSeed("Layers").withValueOf(Integer.valueOf(16)),
                EffectParameters.overlapParam,
                EffectParameters.dampeningTemplateParam.withValueOf(Double.valueOf(0.0)),
                EffectParameters.modeParam.withSeed("Clipping").withExtras(MapUtils.mapOf(new Flow(0, "Clip"), new Flow(1, "No clip"))).withValueOf(0),
                EffectParameters.viewTransformParam,
                EffectParameters.transformTemplateParam.withName("model3DTransform").withSeed("Model").withCount(20)
                        .withValueOf(new Mat4(
                                new FloatRect(1.0f, .0f, .0f, .0f),
                                new FloatRect(0.0f, 1.0f, .0f, .0f),
                                new FloatRect(0.0f, .0f, 1.0f, .0f),
                                new FloatRect(0.0f, .0f, -2.0f, 1.0f)
                        ))
        };
    }

    public TranslucentSlicesEffect() {
        super(buildParameters());
    }

    @Override
    public Effect createEffect(EffectModel effects) {
        // Registers translucent-slices, the name the code effect on the next line calls.
        effects.defineValue(this, "translucent-slices");

        return effects.createCodeEffect("(translucent-slices source1)");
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

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // getBackground is opaque black and is composited under the slices at the end; getRay is
        // the same helper as in the other two effects.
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
     * Planes sit at z = zStep * (i - mid) with zStep = intensity / max(1, N - 1), so the stack
     * spans intensity in depth: N = 16 and intensity 0.1 give steps of about 0.0067 from -0.05 to
     * 0.05. Layer i accepts luma in [layerOffset * i, layerOffset * i + layerSize]. With overlap
     * 0, layerSize and layerOffset are both 1/16, so the bands tile [0, 1] exactly; with overlap
     * 1, every band is [0, 1]. The max(1, N - 1) guards keep N = 1 from dividing by zero.
     */
    @Override
    public String getShaderSource(Environment2 rc) {

        // k changes with i by zStep / dir.z, whose sign is that of intensity * dir.z. iterDir
        // therefore walks i the way k grows, so the nearest plane comes first and the loop can
        // stop once alpha passes 0.995. The body runs before the bound check, so count must be at
        // least 1. Luma within 0.5 / N of a band's centre is opaque; beyond that, alpha falls as
        // (1 - (lDist - opaque) / maxDist) ^ (10 ^ dampening). With overlap 0, maxDist is 0, but
        // lDist is at most layerSize / 2 = 0.5 / N, so that branch is not taken.
        return "" +
                "        vec4 translucentSlices(vec2 pos, vec2 outPos, float intensity, int count, float overlap, float dampening, int mode, mat4 model3DTransform, vec2 sourceDim) {\n" +
                "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "            \n" +
                "            float D = 0.5;\n" +
                "            vec3 cameraPos = vec3(0., 0., 0.);\n" +
                "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                "            mat4 m = inverse(model3DTransform);\n" +
                "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n" +
                "            dir = mat3(m) * dir;\n" +
                "    \n" +
                "            vec4 col = vec4(0.);\n" +
                "    \n" +
                "            if (dir.z==0.0) return col;\n" +
                "            float N = float(count);\n" +
                "            float layerSize = (1.0 + overlap*(N-1.0)) / N; // in luminosity \"units\"\n" +
                "            float layerOpaqueSize = 0.5 / N; // in luminosity \"units\"\n" +
                "            float maxDist = layerSize*.5-layerOpaqueSize;\n" +
                "            float layerOffset = (1.0-layerSize) / max(1.0, N-1.0); // in luminosity \"units\"\n" +
                "            float mid = (N-1.0) * .5;\n" +
                "            float zStep = D*2. * intensity/max(1.0, N-1.0);\n" +
                "            bool clip = mode==0;\n" +
                "            bool dual = false;\n" +
                "            float ratio = sourceDim.x/sourceDim.y;\n" +
                "\n" +
                "            bool iterDir = dir.z*intensity>0.0;\n" +
                "            int i = iterDir ? 0 : count-1;\n" +
                "            int di = iterDir ? 1 : -1;\n" +
                "            while(true) {\n" +
                "                float z =  zStep * (float(i)-mid);\n" +
                "                float k = (z-cameraPos.z)/dir.z;\n" +
                "                if (dual || k>0.) {\n" +
                "                    vec2 uv = dir.xy * k + cameraPos.xy;\n" +
                "                    if (!clip || (abs(uv.x)<ratio && abs(uv.y)<1.)) {\n" +
                "                        vec4 sampleCol = __source__(uv);\n" +
                "                        float lum = luma(sampleCol.rgb);\n" +
                "                        float layerStart = layerOffset * float(i);\n" +
                "                        float layerEnd = layerStart + layerSize;\n" +
                "                        if (lum>=layerStart && lum<=layerEnd) { \n" +
                "                            float lumCenter = layerStart + layerSize*.5;\n" +
                "                            float lDist = abs(lum-lumCenter);\n" +
                "                            if (lDist<=layerOpaqueSize) {\n" +
                "                                col = mergeColorOpacifying(col, sampleCol);\n" +
                "                            }\n" +
                "                            else {\n" +
                "                                float ka = pow( max(0., 1.0-(lDist-layerOpaqueSize)/maxDist) , pow(10., dampening));\n" +
                "                                //col = mix(col, sampleCol, dampening);\n" +
                "                                col = mergeColorOpacifying(col, vec4(sampleCol.rgb, sampleCol.a*ka));\n" +
                "                                //col = mergeColorOpacifying(col, vec4(1.0, 0., 0., 0.2));\n" +
                "                            }\n" +
                "                            \n" +
                "                            if (col.a>0.995) break;\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                i += di;\n" +
                "                if ((iterDir && i>=count) || (!iterDir && i<0)) break;\n" +
                "                \n" +
                "            }\n" +
                "            \n" +
                "            col = mergeColorOpacifying(getBackground(dir), col);\n" +
                "                        \n" +
                "            return vec4(col.rgb, 1.);\n" +
                "        }            ";
    }
}
