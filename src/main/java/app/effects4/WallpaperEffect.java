/*
 * Defines a GPU image effect that shows the source as a sheet lying in plane z=0 whose upper part
 * bends through a quarter cylinder onto the plane y=0.5, seen through a movable 3D camera. The
 * constructor declares the parameters, and getExtraInputs adds a background function and a look-at
 * ray helper. getShaderSource returns the wallpaper function, which casts one ray per pixel
 * against the flat part, the bend and the upper plane. It keeps the nearest valid hit, samples the
 * source there and optionally shades it. createEffect registers the name and offers four preset
 * variants.
 */
package app.effects4;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import ca.f_2;
import da.b0_2;
import expr.EffectParameters;
import expr.Environment2;
import linalg.Mat4;
import java.util.List;
import app.compose.ColumnLayout;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import util.UtilsKt;

/**
 * Reports the Free tier, returns true from isLocked, and getProVersion attaches the Plus tier.
 */
public final class WallpaperEffect extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance; the constructor stays public, so separate instances can still be built.
     */
    public static final WallpaperEffect INSTANCE = new WallpaperEffect();

    public WallpaperEffect() {
        // Radius sets the bend, on a 0..10 slider inside a 0..10000 limit with default 0.2. Mode
        // offers 0 "Clip" and 1 "No clip", defaulting to 1. The default model matrix comes from
        // WallpaperDefaults.MODEL_TRANSFORM, while lighting and the view transform use the shared
        // parameter definitions unchanged.
        super(new Object[]{
                EffectParameters.imageSources.asPrimary(),
                ColumnLayout.range(0.0, 10.0, ColumnLayout.limit(0.0, 10000.0, EffectParameters.radiusParam)).withDefault(0.2),
                EffectParameters.modeParam.withSeed("Clipping")
                        .withExtras(b0_2.o1(new f_2[]{new f_2(0, "Clip"), new f_2(1, "No clip")}))
                        .withDefault(1),
                EffectParameters.lightingParam,
                EffectParameters.viewTransformParam,
                EffectParameters.MATRIX4.named("model3DTransform").withSeed("Model").withDefault(WallpaperDefaults.MODEL_TRANSFORM),
                EffectParameters.aspectRatioMapped
        });
    }

    @Override
    public String getName2() {
        // Display name derived from this instance by the shared helper.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public ProxyEffect getProVersion() {
        // A proxy of this effect carrying the Plus tier.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        // Delegated wholly to the shared helper.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public List<String> getExtraInputs() {
        // getBackground gives opaque black for every direction; that is the color a pixel keeps
        // when no surface is hit. getRay builds a look-at basis with world up (0,1,0): camZ points
        // toward the target, camX = cross(up, camZ), camY = cross(camZ, camX). It returns the
        // normalized ray camZ*focalDist + uv.x*camX + uv.y*camY.
        return UtilsKt.listOfNonNull(
                "vec4 getBackground(vec3 dir) {\n" +
                        "    return vec4(0.0, 0.0, 0.0, 1.0);\n" +
                        "}",
                "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n" +
                        "    vec3 camZ = normalize(target-camera);\n" +
                        "    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n" +
                        "    //vec3 camX = normalize(cross(vec3(0.,0.,1.), camZ));\n" +
                        "    vec3 camY = cross(camZ,camX);\n" +
                        "    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n" +
                        "}");
    }

    /**
     * Offers four presets: the plain default, a tilted view, a turned view with lighting 0.65, and
     * a preview on a checkerboard source with fixed view transforms, lighting 0.73 and radius
     * 0.35.
     */
    @Override
    public Effect createEffect(EditSession model) {
        // Registers under "wallpaper", the name every variant expression starts with.
        model.registerEffect(this, "wallpaper");
        // rotated views, translated one unit along z
        Mat4 tilted = UtilsKt.eulerRotationMatrix(0.4, 0.0, 0.0);
        tilted.col3.z = -1.0F;
        // The turned preset rotates by 0.6 in the second Euler slot where the tilted one uses 0.4
        // in the first; both become text through mat4ToString inside the variant expressions.
        Mat4 turned = UtilsKt.eulerRotationMatrix(0.0, 0.6, 0.0);
        turned.col3.z = -1.0F;
        // the last constructor argument marks which arguments keep their defaults
        return model.createFromVariants(UtilsKt.listOfNonNull(
                        new Variant("default", "(wallpaper source1)", false, true, false, false, 52),
                        new Variant("1", "(wallpaper source1 :model3DTransform "+ComposeHelpersKt.mat4ToString(tilted)+")", false, false, false, false, 60),
                        new Variant("lighted", "(wallpaper source1 :lighting 0.65 :model3DTransform "+ComposeHelpersKt.mat4ToString(turned)+")", false, false, false, false, 60),
                        new Variant("preview", "(wallpaper (checkerboard  :viewTransform (mat3 (vec3 0.11724168 0.0 0.0) (vec3 0.0 0.11724168 0.0) (vec3 0.0 0.0 1.0))) :viewTransform (mat3 (vec3 0.76854295 0.0 0.0) (vec3 0.0 0.76854295 0.0) (vec3 0.0 -0.32 1.0)) :lighting 0.73 :radius 0.35)", false, false, false, true, 28)
        ));
    }

    /**
     * Geometry, with Y = 0.5: the flat part lies in plane z=0 below y = Y-radius. A quarter
     * cylinder with axis along x, centered at (z,y) = (radius, Y-radius), carries it up, and above
     * that it continues on plane y=Y for z >= radius. The cylinder test runs on swizzled zyx
     * coordinates relative to that center and yields two candidate distances. Each candidate
     * replaces the color only if nearer than bestK and inside its own region, so the nearest valid
     * surface wins. A ray with dir.z==0 returns the background at once.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Texture coordinates follow arc length so the image runs on without a jump. On the bend,
        // y = Y + radius*(angle-1), which at the join with the flat part (angle 0) equals
        // Y-radius. With radius 0.2 the bend starts at y 0.3 and at its top (angle π/2) reaches
        // about 0.5+0.2*0.571 = 0.614. Lighting scales rgb by mix(1, 0.7+0.3*max(0,illum), min(1,
        // 2*lighting)). It then adds a specular term with exponent 5, weighted by lighting*2-1; at
        // lighting 0.65 the diffuse weight is 1 and the specular weight 0.3.
        return "        vec4 wallpaper(vec2 pos, vec2 outPos, float radius, int mode, float lighting, mat4 model3DTransform, vec2 sourceDim) {\n" +
                "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "            \n" +
                "            float D = 1.0;\n" +
                "            vec3 cameraPos = vec3(0., 0., 0.);\n" +
                "            //mat4 m = inverse(model3DTransform * mat4(1., 0., 0., 0., 0., 1., 0., 0., 0., 0., 1., 0., 0., 0., -1.0, 1.));\n" +
                "            mat4 m = inverse(model3DTransform);\n" +
                "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n" +
                "            dir = mat3(m) * dir;\n" +
                "    \n" +
                "            vec4 col = getBackground(dir);\n" +
                "    \n" +
                "            if (dir.z==0.0) return col;\n" +
                "            bool clip = mode==0;\n" +
                "            float ratio = sourceDim.x/sourceDim.y;\n" +
                "\n" +
                "            float z =  0.;\n" +
                "            float Y = 0.5;\n" +
                "            float kz = planeIntersectionK(vec3(0.0), vec3(0.0, 0.0, 1.0), cameraPos, dir);\n" +
                "            float ky = planeIntersectionK(vec3(0.0, Y, 0.0), vec3(0.0, 1.0, 0.0), cameraPos, dir);\n" +
                "            vec2 cylCenter = vec2(radius, Y-radius);\n" +
                "            vec2 kc = cylinderIntersectionK(radius, cameraPos.zyx-vec3(cylCenter, 0.), dir.zyx);\n" +
                "            float bestK = INF;\n" +
                "                        \n" +
                "            if (kc.x < bestK) {\n" +
                "                vec3 uv = cameraPos + kc.x*dir;\n" +
                "                if (uv.z<radius && uv.y>Y-radius)  { //will probably require inversion on Y\n" +
                "                    float angle = atan(uv.y-Y+radius, radius - uv.z);\n" +
                "                    float y = Y + radius * (angle - 1.0);\n" +
                "                    col = __source__(vec2(uv.x, y));\n" +
                "                    bestK = kc.x;\n" +
                "                }\n" +
                "            }\n" +
                "            if (kc.y < bestK) {\n" +
                "                vec3 uv = cameraPos + kc.y*dir;\n" +
                "                if (uv.z<radius && uv.y>Y-radius)  { //will probably require inversion on Y\n" +
                "                    float angle = atan(uv.y-Y+radius, radius - uv.z);\n" +
                "                    float y = Y + radius * (angle - 1.0);\n" +
                "                    col = __source__(vec2(uv.x, y));\n" +
                "                    bestK = kc.y;\n" +
                "                }\n" +
                "            }\n" +
                "            if (ky < bestK) {\n" +
                "                vec3 uv = cameraPos + ky*dir;\n" +
                "                if (uv.z>=radius) {\n" +
                "                    col = __source__(uv.xz + vec2(0.0, Y + radius * (PI_2-2.)));\n" +
                "                    bestK = ky;\n" +
                "                }\n" +
                "            }\n" +
                "            if (kz < bestK) {\n" +
                "                vec3 uv = cameraPos + kz*dir;\n" +
                "                if (uv.y<=Y-radius) {\n" +
                "                    col = __source__(uv.xy);\n" +
                "                    bestK = kz;\n" +
                "                }\n" +
                "            }\n" +
                "//            if (!found && kz!=INF) {\n" +
                "//                vec3 uv = cameraPos + kz*dir;\n" +
                "//                if (true || uv.y<=0.*(Y-radius)) {\n" +
                "//                    col = __source__(uv.xy);\n" +
                "//                    found = true;\n" +
                "//                }\n" +
                "//            }\n" +
                "            if (lighting>0.0) {\n" +
                "                vec3 intersection = cameraPos + bestK * dir;\n" +
                "                vec3 normal = vec3(0., 0., 1.);\n" +
                "//                if (abs(intersection.y-Y)<0.0001) normal = vec3(0., 1., 0.);\n" +
                "                if (intersection.z>=radius) normal = vec3(0., -1., 0.);\n" +
                "                else if (abs(intersection.z)>0.0001) normal = normalize(vec3(0., cylCenter.y-intersection.y, cylCenter.x-intersection.z));\n" +
                "//                if (intersection.z>=radius) return vec4(0., 1., 0., 1.);\n" +
                "//                else if (abs(intersection.z)>0.0001) return vec4(1., 0., 0., 1.);\n" +
                "//                else return vec4(0., 0., 1., 1.);\n" +
                "                \n" +
                "                vec3 lightPos = vec3(-10000.0, 20000.0, 40000.0);\n" +
                "                vec3 lightToIntersection = normalize(intersection-lightPos);\n" +
                "                float illum = dot(-lightToIntersection, normal);\n" +
                "                float k = mix(1.0, 0.7 + 0.3 * max(0.0, illum), min(1., lighting*2.));\n" +
                "                col.rgb *= k;\n" +
                "                \n" +
                "//                vec3 reflectDir = reflect(normalize(intersection-cameraPos), normal);\n" +
                "//                vec3 lpIntersection = planeIntersection(lightPos, vec3(0.0, 0.0, -1.0), intersection, reflectDir);\n" +
                "//                if (lpIntersection.x!=INF) {\n" +
                "//                    float d = sdRectangle(lpIntersection.xy-lightPos.xy, vec2(5000.));\n" +
                "//                    if (d<0.0) col.rgb += mix(0.0, 1.0, max(0., lighting*2.-1.));\n" +
                "//                }\n" +
                "                float specular = pow(max(0., dot(reflect(lightToIntersection, normal), normalize(cameraPos-intersection))), 5.);\n" +
                "                col.rgb += mix(0.0, specular, max(0., lighting*2.-1.));\n" +
                "            }\n" +
                "    \n" +
                "            return col;\n" +
                "        }            ";
    }
}
