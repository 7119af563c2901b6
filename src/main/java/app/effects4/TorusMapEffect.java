/*
 * Wraps the source image around a torus and renders it by sphere tracing from a camera placed by
 * the inverse of model3DTransform. getShaderSource's torusMap casts one ray per pixel. It uses
 * getIntersectionD from getExtraInputs, which first tests a bounding sphere with
 * sphereIntersectionSpec and then marches along implicitFn, the signed distance to the torus. A
 * hit becomes two angles, around the ring and around the tube, which turn into texture coordinates
 * through the inverse of texTransform. An optional blend zone cross-fades across the wrap seams,
 * and distance fog colours both hits and misses.
 */
package app.effects4;

import app.effect.GLImageProcedure;

import linalg.FloatRect;
import linalg.Mat4;

import app.imagefx.ui.UiUtilsKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;

import java.util.List;

import billing.Availability;
import app.ui2.EffectMakerDefaults;
import expr.Color2;
import expr.Environment2;
import expr.EffectParameters;

public final class TorusMapEffect extends GLImageProcedure implements EffectMaker {
    public static final TorusMapEffect INSTANCE = new TorusMapEffect();

    public TorusMapEffect() {
        // Radius defaults to 0.3, which implicitFn turns into a tube of radius 0.3 around a ring
        // of radius 0.5; colorFog defaults to black at alpha 0.5. The model default has the middle
        // two vectors of an identity matrix swapped and -0.6 in the z slot of the last.
        super(new Object[]{
                EffectParameters.imageSourceMapped,
                EffectParameters.radiusParam.withValueOf(Float.valueOf(0.3f)),
                EffectParameters.blendParam, EffectParameters.colorFogParam.withValueOf(new Color2(0.0f, 0.0f, 0.0f, 0.5f)),
                EffectParameters.aspectRatioParam,
                EffectParameters.viewTransformParam,
                EffectParameters.textureTransformParam,
                EffectParameters.transformTemplateParam.withName("model3DTransform").withSeed("Model").withCount(20)
                        .withValueOf(new Mat4(
                                new FloatRect(1.0f, .0f, .0f, .0f),
                                new FloatRect(0.0f, .0f, 1.0f, .0f),
                                new FloatRect(0.0f, 1.0f, .0f, .0f),
                                new FloatRect(0.0f, .0f, -.6f, 1.0f)
                        ))
        });
    }

    @Override
    public Effect createEffect(EffectModel effects) {
        // Registers the name torus-map, which the expression on the next line calls, before that
        // expression is built.
        effects.defineValue(this, "torus-map");

        // A single expression with no preset variants, so every parameter starts from its default.
        return effects.createCodeEffect("(torus-map source1)");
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

    /**
     * getIntersectionD returns (-1, 0, 1e9) at once when the ray misses the bounding sphere of
     * radius 0.5 * (1 + 2 * radius) = R + r, 0.8 at the default. Otherwise it marches from the
     * origin itself, k = 0, stepping by |dist|, so a start inside the tube, where dist is
     * negative, still moves forward. It stops within 1e-4 of the surface or after 1256 steps and
     * returns (k, steps, closest |dist|), with x set to -1 when it did not converge.
     */
    @Override
    public List getExtraInputs() {
        // implicitFn measures the signed distance to a torus round the z axis with ring radius R =
        // 0.5 and tube radius R * radius * 2, which equals radius; at p = (0.5, 0, 0) with radius
        // 0.3 it gives -0.3, the tube centre. sphereIntersectionSpec solves |origin + l * dir -
        // center|^2 = radius^2 and returns (max(0, l1), l2) when a root is positive, so an origin
        // inside the sphere starts at 0, else (-1, -1). getNormal takes f(p - d) - f(p + d), so it
        // returns the normalized negative gradient.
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
                "float implicitFn(vec3 p, float radius) {\n" +
                        "    float R = 0.5;\n" +
                        "    float r = R*radius*2.0;\n" +
                        "    float a = sqrt(p.x*p.x + p.y*p.y) - R;\n" +
                        "    return sqrt(a*a + p.z*p.z) - r;\n" +
                        "}",
                "vec2 sphereIntersectionSpec(vec3 center, float radius, vec3 origin, vec3 dir) {\n" +
                        "    vec3 relOrigin = origin-center;\n" +
                        "    float a = dot(dir, dir);\n" +
                        "    float b = 2.0*dot(dir, relOrigin);\n" +
                        "    float c = dot(relOrigin, relOrigin) - radius*radius;\n" +
                        "    float delta = b*b - 4.0*a*c; //147\n" +
                        "    if (delta>=0.0) {\n" +
                        "        float sqrtDelta = sqrt(delta);\n" +
                        "        float l1 = (-b - sqrtDelta) / (2.0*a);\n" +
                        "        float l2 = (-b + sqrtDelta) / (2.0*a);\n" +
                        "        float l = l1>0.0 ? l1 : (l2>0.0 ? l2 : -1.0);\n" +
                        "        if (l>0.0) {\n" +
                        "            return vec2(max(0.0, l1), l2);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    return vec2(-1.0, -1.0);\n" +
                        "}",
                "vec3 getIntersectionD(vec3 origin, vec3 dir, float radius) {\n" +
                        "    float minDist = 1e9;\n" +
                        "    float k = 0.0;\n" +
                        "    vec2 kBounds = sphereIntersectionSpec(vec3(0.0, 0.0, 0.0), 0.5*(1.0+radius*2.0), origin, dir);\n" +
                        "    float kk = kBounds.x;\n" +
                        "    if (kk<0.0) return vec3(kk, 0.0, minDist);\n" +
                        "\n" +
                        "    float de = 0.0001;\n" +
                        "    int maxIter = 1256;\n" +
                        "    int iter = 0;\n" +
                        "    vec3 p = origin;\n" +
                        "    float dist = implicitFn(p, radius);\n" +
                        "    while (abs(dist)>de && iter<maxIter) {\n" +
                        "        k += abs(dist);\n" +
                        "        p = origin + k*dir;\n" +
                        "        dist = implicitFn(p, radius);\n" +
                        "        minDist = min(minDist, abs(dist));\n" +
                        "        ++iter;\n" +
                        "    }\n" +
                        "    return dist<de ? vec3(k, iter, minDist) : vec3(-1.0, iter, minDist);\n" +
                        "}",
                "vec3 getNormal(vec3 p, float radius) {\n" +
                        "    float d = 0.0001;\n" +
                        "    float d2 = d*2.0;\n" +
                        "    return normalize(vec3(\n" +
                        "        (implicitFn(vec3(p.x-d, p.y, p.z), radius)-implicitFn(vec3(p.x+d, p.y, p.z), radius))/d2,\n" +
                        "        (implicitFn(vec3(p.x, p.y-d, p.z), radius)-implicitFn(vec3(p.x, p.y+d, p.z), radius))/d2,\n" +
                        "        (implicitFn(vec3(p.x, p.y, p.z-d), radius)-implicitFn(vec3(p.x, p.y, p.z+d), radius))/d2\n" +
                        "        ));\n" +
                        "}"
                ,
                "float getFog(float dist, float alpha) {\n" +
                        "    return max((dist-0.5)*4.0, 0.0) * alpha;\n" +
                        "}           ",
        });
    }

    /**
     * A hit maps to x = atan(x, y) / PI * width, the angle round the ring, and y = atan(a, -z) /
     * PI * height, the angle round the tube, where a is the distance from the z axis minus R; with
     * blend 0 these span [-ratio, ratio] by [-1, 1]. blend is halved first: at blend 0.2 and ratio
     * 1.5, width is 1.35 and bWidth 1.2. Past |x| = 1.2 a copy shifted by ratio + bWidth = 2.7 is
     * mixed in, reaching weight 0.5 at the seam x = 1.35, where it samples -1.35, matching the far
     * side.
     */
    @Override
    public String getShaderSource(Environment2 rc) {

        // pos is scaled by D before forming the ray, so a larger D widens the view. Fog is
        // getFog's max((dist - 0.5) * 4, 0) * colorFog.a, clamped to 1: at dist 0.75 with alpha
        // 0.5 it is 0.5, and below dist 0.5 it is 0. A miss uses dist 2, so any alpha of 1/6 or
        // more paints it fully in colorFog.rgb, black by default. Output alpha is the sampled
        // alpha on a hit and 1 on a miss.
        return "" +
                "        vec4 torusMap(vec2 pos, vec2 outPos, float radius, float blend, vec4 colorFog, vec2 sourceDim, mat4 model3DTransform, mat3 texTransform) {\n" +
                "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "            mat3 invTt = inverse(texTransform);\n" +
                "            \n" +
                "            float D = 1.6666666666666667;\n" +
                "            vec3 cameraPos = vec3(0., 0., 0.);\n" +
                "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                "            mat4 m = inverse(model3DTransform);\n" +
                "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n" +
                "            dir = mat3(m) * dir;\n" +
                "        \n" +
                "            vec3 origin = cameraPos;\n" +
                "            vec3 inters = getIntersectionD(origin, dir, radius);\n" +
                "        \n" +
                "            float k = inters.x;\n" +
                "        \n" +
                "            float ratio = sourceDim.x/sourceDim.y;\n" +
                "            blend = blend*0.5;\n" +
                "            float width = ratio*(1.0-blend);\n" +
                "            float height = 1.0-blend;\n" +
                "            float bWidth = width - ratio*blend;\n" +
                "            float bHeight = height - blend;\n" +
                "        \n" +
                "            if (k>0.0) {\n" +
                "        \n" +
                "                vec3 intersection = origin + k*dir;\n" +
                "        \n" +
                "                float R = 0.5;\n" +
                "                float r = R*radius*2.0;\n" +
                "                float x = atan(intersection.x, intersection.y) / PI * width;\n" +
                "                float a = sqrt(intersection.x*intersection.x + intersection.y*intersection.y) - R;\n" +
                "                float y = atan(a, -intersection.z) / PI * height;\n" +
                "        \n" +
                "                vec4 col;\n" +
                "                if (blend == 0.0) col = __source__(tf(invTt, vec2(x, y)));\n" +
                "                else {\n" +
                "                    vec2 u00 = tf(invTt, vec2(x, y));\n" +
                "                    vec2 u10 = tf(invTt, vec2(x-sign(x)*(ratio+bWidth), y));\n" +
                "                    vec2 u01 = tf(invTt, vec2(x, y-sign(y)*(1.0+bHeight)));\n" +
                "                    vec2 u11 = tf(invTt, vec2(x-sign(x)*(ratio+bWidth), y-sign(y)*(1.0+bHeight)));\n" +
                "                    col = mix(\n" +
                "                        mix(__source__(u00), __source__(u10), smoothstep(0.0, 2.0*blend*ratio, abs(x)-bWidth)),\n" +
                "                        mix(__source__(u01), __source__(u11), smoothstep(0.0, 2.0*blend*ratio, abs(x)-bWidth)),\n" +
                "                        smoothstep(0.0, 2.0*blend, abs(y)-bHeight)\n" +
                "                    );\n" +
                "                }\n" +
                "        \n" +
                "                float dist = length(origin-intersection);\n" +
                "                float fog = clamp(getFog(dist, colorFog.a), 0.0, 1.0);\n" +
                "                return vec4(mix(col.rgb, colorFog.rgb, fog), col.a);\n" +
                "            }\n" +
                "            else {\n" +
                "                vec4 col = vec4(0.0, 0.0, 0.0, 1.0); //background(dir);\n" +
                "                float dist = 2.0;\n" +
                "                float fog = clamp(getFog(dist, colorFog.a), 0.0, 1.0);\n" +
                "                return vec4(mix(col.rgb, colorFog.rgb, fog), col.a);\n" +
                "            }\n" +
                "        }            ";
    }

    // Binds this effect to the Pro tier.
    public ProxyEffect requirePro() {
        // getPriceTier on this instance still returns Free; the Pro tier is passed only to
        // requireTier, whose ProxyEffect is returned.
        return EffectMakerDefaults.requireTier(this, Availability.Pro);
    }
}
