/*
 * Renders the first input image as a height field seen through a movable 3D camera, as a GL image
 * procedure that is also its own effect maker. The constructor declares the parameters.
 * createEffect registers the procedure under the name height-test-map and builds one default
 * variant that applies it to source1. getExtraInputs supplies GLSL helpers, including the height
 * function the shader calls for every sample, and getShaderSource supplies heightMap, which
 * ray-marches the image surface and samples the source through the __source__ placeholder.
 */
package app.effects4;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import linalg.FloatRect;
import linalg.Mat4;
import expr.EffectParameters;
import expr.Environment2;
import numeric.Range;
import parsing.ExpressionParser;
import billing.Availability;

import java.util.List;

public final class HeightMapScene extends GLImageProcedure implements EffectMaker {

    public static final HeightMapScene INSTANCE = new HeightMapScene();

    public HeightMapScene() {
        // The model transform defaults to the identity with a fourth vector of (0, 0, -1, 1).
        // heightMap inverts this matrix to get the camera position and to rotate its rays.
        // Intensity defaults to 5, which sets the height bound maxZ in the shader to 0.1.
        super(
                EffectParameters.imageSourceMapped,    
                ColumnLayout.range(-20.0, 20.0, EffectParameters.intensityScaledWide.withDefault(5.0)).withOffset(new Range(-200.0,200.0)).withLargeScale().withAddedTags("elevation"),
                EffectParameters.scaleParam.withDefaultMode().withDefault(1.0),
                EffectParameters.aspectRatioMapped,
                EffectParameters.viewTransformParam,
                EffectParameters.transformTemplateParam.withName("model3DTransform").withCount(20).withSeed("Model")            
                   .withDefault(new Mat4(
                            new FloatRect(1, 0, 0, 0),
                            new FloatRect(0, 1, 0, 0),
                            new FloatRect(0, 0, 1, 0),
                            new FloatRect(0, 0, -1, 1)      
                    ))        
        );
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // The name is defined first so that the variant expression built next can call the
        // procedure by it.
        model.defineValue(this, "height-test-map");
        return model.buildExpressionFromList(UiUtilsKt.singletonListOf(
                new Variant("default", "(height-test-map source1)", false, true, false, false))
                );
    }

    @Override
        public final void applyEffect(Effect effect, EditSession model) {
            ComposeHelpersKt.handleEffect(effect, model);
        }


@Override
public final boolean isLocked() {
    return true;
}@Override
public final List<String> getExtraInputs() {
    // height maps the mean of the red, green and blue channels to intensity*0.04*(mean-0.5), so
    // mid grey sits at zero and heights span ±0.02*|intensity|, the maxZ bound the shader clips
    // against; intensity 5 and grey 0.75 give 0.05. applyLighting divides the lit colour by the
    // largest channel of ambient plus source, returns opaque black when that is zero, and for
    // nonzero gamma rescales the mean to lum^(1.02^(-100*gamma)); gamma 0.5 gives an exponent near
    // 0.37.
    return UiUtilsKt.listOfNonNull(
"""
float height(float intensity, vec4 color) {
    return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);
}""",
"""
vec4 applyLighting(vec4 baseColor, float fromSource, float specular, vec4 ambientColor, vec4 sourceColor, float gamma) {
    vec3 sumRGB = ambientColor.rgb + sourceColor.rgb;
    float maxLum = max(max (sumRGB.r, sumRGB.g), sumRGB.b);
    if (maxLum == 0.0) return vec4(0.0, 0.0, 0.0, 1.0);

    vec3 color = (baseColor.rgb*ambientColor.rgb + baseColor.rgb*sourceColor.rgb*fromSource + sourceColor.rgb*specular) / maxLum;

    float lum = (color.r+color.g+color.b)/3.0;
    if (lum>0.0 && gamma!=0.0) {
        float gammaCorrectedLum = pow(lum, pow(1.02, -gamma*100.));
        color = color * gammaCorrectedLum/lum;
    }

    return clamp(vec4(color, baseColor.a), 0.0, 1.0);
}   \s""",
"""
vec4 getBackground(vec2 pos) {
    return vec4(0.0, 0.0, 0.0, 1.0);
}"""
    );
}
    

/**
 * heightMap scales pos by scale, takes the camera as the inverse of model3DTransform applied to
 * the origin, and rotates the ray (pos.x, pos.y, -1) by the inverse's upper 3x3 before normalising
 * it. Slab tests then clip the ray to x in [-ratio, ratio], y in [-1, 1] and z in [-maxZ2, maxZ2].
 * On each axis the sign s picks which of k3 and k4 is the entry; k1 keeps the latest entry, never
 * below 0, and k2 keeps the earliest exit. When k1 > k2 the ray misses the box and opaque red is
 * returned.
 */
@Override

public final String getShaderSource(Environment2 environment) {
    // The march starts at k1 and advances by dk = 2/sourceDim.y, one source row of the -1..1 y
    // span (0.002 for a source 1000 pixels high), comparing the ray's z with the sampled height.
    // It stops when dz is zero or flips sign, and it returns opaque green if no crossing occurs
    // before k2+dk. kk = |prevDz|/(|dz|+|prevDz|) places the crossing between the last two
    // samples, so prevDz 0.003 and dz -0.001 give 0.75, and the result mixes prevColor toward
    // color by kk.
    String src =
"""

        vec4 heightMap(vec2 pos, vec2 outPos, float intensity, mat4 model3DTransform, vec2 sourceDim, float scale) {
            pos = pos * scale;

            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);

            vec3 cameraPos = vec3(0., 0., 0.);
//            cameraPos = mat3(model3DTransform) * cameraPos;
            mat4 m = inverse(model3DTransform);
            cameraPos = (m * vec4(cameraPos, 1.)).xyz;
            vec3 dir = vec3(pos.x, pos.y, -1.0);
            vec3 dirNN = vec3(pos.x, pos.y, -1.0);
            float lenDir = length(dirNN);
            dir = normalize(mat3(m) * dir);

//            vec3 cameraPos = (inverseModel3DTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;
//            vec3 dir = normalize(vec3(pos.x, pos.y, -1.0));
//            dir = mat3(inverseModel3DTransform) * dir;

            float maxZ = abs(intensity)*0.02;
            float ratio = (sourceDim.x/sourceDim.y);
            float dk = 2.0/sourceDim.y;
            vec3 step = dir * dk;

        //    if (dot(dir, lightPos-cameraPos)>length(lightPos-cameraPos)*0.99) return vec4(1.0, 1.0, 1.0, 1.0); // show light source

            float k1 = 0.0;
            float k2 = 100000000.0;

            if (dir.x!=0.0) {
                float s = sign(dir.x);
                float k3 = (-s*ratio-cameraPos.x)/dir.x;
                float k4 = (s*ratio-cameraPos.x)/dir.x;
                k1 = max(k1, k3);
                k2 = min(k2, k4);
            }

            if (dir.y!=0.0) {
                float s = sign(dir.y);
                float k3 = (-s-cameraPos.y)/dir.y;
                float k4 = (s-cameraPos.y)/dir.y;
                k1 = max(k1, k3);
                k2 = min(k2, k4);
            }

            float maxZ2 = maxZ+0.0001; // prevent flickering on edge case
            //maxZ2 += 1.;
            if (dir.z!=0.0) {
                float s = sign(dir.z);
                float k3 = (-s*maxZ2-cameraPos.z)/dir.z;
                float k4 = (s*maxZ2-cameraPos.z)/dir.z;
                //k3 = floor(k3);
                //k4 = ceil(k4);
                k1 = max(k1, k3);
                k2 = min(k2, k4);
            }

            // sphere intersection: still presents the issues
//            float diag = sqrt(1.0 + ratio*ratio + maxZ2*maxZ2);
//            vec2 kv = sphereIntersectionK(vec3(0.), diag, cameraPos, dir);
//            k1 = kv.x;
//            k2 = kv.y;
//            if (k1==INF) return vec4(1.0, 0.0, 0.0, 1.0);
//            if (k1<0.0) k1 = 0.0;

            if (k1>k2) return vec4(1.0, 0.0, 0.0, 1.0); //vec4(0.0, 0.0, 0.0, 1.0);


            float k = k1;
            vec3 p = cameraPos + k*dir;
//            vec3 p = cameraPos + k*(dirNN/lenDir);
            vec3 pInt = p;
             \s
            vec4 color = backgroundColor;
            float h = 0.0;
            float dz = 0.0;
            float prevDz;
            vec4 prevColor = vec4(0.0, 0.0, 0.0, 1.0);
            float prevH;
            bool stop;

            float iter = 0.;
            k2 += dk; // eliminates circular banding issue
            do {
                prevColor = color;
                prevDz = dz;
                prevH = h;

                //color = vec4(vec3(0.5+0.5*cos(p.x*30.)*cos(p.y*30.)), 1.);
                color = __source__(p.xy);
                h = height(intensity, color);
                //h = intensity*0.04*(length(p.xy)-0.5);
                dz = p.z-h;

                //p += step;
                k += dk;
                p = cameraPos + k*dir;
//                p = cameraPos + k*(dirNN/lenDir);
                stop = dz==0.0 || (k!=k1 && sign(dz)==-sign(prevDz));
//                stop = abs(dz)<=dk || (k!=k1 && sign(dz)==-sign(prevDz));
                ++iter;
            } while (k<=k2 && !stop);
           \s

            //if (true) return vec4(vec3(1.0-pow(0.93, iter)), 1.0);
            //if (true) return vec4(k1*0.5, k2*0.5, 0.5, 1.);

            //stop = stop || abs(dz)<dk; // not needed when k2 += dk;

            if (!stop) return vec4(0.0, 1.0, 0.0, 1.0); //vec4(0.0, 0.0, 0.0, 1.0);

            float kk = (dz==0.0 || k1+dk>k2) ? 1.0 : abs(prevDz)/(abs(dz)+abs(prevDz));
            float hh = mix(prevH, h, kk);
            float hRatio = maxZ==0.0 ? 1.0 : hh/maxZ;
            pInt = cameraPos + (k-dk+kk)*dir;
            color = mix(prevColor, color, kk);
            \s
            //color = vec4(pInt*.5+.5, 1.);\s
           \s
            return clamp(color, 0.0, 1.0);
        }
       \s""";

        String src2 = ExpressionParser.trimIndent(src);
        return src2;
    }
        
}
