/*
 * Turns the source image into a 3D grid of height-mapped squares and ray-traces that grid on the
 * GPU once per output pixel. The constructor hands the static parameter list to the base
 * procedure. getShaderSource supplies the GLSL mesh() function, and getExtraInputs supplies the
 * helper functions it calls: background projections, height and segment distance. createEffect
 * registers the node in the model and builds preset variants as expression strings that call mesh
 * with named arguments. Heights come from the source image's brightness, or from the optional
 * elevation image when one is given; an optional background image feeds both the sky and
 * reflections.
 */
package app.effects4;

import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.Environment2;
import expr.ParamRegistry;
import linalg.FloatRect;
import linalg.Mat4;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import ranges.Range;

import java.util.List;
import java.util.Map;

import static expr.EffectParameters.*;
import static expr.OptionalValueSignatureAlt.optionalValue;
import expr.UnspecifiedValue;
import static lists.ListUtils.listOfNonNull;
import static app.compose.ColumnLayout.ranged;
import static text.TextUtils.trimIndent;

/*
 * Renders the source image as a 3D height-mapped grid of squares, traced per pixel in the shader,
 * with optional wire frame, lighting, reflections and fog.
 */
public final class MeshSurfaceNode extends GLImageProcedure implements EffectMaker {
    /**
     * The class declares no instance fields, so all configuration lives in the parameter list
     * passed to the base class.
     */
    public MeshSurfaceNode() {
        // createParams has to be static because it runs as the argument to super(), before any
        // instance member may be used.
        super(createParams());
    }

    /**
     * This is a shared instance, and since the class holds no fields of its own, it carries no
     * state beyond what the base class keeps.
     */
    public static final MeshSurfaceNode instance = new MeshSurfaceNode();

    /**
     * The node always reports itself as locked, whatever the model or input.
     */
    @Override
    public final boolean isLocked() {
        return true;
    }

    /**
     * Builds the parameter list: image inputs first, then geometry, lighting, material, colours
     * and the 3D transform. The background and elevation inputs are optional and default to
     * UnspecifiedValue. The shader has matching sourceBkg_specified and sourceElevation_specified
     * flags, and when they are not 1 it uses a black background and the main source's brightness
     * for heights. Two template parameters are renamed to normalSmoothing and model3DTransform,
     * which are exactly the argument names mesh() declares. normalSmoothing mixes the flat facet
     * normal (the average of both triangles' normals) toward a normal from central differences
     * taken 0.0005 apart, and 0 keeps the facets flat.
     */
    private static Object[] createParams() {
        Map<?, ?> registry = ParamRegistry.entries;
        // Resolution 100 gives squares 2/100 = 0.02 units wide. Intensity 5 sits on a -20..20
        // slider with a -200..200 offset range and no clamping, and it allows heights of ±5*0.02 =
        // ±0.1. Thickness 0.1 fades wire lines out within 0.02*0.1 = 0.002 units of an edge. Glow
        // 0 drops the glow term. For colorScheme, 0 samples each square's centre for flat colour,
        // 1 samples the hit point, and values in between mix the two. The transform default is
        // built from four vectors: the three unit axes and then (0, 0, -1, 1).
        return new Object[] {
                imageSources,
                sourceBackground.withSignature(optionalValue).withDefault(UnspecifiedValue.INSTANCE).withReplacedTags("sources"),
                sourceElevation.withSignature(optionalValue).withDefault(UnspecifiedValue.INSTANCE).withReplacedTags("elevation"),
                resolutionParam.withDefault(100),
                ranged(-20., 20., intensityParam.withDefault(5.)).withOffset(new Range(-200., 200.)).unclamped().withGroup("elevation"),
                thicknessParam.withDefault(0.1).withDefaultMode(),
                glowParam.withDefault(0.),
                specularParam.withReplacedTags("lighting"),
                colorSchemeParam.withReplacedTags("material"),
                templateParam.named("normalSmoothing").withLabel("Normals").withReplacedTags("material"),
                backgroundModeParam,
                reflectivityParam.withReplacedTags("material"),
                colorBackgroundParam,
                colorSourceParam.withGroup("lighting"),
                colorAmbientParam.withGroup("lighting"),
                colorLinesParam,
                lightShape.withDefault(DefaultShape.sphereFlap).withGroup("lighting"),
                colorFogParam,
                lightDirection,
                transformTemplateParam.named("model3DTransform").withPriority(20).withSeed("Model").withDefault(new Mat4(new FloatRect(1f, 0f, 0f, 0f), new FloatRect(0f, 1f, 0f, 0f), new FloatRect(0f, 0f, 1f, 0f), new FloatRect(0f, 0f, -1f, 1f))),
            };
    }

    /**
     * Holds no literal name; the name comes from ComposeHelpersKt.getClassName applied to this
     * instance.
     */
    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * The tier reported for the node itself is Free, while getPipeline2 wraps the same object at
     * Availability.Pro; the two methods do not consult each other.
     */
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Each call asks attachLicense for a new ProxyEffect around this node at the Pro tier, and
     * nothing is cached here.
     */
    public final ProxyEffect getPipeline2() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    /**
     * The node does no work of its own here: the effect and model go straight to
     * ComposeHelpersKt.handleEffect.
     */
    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    /**
     * Returns GLSL for mesh(), which traces one ray per pixel. The camera origin and the ray
     * through (pos.x, pos.y, -1) are both moved by the inverse of model3DTransform. The ray is
     * clipped to a box where |x| is at most half the width, |y| at most 1, and |z| at most maxZ.
     * maxZ is |intensity|*0.02, the most height() can return, plus one square. The width is
     * rounded to whole squares: aspect 1.333 at resolution 100 gives 2.666/0.02 = 133.3, so 133
     * squares and a width of 2.66. If entry k1 exceeds exit k2, the ray misses and returns opaque
     * fog when fog alpha is nonzero, otherwise the background sample.
     */
    @Override
    public final String getShaderSource(Environment2 model) {
        // Each loop pass steps to the nearest grid line. A point within 0.0001 of an edge while
        // moving across it is counted in the next square, so the walk cannot stall. Inside a
        // square, the inner block (whose k1, k2 and D shadow the outer names) intersects the
        // lower-left and upper-right triangles and records the ray-to-edge distance. Hits get
        // ambient light, a fixed (1,1,1) light and specular (specular 0.1 gives weight 0.4 and
        // exponent 9), and are composited front to back until alpha reaches 1. Fog blends from
        // 2*(1-a) to twice that distance: alpha 0.5 gives 1 to 2, and a ray that hits nothing gets
        // full fog.
        return trimIndent("\n" +
                "        vec4 mesh(vec2 pos, vec2 outPos, float intensity, int rezolution, \n" +
                "            float thickness, float glow, float specular, float normalSmoothing,\n" +
                "            mat4 model3DTransform, vec2 sourceDim, vec2 sourceBkgDim, vec2 sourceElevationDim, \n" +
                "            int sourceBkg_specified, int sourceElevation_specified,\n" +
                "            int backgroundMode, float colorScheme, float reflectivity,\n" +
                "            vec4 colorBkg, vec4 colorLines, vec4 colorFog, vec4 colorSource, vec4 colorAmbient\n" +
                "    ) {\n" +
                "\n" +
                "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "        \n" +
                "            float D = 1.0;\n" +
                "            vec3 cameraPos = vec3(0., 0., 0.);\n" +
                "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                "            mat4 m = inverse(model3DTransform);\n" +
                "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n" +
                "            dir = mat3(m) * dir;\n" +
                "        \n" +
                "            bool heightMap = sourceElevation_specified==1;\n" +
                "        \n" +
                "            float maxZ = abs(intensity)*0.02;\n" +
                "            float ratio =  heightMap ? (sourceElevationDim.x/sourceElevationDim.y) : (sourceDim.x/sourceDim.y);\n" +
                "            float dk = heightMap ? 2.0/sourceElevationDim.y : 2.0/sourceDim.y;\n" +
                "            vec3 step = dir * dk;\n" +
                "        \n" +
                "            float squareSize = 2.0/float(rezolution);\n" +
                "            maxZ += squareSize;\n" +
                "            float surfaceWidth = round((2.0*ratio)/squareSize)*squareSize;\n" +
                "            float surfaceHeight = 2.0;\n" +
                "        \n" +
                "            float k1 = 0.0;\n" +
                "            float k2 = 100000000.0;\n" +
                "            \n" +
                "            if (dir.x!=0.0) {\n" +
                "                float s = sign(dir.x);\n" +
                "                float k3 = (-s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n" +
                "                float k4 = (s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n" +
                "                k1 = max(k1, k3);\n" +
                "                k2 = min(k2, k4);\n" +
                "            }\n" +
                "            \n" +
                "            if (dir.y!=0.0) {\n" +
                "                float s = sign(dir.y);\n" +
                "                float k3 = (-s-cameraPos.y)/dir.y;\n" +
                "                float k4 = (s-cameraPos.y)/dir.y;\n" +
                "                k1 = max(k1, k3);\n" +
                "                k2 = min(k2, k4);\n" +
                "            }\n" +
                "        \n" +
                "            float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n" +
                "            if (dir.z!=0.0) {\n" +
                "                float s = sign(dir.z);\n" +
                "                float k3 = (-s*maxZ2-cameraPos.z)/dir.z;\n" +
                "                float k4 = (s*maxZ2-cameraPos.z)/dir.z;\n" +
                "                k1 = max(k1, k3);\n" +
                "                k2 = min(k2, k4);\n" +
                "            }\n" +
                "        \n" +
                "        \n" +
                "            float k = k1;\n" +
                "            vec3 p = cameraPos + k*dir;\n" +
                "        \n" +
                "            vec4 color = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "            if (sourceBkg_specified==1) {\n" +
                "                vec3 bkgDir = backgroundDirect(dir, outPos, sourceBkgDim, backgroundMode);\n" +
                "                color = __sourceBkg__(bkgDir.xy) * vec4(vec3(bkgDir.z), 1.0); \n" +
                "            }\n" +
                "            \n" +
                "            if (k1>k2) return colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.) : color;\n" +
                "            float h = 0.0;\n" +
                "            float dz = 0.0;\n" +
                "            float prevDz;\n" +
                "            vec4 prevColor;\n" +
                "            float prevH;\n" +
                "            bool stop;\n" +
                "        \n" +
                "            float strideX = sign(dir.x) * squareSize;\n" +
                "            float strideY = sign(dir.y) * squareSize;\n" +
                "        \n" +
                "            float intersectDist = 1e9;\n" +
                "            float intersected = 0.0;\n" +
                "        \n" +
                "            vec4 outColor = color; //backgroundColor;\n" +
                "            vec2 nextLines = sign(dir.xy)*squareSize/2.0; //vec2(sign(dir.x)*squareSize, sign(dir.y)*squareSize)/2.0;\n" +
                "        int maxIter = 1000;\n" +
                "            float frameDist = 1e10;\n" +
                "        \n" +
                "            while (intersected<1.0 && k<=k2 && maxIter>0) {\n" +
                "                // compute pixel center\n" +
                "                float indexX = (p.x+surfaceWidth/2.0)/squareSize;\n" +
                "                float indexY = (p.y+surfaceHeight/2.0)/squareSize;\n" +
                "                float fX = fract(indexX);\n" +
                "                float fY = fract(indexY);\n" +
                "                vec2 squareCenter;\n" +
                "        \n" +
                "                if (fX>0.9999 && dir.x>0.0) squareCenter.x = (ceil(indexX)+0.5)*squareSize;\n" +
                "                else if (fX<0.0001 && dir.x<0.0) squareCenter.x = (floor(indexX)-0.5)*squareSize;\n" +
                "                else\n" +
                "                squareCenter.x = (floor(indexX)+0.5)*squareSize;\n" +
                "                squareCenter.x -= surfaceWidth/2.0;\n" +
                "        \n" +
                "                if (fY>0.9999 && dir.y>0.0) squareCenter.y = (ceil(indexY)+0.5)*squareSize;\n" +
                "                else if (fY<0.0001 && dir.y<0.0) squareCenter.y = (floor(indexY)-0.5)*squareSize;\n" +
                "                else\n" +
                "                squareCenter.y = (floor(indexY)+0.5)*squareSize;\n" +
                "                squareCenter.y -= surfaceHeight/2.0;\n" +
                "        //        squareCenter = p;\n" +
                "        \n" +
                "                if (abs(squareCenter.x)<surfaceWidth/2.0 && abs(squareCenter.y)<surfaceHeight/2.0) {\n" +
                "                    vec2 bottomLeft = squareCenter - vec2(squareSize, squareSize)/2.0;\n" +
                "        \n" +
                "                    // compute triangles intersection\n" +
                "                    mat3 intersection;\n" +
                "                    " +
                trimIndent("\n" +
                "    // compute height and color\n" +
                "    vec2 s = vec2(squareSize, 0.0);\n" +
                "    vec2 p11 = bottomLeft+s.xx;\n" +
                "\n" +
                "    vec4 c00 = heightMap ? __sourceElevation__(bottomLeft): __source__(bottomLeft);\n" +
                "    float h00 = height(intensity, c00);\n" +
                "    vec3 A = vec3(bottomLeft, h00);\n" +
                "\n" +
                "    vec4 c10 = heightMap ? __sourceElevation__(bottomLeft+s): __source__(bottomLeft+s);\n" +
                "    float h10 = height(intensity, c10);\n" +
                "    vec3 B = vec3(bottomLeft+s, h10);\n" +
                "\n" +
                "    vec4 c01 = heightMap ? __sourceElevation__(bottomLeft+s.yx): __source__(bottomLeft+s.yx);\n" +
                "    float h01 = height(intensity, c01);\n" +
                "    vec3 C = vec3(bottomLeft+s.yx, h01);\n" +
                "\n" +
                "    vec4 c11 = heightMap ? __sourceElevation__(p11): __source__(p11);\n" +
                "    float h11 = height(intensity, c11);\n" +
                "    vec3 D = vec3(p11, h11);\n" +
                "\n" +
                "    vec3 inf = p + 1e6 * dir;\n" +
                "    float _frameDist = thickness==0.0 ? 1e9 : min(\n" +
                "        min(distSegSeg(p, inf, A, B), distSegSeg(p, inf, C, D)),\n" +
                "        min(distSegSeg(p, inf, A, C), distSegSeg(p, inf, B, D)) );\n" +
                "\n" +
                "    float dzx1 = (h10-h00)/squareSize;\n" +
                "    float dzy1 = (h01-h00)/squareSize;\n" +
                "    float k1 = (h00-p.z + (p.x-bottomLeft.x)*dzx1 + (p.y-bottomLeft.y)*dzy1) / (dir.z - dir.x*dzx1 - dir.y*dzy1);\n" +
                "\n" +
                "    float dzx2 = -(h01-h11)/squareSize;\n" +
                "    float dzy2 = -(h10-h11)/squareSize;\n" +
                "    float k2 = (h11-p.z + (p.x-p11.x)*dzx2 + (p.y-p11.y)*dzy2) / (dir.z - dir.x*dzx2 - dir.y*dzy2);\n" +
                "\n" +
                "    vec3 normal = vec3(0.0, 0.0, 0.0);\n" +
                "    vec3 _intersection = vec3(INF, INF, INF);\n" +
                "\n" +
                "    intersection = mat3(vec3(INF, INF, INF), vec3(0.0, 0.0, 0.0), vec3(_frameDist, 0.0, 0.0));\n" +
                "    \n" +
                "    if (k1>0.0) {\n" +
                "        _intersection = p + k1*dir;\n" +
                "        vec2 relInt = _intersection.xy-bottomLeft.xy;\n" +
                "        if (relInt.x>=0.0 && relInt.x<=squareSize && relInt.y>=0.0 && relInt.y<=squareSize\n" +
                "            && squareSize-relInt.x>=relInt.y) {\n" +
                "//            normal = normalize(cross(vec3(squareSize, 0.0, h10-h00), vec3(0.0, squareSize, h01-h00)));\n" +
                "            normal = normalize(mix(normalize(cross(vec3(squareSize, 0.0, h10-h00), vec3(0.0, squareSize, h01-h00))), normalize(cross(vec3(-squareSize, 0.0, h01-h11), vec3(0.0, -squareSize, h10-h11))), 0.5));\n" +
                "            if (normalSmoothing!=0.0) {\n" +
                "                float deltaX = 0.0005;\n" +
                "                float dzdx, dzdy;\n" +
                "                if (!heightMap)\n" +
                "                    dzdx = (height(intensity, __source__(vec2(_intersection.x+deltaX, _intersection.y)))\n" +
                "                       - height(intensity, __source__(vec2(_intersection.x-deltaX, _intersection.y))));\n" +
                "                else\n" +
                "                    dzdx = (height(intensity, __sourceElevation__(vec2(_intersection.x+deltaX, _intersection.y)))\n" +
                "                       - height(intensity, __sourceElevation__(vec2(_intersection.x-deltaX, _intersection.y))));\n" +
                "                \n" +
                "                float deltaY = 0.0005;\n" +
                "                if (!heightMap)\n" +
                "                    dzdy = (height(intensity, __source__(vec2(_intersection.x, _intersection.y+deltaY)))\n" +
                "                       - height(intensity, __source__(vec2(_intersection.x, _intersection.y-deltaY))));\n" +
                "                else\n" +
                "                    dzdy = (height(intensity, __sourceElevation__(vec2(_intersection.x, _intersection.y+deltaY)))\n" +
                "                       - height(intensity, __sourceElevation__(vec2(_intersection.x, _intersection.y-deltaY))));\n" +
                "                \n" +
                "                vec3 unormal = vec3(0.5*dzdx/deltaX, 0.5*dzdy/deltaY, 1.0);\n" +
                "                vec3 smoothNormal =  (unormal.x==0.0 && unormal.y==0.0 && unormal.z==0.0) ? vec3(0.0, 0.0, 1.0) : normalize(unormal);\n" +
                "                normal = mix(normal, smoothNormal, normalSmoothing);\n" +
                "            }\n" +
                "            intersection =  mat3(_intersection, normal, vec3(_frameDist, 0.0, 0.0));\n" +
                "        }\n" +
                "    }\n" +
                "    if (k2>0.0) {\n" +
                "        _intersection = p + k2*dir;\n" +
                "        vec2 relInt = _intersection.xy-bottomLeft.xy;\n" +
                "        if (relInt.x>=0.0 && relInt.x<=squareSize && relInt.y>=0.0 && relInt.y<=squareSize\n" +
                "        && squareSize-relInt.x<=relInt.y) {\n" +
                "//            normal = normalize(cross(vec3(-squareSize, 0.0, h01-h11), vec3(0.0, -squareSize, h10-h11)));\n" +
                "            normal = normalize(mix(normalize(cross(vec3(squareSize, 0.0, h10-h00), vec3(0.0, squareSize, h01-h00))), normalize(cross(vec3(-squareSize, 0.0, h01-h11), vec3(0.0, -squareSize, h10-h11))), 0.5));\n" +
                "            if (normalSmoothing!=0.0) {\n" +
                "                float deltaX = 0.0005;\n" +
                "                float dzdx, dzdy;\n" +
                "                if (!heightMap)\n" +
                "                    dzdx = (height(intensity, __source__(vec2(_intersection.x+deltaX, _intersection.y)))\n" +
                "                       - height(intensity, __source__(vec2(_intersection.x-deltaX, _intersection.y))));\n" +
                "                else\n" +
                "                    dzdx = (height(intensity, __sourceElevation__(vec2(_intersection.x+deltaX, _intersection.y)))\n" +
                "                       - height(intensity, __sourceElevation__(vec2(_intersection.x-deltaX, _intersection.y))));\n" +
                "                \n" +
                "                float deltaY = 0.0005;\n" +
                "                if (!heightMap)\n" +
                "                    dzdy = (height(intensity, __source__(vec2(_intersection.x, _intersection.y+deltaY)))\n" +
                "                       - height(intensity, __source__(vec2(_intersection.x, _intersection.y-deltaY))));\n" +
                "                else\n" +
                "                    dzdy = (height(intensity, __sourceElevation__(vec2(_intersection.x, _intersection.y+deltaY)))\n" +
                "                       - height(intensity, __sourceElevation__(vec2(_intersection.x, _intersection.y-deltaY))));\n" +
                "                \n" +
                "                vec3 unormal = vec3(0.5*dzdx/deltaX, 0.5*dzdy/deltaY, 1.0);\n" +
                "                vec3 smoothNormal =  (unormal.x==0.0 && unormal.y==0.0 && unormal.z==0.0) ? vec3(0.0, 0.0, 1.0) : normalize(unormal);\n" +
                "                normal = mix(normal, smoothNormal, normalSmoothing);\n" +
                "            }\n" +
                "            intersection =  mat3(_intersection, normal, vec3(_frameDist, 0.0, 0.0));\n" +
                "        }\n" +
                "    }\n" +
                "    ") +
                "\n" +
                "        \n" +
                "                    frameDist = min(intersection[2].x, frameDist);\n" +
                "        \n" +
                "                    if (intersection[0][0]!=INF /*&& indexY>0.0 && indexY<rezolution*/) {\n" +
                "                        intersectDist = min(intersectDist, length(cameraPos - intersection[0]));\n" +
                "                        vec4 col = colorScheme==0.0 ? __source__(squareCenter.xy)\n" +
                "                                : colorScheme==1.0 ? __source__(intersection[0].xy)\n" +
                "                                : mix(__source__(squareCenter.xy), __source__(intersection[0].xy), colorScheme);\n" +
                "        \n" +
                "                        vec4 sampled = col * vec4(colorAmbient.rgb*2.0, colorAmbient.a);\n" +
                "                        if (length(colorSource.rgb)!=0.0) { // light source\n" +
                "                            vec3 normal = intersection[1];\n" +
                "        \n" +
                "                            if (length(normal)>0.0) {\n" +
                "                                float alpha = sampled.a;\n" +
                "                                normal = normalize(normal);\n" +
                "                                vec3 lightDir = normalize(vec3(1.0, 1.0, 1.0));\n" +
                "                                sampled += col*vec4(colorSource.rgb*2.0, 1.0) * clamp(dot(lightDir, normal), 0.0, 1.0);\n" +
                "        \n" +
                "                                if (specular!=0.0) {\n" +
                "                                    vec3 reflectLightDir = reflect(lightDir, normal);\n" +
                "                                    float spec = specular;\n" +
                "                                    vec4 specularColor = colorSource * (specular<0.25?specular*4.0:1.0) * pow(clamp(dot(dir, reflectLightDir), 0.0, 1.0), 10.0-specular*10.0);//(dot(dir, reflectLightDir)) * vec4(spec, spec, spec, 1.0);\n" +
                "                                    sampled = sampled + specularColor;\n" +
                "                                }\n" +
                "                                sampled.a = alpha;\n" +
                "                            }\n" +
                "                        }\n" +
                "                        if (reflectivity!=0.0) {\n" +
                "                            vec3 normal = intersection[1];\n" +
                "                            vec3 reflectDir = reflect(dir, normal);\n" +
                "                            vec2 backPos = reflectDir.xy / reflectDir.z;\n" +
                "                            \n" +
                "                            \n" +
                "                            vec4 reflected = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                "                            if (sourceBkg_specified==1) {\n" +
                "                                vec3 refDir = backgroundForReflection(reflectDir, sourceBkgDim, backgroundMode);\n" +
                "                                reflected = __sourceBkg__(refDir.xy) * vec4(vec3(refDir.z), 1.);\n" +
                "                            }\n" +
                "        \n" +
                "                            float lum = (reflected.r+reflected.g+reflected.b)*0.3333333;\n" +
                "                            float k = min(1.0, lum*reflectivity*10.);\n" +
                "        //                    sampled = mix(colorSource, reflected, k);\n" +
                "                            sampled = mix(sampled, reflected, k); //reflectivity);\n" +
                "                        }\n" +
                "        \n" +
                "                        outColor =  intersected==0.0 ? sampled : vec4(mix(outColor.rgb, sampled.rgb, (1.0-outColor.a)*sampled.a/(outColor.a+(1.0-outColor.a)*sampled.a)), outColor.a+(1.0-outColor.a)*sampled.a);\n" +
                "                        intersected += sampled.a;\n" +
                "        \n" +
                "                    }\n" +
                "                }\n" +
                "        \n" +
                "                // advance\n" +
                "                vec2 next = squareCenter.xy + nextLines;\n" +
                "                vec2 deltaK = (next-p.xy)/dir.xy;\n" +
                "                float minK = min(deltaK.x, deltaK.y); //if (minK<0.0001) minK = max(deltaK.x, deltaK.y);\n" +
                "                k += minK;\n" +
                "                p += minK*dir;\n" +
                "                --maxIter;\n" +
                "            }\n" +
                "        //if (maxIter<=0) return vec4(0.0, 0.0, 1.0, 1.0);\n" +
                "        \n" +
                "            outColor = mix(color, vec4(outColor.rgb, color.a), outColor.a);\n" +
                "        \n" +
                "            //frame\n" +
                "            vec4 frameColor = vec4(mix(outColor.rgb, colorLines.rgb, colorLines.a), 1.0);\n" +
                "            float frameK = thickness==0.0 ? 0.0 : smoothstep(0.0, 1.0, smoothstep(0.02*thickness, 0.0, frameDist) + 0.4*(glow==0.0 ? 0.0 : smoothstep(0.2*glow, 0.0, frameDist)));\n" +
                "            outColor = mix(outColor, frameColor, frameK);\n" +
                "            //outColor = vec4(vec3(frameDist), 1.0);\n" +
                "            \n" +
                "            if (colorFog.a!=0.0) {\n" +
                "                float nearDist = 2.0 * (1.-colorFog.a);\n" +
                "                float farDist = 2.*nearDist;\n" +
                "                float kFog = smoothstep(nearDist, farDist, intersectDist);\n" +
                "                outColor.rgb = mix(outColor.rgb, colorFog.rgb, kFog);\n" +
                "            }\n" +
                "        \n" +
                "            return outColor;\n" +
                "        \n" +
                "        \n" +
                "        //    return mix(mix(vec4(length(cross(dir, vec3(0.0, 0.0, 1.0))), 1.0-length(cross(dir, vec3(0.0, 0.0, 1.0))), 0.0, 1.0), getBackground(pos), 0.5), wireColor, intersected);\n" +
                "        }\n" +
                "        ");
    }


    /**
     * Registers the node in the model, runs the callbacks against the model's lisp environment,
     * and then returns the expression built from the preset variants. All three steps run on every
     * call, in this order.
     */
    @Override
    public final Effect createEffect(EffectModel model) {
        // 'mesh-raw' is the value name this node is defined under in the model; the variant
        // strings below call 'mesh' instead.
        model.defineValue(this, "mesh-raw");
        // A new callbacks object is built on every call and applied at once to model.lispEnv; this
        // class keeps no reference to it.
        new EffectCallbacks(17, this).invoke(model.lispEnv);
        // The presets are expression strings. 'uncontoured' sets thickness 0, which in the shader
        // forces the frame distance to 1e9 and the line weight to 0, so no lines are drawn.
        // 'reflective' reuses source1 as the background and raises resolution to 300, giving
        // squares about 0.0067 wide. Its intensity of 0.05 nearly flattens the mesh, to heights
        // within ±0.001, and its reflectivity of 1 makes the reflected background fully replace
        // the lit colour once that background's luminance reaches 0.1. 'preview' uses a fixed
        // tilted transform and only 15 squares.
        return model.buildExpressionFromList(listOfNonNull(new Variant[] {
                new Variant("default", "(mesh source1)", false, true, false, false, 52),
                new Variant("uncontoured", "(mesh source1 :thickness 0.0)", false, false, false, false, 60),
                new Variant("reflective", "(mesh source1 :sourceBkg source1 :rezolution 300 :intensity 0.05 :thickness 0.0 :reflectivity 1.0)", false, false, false, false, 60),
                new Variant("preview", "(mesh source1 :model3DTransform (mat4 (vec4 1.8157928 0.0 0.40665874 0.0) (vec4 -0.23758188 1.5101821 1.060839 0.0) (vec4 -0.33003965 -1.0871176 1.473677 0.0) (vec4 0.0 0.0 -1.0 1.0)) :rezolution 15 :thickness 0.8048670137845552)", false, false, false, true, 28)
        }));
    }

    /**
     * Supplies GLSL helpers that are compiled alongside mesh(): the SMALL_NUM define, three
     * background projections with two dispatchers over them, height(), close(), two
     * segment-distance functions and getBackground. backgroundMode chooses the projection: 1 is
     * plane, 2 is box, and any other value except 3 is sphere. Mode 3 uses the screen position
     * outPos for direct view. Reflections fall back to box for mode 3, because only
     * backgroundDirect receives outPos.
     */
    @Override
    public final List<String> getExtraInputs() {
        // height() maps average brightness to ±intensity*0.02: at intensity 5, white gives
        // 5*0.04*0.5 = 0.1, mid-grey gives 0 and black gives -0.1. sphereMap is an equirectangular
        // lookup, with the azimuth from atan(x, z) across the width and asin(y) up the height, so
        // (0, 0, 1) maps to (0, 0.5). planeMap projects with aspect correction, sending (0, 0, -1)
        // to (0.5, 0.5), and dims only where a coordinate exceeds 4 in magnitude. distSegSeg
        // clamps both segment parameters to [0,1] and returns the closest distance. distSegSegZ
        // divides that distance by depth along dir, giving 1e10 at depths under 0.0001.
        return listOfNonNull(new String[] {"#define SMALL_NUM 0.00001            ",
            "vec3 sphereMap(vec3 dir, vec2 sourceBkgDim) {\n" +
            "    vec3 n = normalize(dir);\n" +
            "    float alpha = atan(n.x, n.z);\n" +
            "    float beta = asin(n.y);\n" +
            "    float ratio = (sourceBkgDim.x/sourceBkgDim.y);\n" +
            "    float nX = 2.0;\n" +
            "    float nY = 1.0;\n" +
            "    return vec3(-alpha/PI*0.5*nX, 0.5+nY*beta/PI, 1.0);\n" +
            "}",
            "vec3 planeMap(vec3 dir, vec2 sourceBkgDim) {\n" +
            "    vec2 pos = vec2(-dir.x/dir.z * sourceBkgDim.y/sourceBkgDim.x, -dir.y/dir.z)*0.5 + vec2(0.5, 0.5);\n" +
            "    float m = max(abs(pos.x), abs(pos.y));\n" +
            "    float darken = 4.0/max(4.0, m);\n" +
            "    return vec3(pos, darken);\n" +
            "}            ",
            "vec3 boxMap(vec3 dir, vec2 sourceBkgDim) {\n" +
            "    float ratio = (sourceBkgDim.y/sourceBkgDim.x);\n" +
            "    float X = 0.5;\n" +
            "    float Y = 0.5;\n" +
            "    if (abs(dir.y)>abs(dir.z)*ratio && abs(dir.y)>abs(dir.x)*ratio) {\n" +
            "        X += -dir.x/dir.y*0.5;\n" +
            "        Y += -dir.z/dir.y*0.5;\n" +
            "    }\n" +
            "    else if (abs(dir.x)<abs(dir.z)) {\n" +
            "        X += dir.x/abs(dir.z)*ratio*0.5 * -sign(dir.z);\n" +
            "        Y += dir.y/abs(dir.z)*0.5;\n" +
            "    }\n" +
            "    else {\n" +
            "        X += dir.z/abs(dir.x)*ratio*0.5 * -sign(dir.x);\n" +
            "        Y += dir.y/abs(dir.x)*0.5;\n" +
            "    }\n" +
            "    return vec3(X, Y, 1.0);\n" +
            "}           \n" +
            " ",
            "vec3 backgroundDirect(vec3 dir, vec2 outPos, vec2 sourceBkgDim, int backgroundMode) {\n" +
            "    if (backgroundMode==1) return planeMap(dir, sourceBkgDim);\n" +
            "    else if (backgroundMode==2) return boxMap(dir, sourceBkgDim);\n" +
            "    else if (backgroundMode==3) return vec3(outPos, 1.);\n" +
            "    else return sphereMap(dir, sourceBkgDim);\n" +
            "}            ",
            "vec3 backgroundForReflection(vec3 dir, vec2 sourceBkgDim, int backgroundMode) {\n" +
            "        if (backgroundMode==1) return planeMap(dir, sourceBkgDim);\n" +
            "        else if (backgroundMode==2) return boxMap(dir, sourceBkgDim);\n" +
            "        else if (backgroundMode==3) return boxMap(dir, sourceBkgDim); // simplified compared to Glitch Lab because of all the extra variables for a not great result\n" +
            "//        {\n" +
            "//           dir = mat3(u_Model3DTransform) * dir;\n" +
            "//\n" +
            "////            dir.xy = mat2(u_InverseViewTransform) * -dir.xy/dir.z;\n" +
            "//           dir.xy = (u_InverseViewTransform * vec3(-dir.xy/dir.z, 1.0)).xy;\n" +
            "////            dir.xy = (u_InverseViewTransform * vec3(dir.xy, 1.0)).xy;\n" +
            "////            dir.xy = -dir.xy/dir.z;\n" +
            "//           dir.z = sign(dir.z);\n" +
            "//\n" +
            "//           float ratio = (sourceBkgDim.y/sourceBkgDim.x);\n" +
            "//           float X = 0.0;\n" +
            "//           float Y = 0.0;\n" +
            "//           if (abs(dir.y)>abs(dir.z)*ratio && abs(dir.y)>abs(dir.x)*ratio) {\n" +
            "//               X += -dir.x/dir.y;\n" +
            "//               Y += -dir.z/(dir.y);\n" +
            "//           }\n" +
            "//           else if (abs(dir.x)<abs(dir.z)) {\n" +
            "//               X += dir.x/abs(dir.z)*ratio * -sign(dir.z);\n" +
            "//               Y += dir.y/abs(dir.z);\n" +
            "//           }\n" +
            "//           else {\n" +
            "//               X += dir.z/abs(dir.x)*ratio * -sign(dir.x);\n" +
            "//               Y += dir.y/abs(dir.x);\n" +
            "//           }\n" +
            "//           dir = vec3(X, Y, 1.0)+ vec3(u_ViewTransform[2].xy, 0.0);\n" +
            "//\n" +
            "////            dir = vec3(-dir.xy/dir.z, 1.0);\n" +
            "////            dir = u_InverseViewTransform * dir;\n" +
            "//           vec3(dir.xy, 1.0);\n" +
            "//       }\n" +
            "       else return sphereMap(dir, sourceBkgDim);\n" +
            "}            ",
            "float height(float intensity, vec4 color) {\n" +
            "    return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);\n" +
            "}",
            "bool close(float a, float b) {\n" +
            "    return abs(a-b) < 0.00001;\n" +
            "}            ",
            "float distSegSeg(vec3 S1P0, vec3 S1P1, vec3 S2P0, vec3 S2P1) {\n" +
            "    vec3 u = S1P1 - S1P0;\n" +
            "    vec3 v = S2P1 - S2P0;\n" +
            "    vec3 w = S1P0 - S2P0;\n" +
            "    float a = dot(u,u);         // always >= 0\n" +
            "    float b = dot(u,v);\n" +
            "    float c = dot(v,v);         // always >= 0\n" +
            "    float d = dot(u,w);\n" +
            "    float e = dot(v,w);\n" +
            "    float D = a*c - b*b;        // always >= 0\n" +
            "    float sc, sN, sD = D;       // sc = sN / sD, default sD = D >= 0\n" +
            "    float tc, tN, tD = D;       // tc = tN / tD, default tD = D >= 0\n" +
            "\n" +
            "    // compute the line parameters of the two closest points\n" +
            "    if (D < SMALL_NUM) { // the lines are almost parallel\n" +
            "        sN = 0.0;         // force using point P0 on segment S1\n" +
            "        sD = 1.0;         // to prevent possible division by 0.0 later\n" +
            "        tN = e;\n" +
            "        tD = c;\n" +
            "    }\n" +
            "    else {                 // get the closest points on the infinite lines\n" +
            "        sN = (b*e - c*d);\n" +
            "        tN = (a*e - b*d);\n" +
            "        if (sN < 0.0) {        // sc < 0 => the s=0 edge is visible\n" +
            "            sN = 0.0;\n" +
            "            tN = e;\n" +
            "            tD = c;\n" +
            "        }\n" +
            "        else if (sN > sD) {  // sc > 1  => the s=1 edge is visible\n" +
            "            sN = sD;\n" +
            "            tN = e + b;\n" +
            "            tD = c;\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "    if (tN < 0.0) {            // tc < 0 => the t=0 edge is visible\n" +
            "        tN = 0.0;\n" +
            "        // recompute sc for this edge\n" +
            "        if (-d < 0.0)\n" +
            "            sN = 0.0;\n" +
            "        else if (-d > a)\n" +
            "            sN = sD;\n" +
            "        else {\n" +
            "            sN = -d;\n" +
            "            sD = a;\n" +
            "        }\n" +
            "    }\n" +
            "    else if (tN > tD) {      // tc > 1  => the t=1 edge is visible\n" +
            "        tN = tD;\n" +
            "        // recompute sc for this edge\n" +
            "        if ((-d + b) < 0.0)\n" +
            "            sN = 0.0;\n" +
            "        else if ((-d + b) > a)\n" +
            "            sN = sD;\n" +
            "        else {\n" +
            "            sN = (-d +  b);\n" +
            "            sD = a;\n" +
            "        }\n" +
            "    }\n" +
            "    // finally do the division to get sc and tc\n" +
            "    sc = (abs(sN) < SMALL_NUM ? 0.0 : sN / sD);\n" +
            "    tc = (abs(tN) < SMALL_NUM ? 0.0 : tN / tD);\n" +
            "\n" +
            "    // get the difference of the two closest points\n" +
            "    vec3 dP = w + (sc * u) - (tc * v);  // =  S1(sc) - S2(tc)\n" +
            "\n" +
            "    return length(dP);   // return the closest distance\n" +
            "}",
            "vec4 distSegSegZ(vec3 S1P0, vec3 S1P1, vec3 S2P0, vec3 S2P1, vec3 cameraPos, vec3 dir) {\n" +
            "    vec4 d = vec4(0.5*(S2P0+S2P1), distSegSeg(S1P0, S1P1, S2P0, S2P1));\n" +
            "    float Z = dot(dir, d.xyz-cameraPos);\n" +
            "    return vec4(d.xyz, Z<0.0001 ? 1e10 : d.w/Z);\n" +
            "}            ",
            "vec4 getBackground(vec2 pos) {\n" +
            "    return vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "}"});
    }

}
