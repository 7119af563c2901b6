/*
 * Defines a GPU image effect that renders the source as a relief of square columns: each cell of a
 * grid is raised by the brightness of an elevation image, or of the source itself, and viewed
 * through a movable 3D camera. The constructor declares the user parameters, getExtraInputs
 * supplies GLSL helper functions, and getShaderSource returns the main voxelElevationMap function.
 * That function marches a ray per output pixel across the grid, composites each cube or trail it
 * hits front to back, then lights and fogs the result. createEffect registers the effect name and
 * builds the starting expression that applies it to source1.
 */
package app.effects4;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import ca.f_2;
import da.b0_2;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import linalg.Mat4;
import linalg.FloatRect;
import java.util.List;
import app.compose.ColumnLayout;
import billing.Availability;
import q6.e_2;
import app.ui2.ComposeHelpersKt;
import util.UtilsKt;

/**
 * Each cube hit is shaded as the source color times ambientColor*2. When sourceColor's rgb is
 * nonzero it adds a diffuse term from a fixed light along normalize(1,1,1), scaled by
 * sourceColor*2. It also adds a specular highlight whose strength ramps up with specular until
 * 0.25 and whose exponent is 10-10*specular, so 0.5 gives exponent 5. The sample keeps its alpha
 * from before lighting.
 */
public final class VoxelElevationMap extends GLImageProcedure implements EffectMaker {
    /**
     * Single shared instance; each call to the public constructor rebuilds the full parameter
     * list.
     */
    public static final VoxelElevationMap INSTANCE = new VoxelElevationMap();

    public VoxelElevationMap() {
        // Defaults in shader terms: intensity 5, on a -20..20 slider clamped to -200..200, makes
        // height() span ±0.1 and maxZ start at 0.1. Resolution 100 gives cubes of side 2/100 =
        // 0.02. Size 0 means a trail of zero length. Ambient grey 0.5, doubled in the shader,
        // makes the ambient factor exactly 1. The background and elevation sources are optional
        // and default to unspecified.
        super(new Object[]{
                EffectParameters.imageSources,
                EffectParameters.sourceBackground.withSourceKind(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE),
                EffectParameters.sourceElevation.withSourceKind(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE).withAddedTags("elevation"),
                ColumnLayout.limit(-200.0, 200.0, ColumnLayout.slider(-20.0, 20.0, EffectParameters.intensityParam.withDefault(5.0))).withGroup("elevation"),
                EffectParameters.resolutionParam.withDefault(100),
                EffectParameters.templateParam.named("size").withSeed("trail size").withDefault(0.0),
                EffectParameters.colorParam.named("sourceColor").withSeed("source").withDefault(new Color2(0.0F, 0.0F, 0.0F, 1.0F)).withGroup("lighting"),
                EffectParameters.colorParam.named("ambientColor").withSeed("ambient").withDefault(new Color2(0.5F, 0.5F, 0.5F, 1.0F)).withGroup("lighting"),
                EffectParameters.colorFogParam.withDefault(DefaultShape.FOG).withGroup("lighting"),
                ColumnLayout.range(0.0, 1.0, EffectParameters.specularParam).withGroup("lighting"),
                EffectParameters.viewTransformParam,
                EffectParameters.aspectRatioMapped,
                // camera one unit back along z
                EffectParameters.MATRIX4.named("model3DTransform").withCount(20).withSeed("Model")
                        .withDefault(new Mat4(new FloatRect(1.0F, 0.0F, 0.0F, 0.0F), new FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                                new FloatRect(0.0F, 0.0F, 1.0F, 0.0F), new FloatRect(0.0F, 0.0F, -1.0F, 1.0F)))
        });
    }

    @Override
    public String getName2() {
        // The display name comes from ComposeHelpersKt.getClassName applied to this instance.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        // Free tier, while isLocked still returns true and getProVersion attaches Pro.
        return Availability.Free;
    }

    public ProxyEffect getProVersion() {
        // A proxy of this effect carrying the Pro availability tier.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    /**
     * GLSL helpers supplied alongside the main shader. height() maps a color to a cube height,
     * close() tests equality within 1e-5, trailIntersection() hits the trail box under a cube, and
     * getCubeNormal() gives an axis-aligned face normal.
     */
    @Override
    public List<String> getExtraInputs() {
        // height() scales the grey level around mid-grey: with intensity 5, white gives
        // 5*0.04*(1-0.5)=0.1 and black gives -0.1. trailIntersection() clips the ray against
        // slabs: x and y at ±radius around the center, z from the cube's bottom face
        // (center.z-radius) down a further extraTrail. It returns the entry point, or the exit
        // point when the origin is already inside (kIn stays 0). It returns an all-INF vector when
        // the ray misses, lies behind, or runs parallel outside a slab. getCubeNormal() picks the
        // axis with the largest offset; ties fall to the y or z branch.
        return UtilsKt.listOfNonNull(
                "float height(float intensity, vec4 color) {\n" +
                        "    return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);\n" +
                        "}",
                "bool close(float a, float b) {\n" +
                        "    return abs(a-b) < 0.00001;\n" +
                        "}",
                "vec3 trailIntersection(vec3 center, float radius, float extraTrail, vec3 origin, vec3 dir) {\n" +
                        "    vec3 relOrigin = origin-center;\n" +
                        "    float kOut = INF;\n" +
                        "    float kIn = 0.0;\n" +
                        "    if (dir.x!=0.0) {\n" +
                        "        float k1 = -(relOrigin.x-radius)/dir.x;\n" +
                        "        float k2 = -(relOrigin.x+radius)/dir.x;\n" +
                        "        kIn = max(kIn, min(k1, k2));\n" +
                        "        kOut = min(kOut, max(k1, k2));\n" +
                        "    }\n" +
                        "    else if (abs(relOrigin.x)>radius) return vec3(INF, INF, INF);\n" +
                        "\n" +
                        "    if (dir.y!=0.0) {\n" +
                        "        float k1 = -(relOrigin.y-radius)/dir.y;\n" +
                        "        float k2 = -(relOrigin.y+radius)/dir.y;\n" +
                        "        kIn = max(kIn, min(k1, k2));\n" +
                        "        kOut = min(kOut, max(k1, k2));\n" +
                        "    }\n" +
                        "    else if (abs(relOrigin.y)>radius) return vec3(INF, INF, INF);\n" +
                        "\n" +
                        "    if (dir.z!=0.0) {\n" +
                        "        float k1 = -(relOrigin.z+radius)/dir.z;\n" +
                        "        float k2 = -(relOrigin.z+(radius+extraTrail))/dir.z;\n" +
                        "        kIn = max(kIn, min(k1, k2));\n" +
                        "        kOut = min(kOut, max(k1, k2));\n" +
                        "    }\n" +
                        "    else if (abs(relOrigin.z)>radius) return vec3(INF, INF, INF);\n" +
                        "\n" +
                        "//    if (k1>k2) return vec3(INF, INF, INF);\n" +
                        "//    return origin + k1*dir;\n" +
                        "    float k = kIn>0.0 ? kIn : kOut;\n" +
                        "    if (k<=0.0 || kOut<kIn) return vec3(INF, INF, INF);\n" +
                        "    vec3 inters = origin + k*dir;\n" +
                        "//    float err = 0.00001;\n" +
                        "//    if (kIn<=0.0 || abs(inters.x-center.x)>radius+err || abs(inters.y-center.y)>radius+err || abs(inters.z-center.z)>radius+err) return vec3(INF, INF, INF);\n" +
                        "    return inters;\n" +
                        "}            ",
                "vec3 getCubeNormal(vec3 center, vec3 intersection) {\n" +
                        "    vec3 d = intersection-center;\n" +
                        "    if (abs(d.x)>abs(d.y) && abs(d.x)>abs(d.z)) {\n" +
                        "        return vec3(sign(d.x), 0.0, 0.0);\n" +
                        "    }\n" +
                        "    else if (abs(d.y)>abs(d.z)) {\n" +
                        "        return vec3(0.0, sign(d.y), 0.0);\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        return vec3(0.0, 0.0, sign(d.z));\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public boolean isLocked() {
        // Always true for this effect, whatever its tier.
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        // Applying is delegated wholly to the shared helper with the effect and session.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Registers this maker under "voxel-elevation-map", the same name that heads the
        // expression built next; keep the two strings in step when renaming.
        model.registerEffect(this,"voxel-elevation-map");
        // The new effect is created from a single expression applying the effect to source1,
        // paired with the key "0" and wrapped by b0_2.n1 before createFromExpressions.
        return model.createFromExpressions(b0_2.n1(new f_2("0", "(voxel-elevation-map source1)")));
    }

    /**
     * Camera setup in the shader: inverting the default model matrix moves the camera to (0,0,1),
     * and each pixel shoots a ray toward -z through (pos.x, pos.y). The ray is clipped to the box
     * x in ±surfaceWidth/2, y in ±1, z in ±(maxZ+0.0001); k1 and k2 are its entry and exit
     * distances, with k1 starting at 0 so entry is never behind the camera. surfaceWidth snaps
     * twice the aspect ratio to whole cubes: ratio 1.5 at resolution 100 gives
     * round(3.0/0.02)*0.02 = 3.0. maxZ adds one cube side, e.g. 0.1+0.02 = 0.12.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Its backgroundCall("outPos") text is spliced in twice. It is the immediate return when
        // k1>k2, so the ray misses the box, and it is the base color that outColor is blended over
        // by its alpha. Fog then mixes toward colorFog by smoothstep of the hit distance between
        // 2*(1-a) and twice that: a=0.5 fades from distance 1 to 2. A ray that hits nothing keeps
        // kFog at 1e9 and takes the full fog color.
        HeightMapOperator heightMap = HeightMapOperator.INSTANCE;
        // The march visits one grid cell per step, for up to 1000 steps, until accumulated alpha
        // reaches 1 or k passes k2. The cell center is snapped from p; within 1e-4 of an edge the
        // ray is crossing, the next cell is taken instead of the one being left. Each cube is
        // tested first, then its trail, which fades as 1/(1+(height-side/2-z)/size). For example
        // height 0.1, side 0.02, hit z 0.05 and size 0.1 give 1/1.4 ≈ 0.71. Hits composite front
        // to back, and each step advances to the nearer next x or y grid line. The text goes
        // through e_2.i1, whose result is returned.
        return e_2.i1(
                "\n"+
                        "vec4 voxelElevationMap(vec2 pos, vec2 outPos, \n" +
                        "int sourceBkg_specified, int sourceElevation_specified, \n" +
                        "vec2 sourceDim, vec2 sourceElevationDim, int rezolution, \n" +
                        "float intensity, float specular, float size,\n"+
                        "vec4 sourceColor, vec4 ambientColor, vec4 colorFog, mat4 model3DTransform) {\n\n" +
                        "    vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                        "    float D = 1.0;\n" +
                        "    vec3 cameraPos = vec3(0., 0., 0.);\n" +
                        "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                        "    mat4 m = inverse(model3DTransform);\n" +
                        "    cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                        "    vec3 dir = vec3(pos.x*D, pos.y*D, -1.0);\n" +
                        "    dir = normalize(mat3(m) * dir);\n\n" +
                        "    float maxZ = abs(intensity)*0.02;\n"+
                        "    bool heightMap = sourceElevation_specified==1;\n" +
                        "    float ratio = heightMap ? (sourceElevationDim.x/sourceElevationDim.y) : (sourceDim.x/sourceDim.y);\n" +
                        "    float dk = heightMap ? 2.0/sourceElevationDim.y : 2.0/sourceDim.y;\n" +
                        "    vec3 step = dir * dk;\n\n" +
                        "    float fResolution = float(rezolution);\n" +
                        "    float ballSize = 2.0/fResolution;\n" +
                        "    maxZ += ballSize;\n" +
                        "    float surfaceWidth = round((2.0*ratio)/ballSize)*ballSize;\n" +
                        "    float surfaceHeight = 2.0;\n\n" +
                        "    float k1 = 0.0;\n" +
                        "    float k2 = 100000000.0;\n" +
                        "    \n" +
                        "    if (dir.x!=0.0) {\n" +
                        "        float s = sign(dir.x);\n" +
                        "        float k3 = (-s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n" +
                        "        float k4 = (s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n" +
                        "        k1 = max(k1, k3);\n" +
                        "        k2 = min(k2, k4);\n" +
                        "    }\n" +
                        "    \n" +
                        "    if (dir.y!=0.0) {\n" +
                        "        float s = sign(dir.y);\n" +
                        "        float k3 = (-s-cameraPos.y)/dir.y;\n" +
                        "        float k4 = (s-cameraPos.y)/dir.y;\n" +
                        "        k1 = max(k1, k3);\n" +
                        "        k2 = min(k2, k4);\n" +
                        "    }\n\n" +
                        "    float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n" +
                        "    if (dir.z!=0.0) {\n" +
                        "        float s = sign(dir.z);\n" +
                        "        float k3 = (-s*maxZ2-cameraPos.z)/dir.z;\n" +
                        "        float k4 = (s*maxZ2-cameraPos.z)/dir.z;\n" +
                        "        k1 = max(k1, k3);\n" +
                        "        k2 = min(k2, k4);\n" +
                        "    }\n\n" +
                        "//    if (k1>k2) return getBackground(outPos);\n" +
                        "    if (k1>k2) return "+heightMap.backgroundCall("outPos")+";\n\n" +
                        "    float k = k1;\n" +
                        "    vec3 p = cameraPos + k*dir;\n\n" +
                        "//    vec4 color = getBackground(outPos);\n" +
                        "    vec4 color = "+heightMap.backgroundCall("outPos")+";\n" +
                        "    float h = 0.0;\n" +
                        "    float dz = 0.0;\n" +
                        "    float prevDz;\n" +
                        "    vec4 prevColor;\n" +
                        "    float prevH;\n" +
                        "    bool stop;\n\n" +
                        "    float strideX = sign(dir.x) * ballSize;\n" +
                        "    float strideY = sign(dir.y) * ballSize;\n\n" +
                        "    float intersected = 0.0;\n" +
                        "    float kFog = 1e9;\n\n"+
                        "    vec4 outColor = vec4(0.0, 0.0, 0.0, 0.0);//color; //backgroundColor;\n" +
                        "    vec2 nextLines = sign(dir.xy)*ballSize/2.0; //vec2(sign(dir.x)*ballSize, sign(dir.y)*ballSize)/2.0;\n"+
                        "    float trailSize = size;\n"+
                        "    \n" +
                        "    int maxIter = 1000;\n" +
                        "    while (intersected<1.0 && k<=k2 && maxIter>0) {\n" +
                        "        // compute pixel center\n" +
                        "        float indexX = (p.x+surfaceWidth/2.0)/ballSize;\n" +
                        "        float indexY = (p.y+surfaceHeight/2.0)/ballSize;\n" +
                        "        float fX = fract(indexX);\n" +
                        "        float fY = fract(indexY);\n" +
                        "        vec3 sphereCenter;\n\n" +
                        "        if (fX>0.9999 && dir.x>0.0) sphereCenter.x = (ceil(indexX)+0.5)*ballSize;\n" +
                        "        else if (fX<0.0001 && dir.x<0.0) sphereCenter.x = (floor(indexX)-0.5)*ballSize;\n" +
                        "        else\n" +
                        "        sphereCenter.x = (floor(indexX)+0.5)*ballSize;\n" +
                        "        sphereCenter.x -= surfaceWidth/2.0;\n\n" +
                        "        if (fY>0.9999 && dir.y>0.0) sphereCenter.y = (ceil(indexY)+0.5)*ballSize;\n" +
                        "        else if (fY<0.0001 && dir.y<0.0) sphereCenter.y = (floor(indexY)-0.5)*ballSize;\n" +
                        "        else\n" +
                        "        sphereCenter.y = (floor(indexY)+0.5)*ballSize;\n" +
                        "        sphereCenter.y -= surfaceHeight/2.0;\n" +
                        "//        sphereCenter = p;\n\n" +
                        "        // compute height and color\n" +
                        "        vec4 hColor = heightMap ? __sourceElevation__(sphereCenter.xy) : __source__(sphereCenter.xy);\n" +
                        "        float height = height(intensity, hColor);\n" +
                        "        sphereCenter.z = height;\n\n" +
                        "        // compute sphere intersection\n" +
                        "        if (/*abs(sphereCenter.z-p.z)<ballSize &&*/ abs(sphereCenter.x)<surfaceWidth/2.0 && abs(sphereCenter.y)<surfaceHeight/2.0) {\n" +
                        "            vec3 intersection = cubeIntersection(sphereCenter, ballSize/2.0, cameraPos, dir);\n" +
                        "            float trailAlpha = 1.0;\n"+
                        "            if (intersection.x==INF) {\n"+
                        "                intersection = trailIntersection(sphereCenter, ballSize/2.0, trailSize, cameraPos, dir);\n"+
                        "                if (intersection.x!=INF) {\n"+
                        "                    trailAlpha = 1.0/(1.0+1.0*(height-ballSize/2.0-intersection.z)/trailSize);\n"+
                        "                }\n"+
                        "            }\n"+
                        "            if (intersection.x!=INF) {\n" +
                        "                kFog = length(cameraPos - intersection.xyz);\n"+
                        "                vec4 col = __source__(sphereCenter.xy);\n" +
                        "                // glitch lab version did something with colorScheme here\n" +
                        "                col.a *= trailAlpha; \n"+
                        "                vec4 sampled = col * vec4(ambientColor.rgb*2.0, ambientColor.a);\n" +
                        "                if (length(sourceColor.rgb)!=0.0) { // light source\n" +
                        "                    vec3 normal = getCubeNormal(sphereCenter, intersection);\n\n" +
                        "                    if (length(normal)>0.0) {\n" +
                        "                        float alpha = sampled.a;\n"+
                        "                        normal = normalize(normal);\n" +
                        "                        vec3 lightDir = normalize(vec3(1.0, 1.0, 1.0));\n" +
                        "                        sampled += col*vec4(sourceColor.rgb*2.0, 1.0) * clamp(dot(lightDir, normal), 0.0, 1.0);\n\n" +
                        "                        if (specular!=0.0) {\n" +
                        "                            vec3 reflectLightDir = reflect(lightDir, normal);\n" +
                        "                            float spec = specular;\n" +
                        "                            vec4 specularColor = sourceColor * (specular<0.25?specular*4.0:1.0) * pow(clamp(dot(dir, reflectLightDir), 0.0, 1.0), 10.0-specular*10.0);//(dot(dir, reflectLightDir)) * vec4(spec, spec, spec, 1.0);\n" +
                        "                            sampled = sampled + specularColor;\n" +
                        "                        }\n"+
                        "                        sampled.a = alpha;\n"+
                        "                    }\n" +
                        "                    \n//" +
                        "                    sampled.rgb = normal + 0.5;\n" +
                        "                }\n\n" +
                        "                outColor =  intersected==0.0 ? sampled : vec4(mix(outColor.rgb, sampled.rgb, (1.0-outColor.a)*sampled.a/(outColor.a+(1.0-outColor.a)*sampled.a)), outColor.a+(1.0-outColor.a)*sampled.a);\n" +
                        "                intersected += sampled.a;\n" +
                        "            }\n\n" +
                        "        }\n\n\n" +
                        "        // advance\n" +
                        "        vec2 next = sphereCenter.xy + nextLines;\n" +
                        "        vec2 deltaK = (next-p.xy)/dir.xy;\n" +
                        "        float minK = min(deltaK.x, deltaK.y); //if (minK<0.0001) minK = max(deltaK.x, deltaK.y);\n" +
                        "        k += minK;\n" +
                        "        p += minK*dir;\n" +
                        "        --maxIter;\n" +
                        "    }\n    \n" +
                        "    color = mix(color, vec4(outColor.rgb, color.a), outColor.a);\n    \n" +
                        "    if (colorFog.a!=0.0) {\n" +
                        "        float nearDist = 2.0 * (1.-colorFog.a);\n" +
                        "        float farDist = 2.*nearDist;\n" +
                        "        kFog = smoothstep(nearDist, farDist, kFog); //1.0 - pow(0.4, colorFog.a * max(0.0, kFog-0.1));\n" +
                        "        color.rgb = mix(color.rgb, colorFog.rgb, kFog);\n" +
                        "    }\n    \n" +
                        "    return clamp(color, 0.0, 1.0);\n" +
                        "}\n\n        "
        );
    }
}
