/*
 * Renders an image as a grid of small spheres that are raised or lowered by brightness and
 * ray-traced in a GLSL shader. The constructor declares the inputs and their defaults.
 * createEffect defines this procedure in the model, registers it with the model's Lisp-style
 * environment and builds three preset expressions, and getExtraInputs adds the height helper.
 * getShaderSource assembles the main shader function and splices in background sampling from
 * HeightMapOperator. For each pixel the shader moves the camera into model space, clips the ray to
 * the box that holds every sphere, walks the grid cell by cell, composites hits front to back,
 * then applies fog and clamps.
 */
package app.effects4;

import app.compose.ColumnLayout;
import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import linalg.FloatRect;
import linalg.Mat4;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import billing.Availability;
import text.ExpressionParser;

import java.util.List;

    /**
     * Serves both as the GL procedure that holds the shader and its parameter list, and as the
     * EffectMaker that exposes it to the effect model.
     */
    public final class SphereElevationMap extends GLImageProcedure implements EffectMaker
    {
        public static final SphereElevationMap INSTANCE = new SphereElevationMap();

        /**
         * The background and elevation sources are optional and start unspecified, and the shader
         * reads heights from the elevation source only when sourceElevation_specified is 1.
         * Intensity defaults to 5, with a soft range of ±20 inside a hard range of ±200.
         * Resolution 100 gives a ballSize of 2/100, so 100 sphere rows cover the image height of
         * 2.
         */
        public SphereElevationMap()
        {
            // sourceColor defaults to black, which keeps the shader's directional lighting off,
            // and ambient 0.5 becomes a factor of 1 after the shader doubles it. For specular
            // values below 0.25 the highlight strength is also scaled by specular*4. The highlight
            // exponent is 10-10*specular, so 0 disables the highlight and larger values widen it.
            super(new Object[] {
                    EffectParameters.imageSources,
                    EffectParameters.sourceBackground.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE),
                    EffectParameters.sourceElevation.withType(OptionalValueSignatureAlt.INSTANCE).withValueOf(UnspecifiedValue.INSTANCE).withReplacedTags("elevation"),
                    ColumnLayout.withHardRange(-200.0, 200.0, ColumnLayout.withSoftRange(-20.0, 20.0, EffectParameters.intensityScaledWide.withValueOf(5.0))).withAddedTags("elevation"),
                    EffectParameters.resolutionParam.withValueOf(100),
                    EffectParameters.colorParam.withName("sourceColor").withSeed("source").withValueOf(new Color2(0.0f, 0.0f, 0.0f, 1.0f)).withAddedTags("lighting"),
                    EffectParameters.colorParam.withName("ambientColor").withSeed("ambient").withValueOf(new Color2(0.5f, 0.5f, 0.5f, 1.0f)).withAddedTags("lighting"),
                    EffectParameters.colorFogParam.withValueOf(DefaultShape.DEFAULT_FOG).withAddedTags("lighting"),
                    ColumnLayout.withRange(0.0, 1.0, EffectParameters.specularParam).withAddedTags("lighting"),
                    EffectParameters.aspectRatioMapped,
                    EffectParameters.viewTransformParam,
                    EffectParameters.transformTemplateParam.withName("model3DTransform").withCount(20).withSeed("Model").withValueOf(new Mat4(
                            new FloatRect(1.0f, 0.0f, 0.0f, 0.0f),
                            new FloatRect(0.0f, 1.0f, 0.0f, 0.0f),
                            new FloatRect(0.0f, 0.0f, 1.0f, 0.0f),
                            new FloatRect(0.0f, 0.0f, -1.0f, 1.0f)))
            });
        }

        @Override
        public Effect createEffect(EffectModel m)
        {
            // Binds this instance in the model under the name sphere-elevation-map-raw.
            m.defineValue(this, "sphere-elevation-map-raw");
            // Registers the callbacks with m.lispEnv before the variants below are built, since
            // their expressions call sphere-elevation-map.
            new EffectCallbacks(18, this).registerEffect(m.lispEnv);
            // All three presets work on source1. default uses the stock values. shaded sets both
            // light colours to mid grey, which turns on diffuse lighting because sourceColor is no
            // longer black, and doubling gives factor 1 for both ambient and direct light. angled
            // supplies fixed model and view matrices.
            return m.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {
                    new Variant("default", "(sphere-elevation-map source1)", false, true, false, false, 52),
                    new Variant("shaded", "(sphere-elevation-map source1 :sourceColor (rgba 0.5 0.5 0.5 1.0) :ambientColor (rgba 0.5 0.5 0.5 1.0))", false, false, false, false, 60),
                    new Variant("angled", "(sphere-elevation-map source1 " +
                                    ":model3DTransform " +
                                    "(mat4 (vec4 0.95559657 0.0 0.2946782 0.0) " +
                                    "(vec4 -0.18479368 0.7789361 0.59925777 0.0) " +
                                    "(vec4 -0.22953549 -0.6271033 0.74434865 0.0) " +
                                    "(vec4 0.0 0.0 -2.8693871 1.0))" +
                                    " :viewTransform (mat3 (vec3 2.1635823 0.07526359 0.0) (vec3 -0.07526359 2.1635823 0.0) (vec3 0.06352561 -0.14059131 1.0)))", false, false, false, false, 60)}));
        }

        @Override
        public String getName2()
        {
            return ComposeHelpersKt.getClassName(this);
        }

        @Override
        public Availability getPriceTier()
        {
            return Availability.Free;
        }

        @Override
        public void applyEffect(Effect effect, EffectModel model)
        {
            ComposeHelpersKt.handleEffect(effect, model);
        }

        public ProxyEffect getControls()
        {
            return ComposeHelpersKt.attachLicense(this, Availability.Pro);
        }

        @Override
        public boolean isLocked()
        {
            return true;
        }

        /**
         * The returned GLSL strings are added as function definitions alongside the shader source,
         * and height is called once per visited cell.
         */
        @Override
        public List getExtraInputs()
        {
            // height maps a sample's mean channel to intensity*0.04*(mean-0.5). With intensity 5,
            // white gives +0.1 and black gives -0.1, so heights stay within ±0.02*|intensity|,
            // which is the bound the shader starts maxZ from.
            return UiUtilsKt.listOfNonNull(new String[] {
                    "float height(float intensity, vec4 color) {\n    return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);\n}",
                    "bool close(float a, float b) {\n    return abs(a-b) < 0.00001;\n}"});
        }

        /**
         * The camera starts at the origin. Rather than moving the surface, the camera and ray are
         * both carried by the inverse of model3DTransform, with dir built from pos at focal
         * distance 1. The ray is clipped against the box x in ±surfaceWidth/2, y in ±1 and z in
         * ±maxZ, where maxZ is the height bound plus one ballSize plus a tiny margin against
         * flicker; this keeps entry k1 (never below 0) and exit k2. surfaceWidth is rounded to
         * whole cells: for example, aspect 1.5 at resolution 100 gives 150 cells of 0.02, a width
         * of 3.0.
         */
        @Override
        public String getShaderSource(Environment2 engine)
        {
            // helper supplies the text that samples the background at outPos. That text is the
            // result when k1>k2 (the ray misses the box) and is also the base colour the spheres
            // are laid over, by their alpha and keeping its alpha. Fog with alpha a then fades
            // from distance 2(1-a) to 4(1-a), for example from 1 to 2 at a=0.5. Rays that hit
            // nothing keep kFog at 1e9 and take the full fog colour, and the result is clamped to
            // 0..1.
            HeightMapOperator helper = HeightMapOperator.INSTANCE;
            // The loop walks a 2D grid. At each step it finds the cell under p and moves to the
            // neighbour when p sits on the boundary it is leaving, so that cell is not tested
            // twice. It sets the sphere centre's z from height, then tests a sphere of radius
            // ballSize/2 if the centre lies inside the surface. Hits are shaded and blended front
            // to back with the over rule. The loop stops when the accumulated alpha reaches 1, k
            // passes k2, or 1000 steps run out, and each step moves k to the nearer of the next x
            // or y cell line.
            return parser.ExpressionParser.trimIndent(new StringBuilder().append("\n" +
                    "vec4 sphereElevationMap(vec2 pos, vec2 outPos, int sourceBkg_specified, int sourceElevation_specified, vec2 sourceDim, vec2 sourceElevationDim, int rezolution, float intensity, float specular, vec4 sourceColor, vec4 ambientColor, vec4 colorFog, mat4 model3DTransform) {\n" +
                    "    vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                    "    float D = 1.0;\n" +
                    "    vec3 cameraPos = vec3(0., 0., 0.);\n" +
                    "//            cameraPos = mat3(model3DTransform) * cameraPos;\n" +
                    "    mat4 m = inverse(model3DTransform);\n" +
                    "    cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n" +
                    "    vec3 dir = vec3(pos.x*D, pos.y*D, -1.0);\n" +
                    "    dir = normalize(mat3(m) * dir);\n" +
                    "\n" +
                    "    float maxZ = abs(intensity)*0.02;\n" +
                    "    bool heightMap = sourceElevation_specified==1;\n" +
                    "    float ratio = heightMap ? (sourceElevationDim.x/sourceElevationDim.y) : (sourceDim.x/sourceDim.y);\n" +
                    "    float dk = heightMap ? 2.0/sourceElevationDim.y : 2.0/sourceDim.y;\n" +
                    "    vec3 step = dir * dk;\n" +
                    "\n" +
                    "    float fResolution = float(rezolution);\n" +
                    "    float ballSize = 2.0/fResolution;\n" +
                    "    maxZ += ballSize;\n" +
                    "    float surfaceWidth = round((2.0*ratio)/ballSize)*ballSize;\n" +
                    "    float surfaceHeight = 2.0;\n" +
                    "\n" +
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
                    "    }\n" +
                    "\n" +
                    "    float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n" +
                    "    if (dir.z!=0.0) {\n" +
                    "        float s = sign(dir.z);\n" +
                    "        float k3 = (-s*maxZ2-cameraPos.z)/dir.z;\n" +
                    "        float k4 = (s*maxZ2-cameraPos.z)/dir.z;\n" +
                    "        k1 = max(k1, k3);\n" +
                    "        k2 = min(k2, k4);\n" +
                    "    }\n" +
                    "\n" +
                    "//    if (k1>k2) return getBackground(outPos);\n" +
                    "    if (k1>k2) return ").append(helper.backgroundCall("outPos")).append(";\n" +
                    "\n" +
                    "    float k = k1;\n" +
                    "    vec3 p = cameraPos + k*dir;\n" +
                    "\n" +
                    "//    vec4 color = getBackground(outPos);\n" +
                    "    vec4 color = ").append(helper.backgroundCall("outPos")).append(";\n" +
                    "    float h = 0.0;\n" +
                    "    float dz = 0.0;\n" +
                    "    float prevDz;\n" +
                    "    vec4 prevColor;\n" +
                    "    float prevH;\n" +
                    "    bool stop;\n" +
                    "\n" +
                    "    float strideX = sign(dir.x) * ballSize;\n" +
                    "    float strideY = sign(dir.y) * ballSize;\n" +
                    "\n" +
                    "    float intersected = 0.0;\n" +
                    "    float kFog = 1e9;\n" +
                    "\n" +
                    "    vec4 outColor = vec4(0.0, 0.0, 0.0, 0.0);//color; //backgroundColor;\n" +
                    "    vec2 nextLines = sign(dir.xy)*ballSize/2.0; //vec2(sign(dir.x)*ballSize, sign(dir.y)*ballSize)/2.0;\n" +
                    "int maxIter = 1000;\n" +
                    "    while (intersected<1.0 && k<=k2 && maxIter>0) {\n" +
                    "        // compute pixel center\n" +
                    "        float indexX = (p.x+surfaceWidth/2.0)/ballSize;\n" +
                    "        float indexY = (p.y+surfaceHeight/2.0)/ballSize;\n" +
                    "        float fX = fract(indexX);\n" +
                    "        float fY = fract(indexY);\n" +
                    "        vec3 sphereCenter;\n" +
                    "\n" +
                    "        if (fX>0.9999 && dir.x>0.0) sphereCenter.x = (ceil(indexX)+0.5)*ballSize;\n" +
                    "        else if (fX<0.0001 && dir.x<0.0) sphereCenter.x = (floor(indexX)-0.5)*ballSize;\n" +
                    "        else\n" +
                    "        sphereCenter.x = (floor(indexX)+0.5)*ballSize;\n" +
                    "        sphereCenter.x -= surfaceWidth/2.0;\n" +
                    "\n" +
                    "        if (fY>0.9999 && dir.y>0.0) sphereCenter.y = (ceil(indexY)+0.5)*ballSize;\n" +
                    "        else if (fY<0.0001 && dir.y<0.0) sphereCenter.y = (floor(indexY)-0.5)*ballSize;\n" +
                    "        else\n" +
                    "        sphereCenter.y = (floor(indexY)+0.5)*ballSize;\n" +
                    "        sphereCenter.y -= surfaceHeight/2.0;\n" +
                    "//        sphereCenter = p;\n" +
                    "\n" +
                    "        // compute height and color\n" +
                    "        vec4 hColor = heightMap ? __sourceElevation__(sphereCenter.xy) : __source__(sphereCenter.xy);\n" +
                    "        float height = height(intensity, hColor);\n" +
                    "        sphereCenter.z = height;\n" +
                    "\n" +
                    "        // compute sphere intersection\n" +
                    "        if (/*abs(sphereCenter.z-p.z)<ballSize &&*/ abs(sphereCenter.x)<surfaceWidth/2.0 && abs(sphereCenter.y)<surfaceHeight/2.0) {\n" +
                    "            vec3 intersection = sphereIntersectionWithNormedDir(sphereCenter, ballSize/2.0, cameraPos, dir);\n" +
                    "\n" +
                    "            if (intersection.x!=INF) {\n" +
                    "                kFog = length(cameraPos - intersection.xyz);\n" +
                    "                vec4 col = __source__(sphereCenter.xy);\n" +
                    "                vec4 sampled = col * vec4(ambientColor.rgb*2.0, ambientColor.a);\n" +
                    "                if (length(sourceColor.rgb)!=0.0) { // light source\n" +
                    "                    vec3 normal = intersection-sphereCenter;\n" +
                    "\n" +
                    "                    if (length(normal)>0.0) {\n" +
                    "                        float alpha = sampled.a;\n" +
                    "                        normal = normalize(normal);\n" +
                    "                        vec3 lightDir = normalize(vec3(1.0, 1.0, 1.0));\n" +
                    "                        sampled += col*vec4(sourceColor.rgb*2.0, 1.0) * clamp(dot(lightDir, normal), 0.0, 1.0);\n" +
                    "\n" +
                    "                        if (specular!=0.0) {\n" +
                    "                            vec3 reflectLightDir = reflect(lightDir, normal);\n" +
                    "                            float spec = specular;\n" +
                    "                            vec4 specularColor = sourceColor * (specular<0.25?specular*4.0:1.0) * pow(clamp(dot(dir, reflectLightDir), 0.0, 1.0), 10.0-specular*10.0);//(dot(dir, reflectLightDir)) * vec4(spec, spec, spec, 1.0);\n" +
                    "                            sampled = sampled + specularColor;\n" +
                    "                        }\n" +
                    "                        sampled.a = alpha;\n" +
                    "                    }\n" +
                    "                    \n" +
                    "//                    sampled.rgb = normal + 0.5;\n" +
                    "                }\n" +
                    "\n" +
                    "                outColor =  intersected==0.0 ? sampled : vec4(mix(outColor.rgb, sampled.rgb, (1.0-outColor.a)*sampled.a/(outColor.a+(1.0-outColor.a)*sampled.a)), outColor.a+(1.0-outColor.a)*sampled.a);\n" +
                    "                intersected += sampled.a;\n" +
                    "            }\n" +
                    "\n" +
                    "        }\n" +
                    "\n" +
                    "\n" +
                    "        // advance\n" +
                    "        vec2 next = sphereCenter.xy + nextLines;\n" +
                    "        vec2 deltaK = (next-p.xy)/dir.xy;\n" +
                    "        float minK = min(deltaK.x, deltaK.y); //if (minK<0.0001) minK = max(deltaK.x, deltaK.y);\n" +
                    "        k += minK;\n" +
                    "        p += minK*dir;\n" +
                    "        --maxIter;\n" +
                    "    }\n" +
                    "    \n" +
                    "    color = mix(color, vec4(outColor.rgb, color.a), outColor.a);\n" +
                    "    \n" +
                    "    if (colorFog.a!=0.0) {\n" +
                    "        float nearDist = 2.0 * (1.-colorFog.a);\n" +
                    "        float farDist = 2.*nearDist;\n" +
                    "        kFog = smoothstep(nearDist, farDist, kFog); //1.0 - pow(0.4, colorFog.a * max(0.0, kFog-0.1));\n" +
                    "        color.rgb = mix(color.rgb, colorFog.rgb, kFog);\n" +
                    "    }\n" +
                    "    \n" +
                    "    return clamp(color, 0.0, 1.0);\n" +
                    "}\n" +
                    "\n" +
                    "        ").toString());
        }
    }
