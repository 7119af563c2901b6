/*
 * Builds a ray-marched fractal material. A box, sphere, pyramid or torus is folded, carved and
 * rescaled again and again inside a GLSL distance function, and each pixel is shaded by marching a
 * camera ray into that shape. createParams lists the parameters and their defaults, and
 * createEffect registers the effect with three presets. getShaderSource returns the mengerSponge
 * entry function, getExtraInputs supplies the helpers it calls, and onPrepare uploads the
 * per-level params uniform. All distance helpers share one trailing argument list, built from
 * paramNames and paramDeclarations.
 */
package app.effects4;

import app.effect.GLImageProcedure;
import app.effect.ShaderBuilder;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.render.Vec2ArrayUniform;
import expr.Color2;
import expr.Environment2;
import expr.EvalException;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import lists.Lists;
import linalg.FloatRect;
import linalg.Mat4;
import app.compose.ColumnLayout;
import text.TextUtils;

import java.util.List;

import static expr.EffectParameters.aspectRatioParam;
import static expr.EffectParameters.backgroundModeParam;
import static expr.EffectParameters.backgroundStyleNamedParam;
import static expr.EffectParameters.colorAmbientParam;
import static expr.EffectParameters.colorFogParam;
import static expr.EffectParameters.colorGlowParam;
import static expr.EffectParameters.colorSchemeParam;
import static expr.EffectParameters.colorSourceParam;
import static expr.EffectParameters.fogParam;
import static expr.EffectParameters.gammaParam;
import static expr.EffectParameters.glowParam;
import static expr.EffectParameters.imageSourceMapped;
import static expr.EffectParameters.iterationsParam;
import static expr.EffectParameters.modeParam;
import static expr.EffectParameters.randomSeedParam;
import static expr.EffectParameters.sourceBackgroundMapped;
import static expr.EffectParameters.specularParam;
import static expr.EffectParameters.thicknessParam;
import static expr.EffectParameters.transformTemplateParam;
import static expr.EffectParameters.variabilityParam;
import static expr.EffectParameters.viewTransformParam;

public final class MengerSpongeMaterial extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance. Like any instance, it hands the createParams table to GLImageProcedure.
     */
    public static final MengerSpongeMaterial INSTANCE = new MengerSpongeMaterial();

    public MengerSpongeMaterial() {
        // createParams has to be static because it runs as the argument to super, before this
        // object's fields exist.
        super(createParams());
    }

    /**
     * These argument names are pasted verbatim into every call of getDistAndGlow, getDist,
     * getNormal and rayMarch. Each name must match a variable in scope at those calls, which
     * includes the locals prepared inside mengerSponge.
     */
    public static final String paramNames = "mode, colorGlow, thickness, variability, randomSeed, clamper, iterations, fractMat, glowParams, internalIter";
    /**
     * Declarations pasted into those same helpers' signatures. GLSL binds arguments by position,
     * so the order and count here must stay in step with paramNames.
     */
    public static final String paramDeclarations = "int mode, vec4 colorGlow, float thickness, float variability, float randomSeed, vec3 clamper, int iterations, mat4 fractMat, float[5] glowParams, int internalIter";

    /**
     * Several entries reuse one template under a new name. iterationsParam appears twice: once as
     * the fold depth bounded 1 to 6 with default 4, and once renamed internalIter with range 0 to
     * 10 and default 1. transformTemplateParam yields four matrices. The variant expressions and
     * the shader arguments refer to these names.
     */
    private static Object[] createParams() {
        // The model's fourth vector (0, 0, -3, 1) is its translation. It places the shape three
        // units down negative z, where the shader's rays (uv.x, uv.y, -1) point. The shader reads
        // the light's fourth vector (-5, -10, 12.5) as the light position, because it multiplies
        // lightSourceTransform by the origin.
        return new Object[] {

            imageSourceMapped.fixedSize(),
            sourceBackgroundMapped.fixedSize().withAddedTags("background"),
            ColumnLayout.bounded(1.0, 6.0, iterationsParam.withValueOf(4)).withAddedTags("structure"),
            ColumnLayout.range(0.0, 4095.0, modeParam)
                .withValueOf(0).withScale(64.0),
            colorSourceParam.withValueOf(DefaultShape.SOURCE_COLOR).withReplacedTags("lighting"),
            colorAmbientParam.withValueOf(new Color2(0.33F, 0.0F, 0.0F, 14)).withReplacedTags("lighting"),
            colorFogParam.withValueOf(DefaultShape.FOG_COLOR).withReplacedTags("lighting"),
            colorGlowParam.withValueOf(DefaultShape.GLOW_COLOR).withReplacedTags("lighting"),
            fogParam.withReplacedTags("lighting"),
            ColumnLayout.range(0.0, 1.0, colorSchemeParam)
                .withValueOf(1.0).withReplacedTags("lighting"),
            variabilityParam.withAddedTags("structure"),
            randomSeedParam.withAddedTags("structure").withExpanded(),
            thicknessParam.withAddedTags("structure"),
            ColumnLayout.range(0.0, 1.0, glowParam).withAddedTags("structure", "lighting"),

            ColumnLayout.range(0.0, 10.0, iterationsParam)
                .renamed("internalIter").titled("internal iterations").withDescription("int. iterations")
                .withValueOf(1).withReplacedTags("structure"),

            ColumnLayout.range(0.0, 100.0, specularParam).withReplacedTags("lighting").withValueOf(20.0),
            backgroundModeParam.withReplacedTags("background"),
            backgroundStyleNamedParam.withReplacedTags("background"),
            gammaParam.withReplacedTags("lighting"),
            aspectRatioParam,
            viewTransformParam,
            transformTemplateParam.renamed("model3DTransform").titled("Model").withCount(20).withValueOf(
                new Mat4(new FloatRect(1.0F, 0.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 1.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F,-3.0F, 1.0F))
                ),
            transformTemplateParam.renamed("internal3DTransform").titled("Internal").withCount(20).withValueOf(
                new Mat4(new FloatRect(1.0F, 0.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 1.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 0.0F, 1.0F))
            ).withReplacedTags("structure"),
            transformTemplateParam.renamed("camera3DTransform").titled("Camera").withValueOf(
                new Mat4(new FloatRect(1.0F, 0.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 1.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 0.0F, 1.0F))
            ),
            transformTemplateParam.renamed("lightSourceTransform").withClipped(false).withValueOf(
                new Mat4(new FloatRect(1.0F, 0.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                         new FloatRect(0.0F, 0.0F, 1.0F, 0.0F),
                         new FloatRect(-5.0F,-10.0F, 12.5F, 1.0F))
            )
        };
    }

    /**
     * Registers this procedure as menger-sponge, the name each preset expression calls. It then
     * lets the model build the effect from the presets. Keyword arguments such as :iterations must
     * match names from createParams.
     */
    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "menger-sponge");
        // Take the space station's mode 968. 968 / 64 = 15, and 15 % 4 = 3 selects the torus as
        // base shape. 15 / 4 = 3 (binary 11) makes levels 0 and 1 use spheres and later levels
        // boxes. The low bits of 968 (binary 1111001000) make levels 0 to 2 subtract their shape,
        // while level 3 intersects with an enlarged one.
        List<Variant> variants = Lists.listOfNonNull(new Variant[] {
            new Variant(
                "default",
                "(menger-sponge source1)",
                false, true, false, false, 52),
            new Variant(
                "space station",
                "(menger-sponge source1"
                    + " :iterations 7"
                    + " :model3DTransform (mat4 (vec4 -0.7150663 -6.251308E-8 0.85625166 0.0) (vec4 0.6548338 0.71876544 0.5468598 0.0) (vec4 -0.55168796 0.8531488 -0.46072134 0.0) (vec4 0.0 0.0 -3.0 1.0))"
                    + " :backgroundStyle 1.0"
                    + " :mode 968"
                    + " :variability 0.7168474402794476"
                    + " :randomSeed 250.3754703463428"
                    + " :specular 44.87062190129207"
                    + " :viewTransform (mat3 (vec3 1.386472 0.0 -0.0) (vec3 -0.0 1.386472 0.0) (vec3 0.13964842 -0.13606775 1.0))"
                    + " :glow 0.574092735877404)",
                false, false, false, false, 60),
            new Variant(
                "monolith",
                "(menger-sponge source1"
                    + " :variability 0.7605322265625001"
                    + " :randomSeed 42.217881422776436"
                    + " :model3DTransform (mat4 (vec4 0.18680523 0.0 -1.4131699 0.0) (vec4 -1.2895305 -0.5830945 -0.1704615 0.0) (vec4 -0.5780659 1.3007482 -0.07641383 0.0) (vec4 0.0 0.0 -3.0 1.0))"
                    + " :colorScheme 0.0"
                    + " :iterations 6)",
                false, false, false, false, 60)
        });

        return model.buildExpressionFromList(variants);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        // The same procedure is also wrapped at the Pro tier by getProLicense.
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * The camera starts at the origin moved by camera3DTransform. The camera and the ray direction
     * (uv, -1) are then taken into model space with the inverse of model3DTransform, so the
     * distance function always sees the untransformed shape. clamper, fractMat and glowParams must
     * be set before the first rayMarch call, because paramNames passes them by name. fractMat is
     * inverted only when internalIter is positive, since getDistAndGlow reads it only for levels
     * below internalIter.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // glow becomes glowK = glow * 13. Above 12, all five levels glow with halving weights.
        // Between 4 and 12, each level fades in and out through upStayDown. Below 4, a step-count
        // glow is applied after a hit instead. With the space station's glow of 0.574, glowK is
        // about 7.46, and only glowParams[1] = clamp(1.5 - |7.46 - 6.5|) = 0.54 is nonzero.
        // colorScheme is doubled: up to 1 it blends position colour with a radial image sample,
        // and above 1 it blends that sample with a tangent-plane projection.
        String source =
            "\n        vec4 mengerSponge(vec2 uv, vec2 outPos, int iterations, mat4 model3DTransform, mat4 camera3DTransform, mat4 lightSourceTransform, mat4 internal3DTransform,\n                vec2 sourceDim, vec2 sourceBkgDim, int sourceBkg_specified, int mode, int internalIter,\n                float colorScheme, float thickness, float variability, float randomSeed,\n                vec4 colorSource, vec4 colorAmbient, vec4 colorFog, vec4 colorGlow,\n                vec2[11] params, float backgroundStyle, int backgroundMode,\n                float specular, float glow, float fog, float gamma) {\n            \nfloat D = 1.0;\n//vec3 camera = vec3(0., 0., D);\n            vec3 camera = vec3(0., 0., 0.);\n            camera = ((camera3DTransform) * vec4(camera, 1.)).xyz;\n\n            vec3 target = vec3(0.);\n            vec3 camDir = getRay(uv, camera, target, 1.); // no longer used\n            \n            vec3 lightPos = (lightSourceTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;\n            mat4 invModelTransform = inverse(model3DTransform);\n            mat3 model3DTransform3 = mat3(model3DTransform);\n            camera = (invModelTransform * vec4(camera, 1.)).xyz;\n            vec3 dir = normalize(vec3(uv.x*D, uv.y*D, -1.0));\n            dir = mat3(camera3DTransform) * dir;\n            camDir = normalize(mat3(invModelTransform) * dir);\n\n            vec3 cameraPos = camera;\n            dir = camDir;\n            vec3 origin = cameraPos;\n\n            mat4 fractMat;\n            if (internalIter>0) fractMat = inverse(internal3DTransform);\n                                                                \n            randomSeed -= 0.52;;\n        \n            vec3 col;\n            float COLOR_SCHEMES = 3.0;\n            colorScheme = colorScheme*(COLOR_SCHEMES-1.0);\n            float glowK = glow * 13.0;\n            float[5] glowParams;\n            if (glowK>12.0) {\n                float k = glowK - 12.0;\n                glowParams[0] = k;\n                glowParams[1] = k * 0.5;\n                glowParams[2] = k * 0.25;\n                glowParams[3] = k * 0.125;\n                glowParams[4] = k * 0.06125;\n            }\n            else if (glowK>4.0) {\n                glowParams[0] = upStayDown(glowK, 5.0, 6.0);\n                glowParams[1] = upStayDown(glowK, 6.0, 7.0);\n                glowParams[2] = upStayDown(glowK, 9.0, 10.0);\n                glowParams[3] = upStayDown(glowK, 10.0, 11.0);\n                glowParams[4] = upStayDown(glowK, 5.0, 6.0);\n            }\n            else {\n                glowParams[0] = 0.;\n                glowParams[1] = 0.;\n                glowParams[2] = 0.;\n                glowParams[3] = 0.;\n                glowParams[4] = 0.;\n            }\n                \n            vec3 clamper = vec3(\n                0.1+0.1*sawWave2Pi(randomSeed * 0.76),\n                0.1+0.1*sawWave2Pi(randomSeed * 1.1552),\n                0.1+0.1*sawWave2Pi(randomSeed * 1.7559) );\n\n        \n            mat3 intersectionGlow = rayMarch(origin, dir, "
            + paramNames
            + ");\n            vec3 intersection = intersectionGlow[0];\n            float glowI = intersectionGlow[1].x;\n            float glowIterations = intersectionGlow[1].y;\n         \n            if (intersection.x!=INF) {\n                vec3 normal = -getNormal(intersection, "
            + paramNames
            + ");\n                vec3 lightDir = normalize(lightPos - intersection);\n                \n                float illum = clamp(dot(normal, lightDir), 0.0, 1.0);\n        \n                // get color\n                if (colorScheme<=1.0) {\n                    vec3 col1 = abs(intersection.zxy);\n                    vec2 pos2 = vec2(0.0, max3(abs(intersection)*2.0-1.0));\n                    vec3 col2 = __source__(pos2).rgb;\n//                    col = mix(0.1, 1.0, illum) * mix(col1, col2, colorScheme);\n                    col = mix(col1, col2, colorScheme);\n                }\n                else {\n                    vec3 tu = abs(normal.x)>=abs(normal.y) ? normalize(vec3(normal.z, 0.0, -normal.x)) : normalize(vec3(0.0, -normal.z, normal.y));\n                    vec3 tv = cross(normal, tu);\n                    vec2 pos1 = vec2(0.0, max3(abs(intersection)*2.0-1.0));\n                    vec3 col1 = __source__(pos1).rgb;\n                    vec2 pos2 = vec2(dot(tu, intersection)+normal.x*2.0, dot(tv, intersection)+normal.y*2.0);\n                    vec3 col2 = __source__(pos2).rgb;\n                    //col = mix(0.1, 1.0, illum) * mix(col1, col2, colorScheme-1.0);\n                    col = mix(col1, col2, colorScheme-1.0);\n                }\n        \n                float light = 1.0;\n        \n                if ((colorSource.a!=0.0 && (colorSource.r!=0.0 || colorSource.g!=0.0 || colorSource.b!=0.0)) || specular!=0.0) {\n                    light = rayMarch(intersection+lightDir*0.01, lightDir, "
            + paramNames
            + ")[0].x==INF ? 1.0 : 0.0;\n                    col = colorAmbient.rgb*col + light*illum*colorSource.rgb*col;\n                }\n                else {\n                    col = colorAmbient.rgb*col;\n                }\n        \n                float spec = light*clamp(max(specular*0.01-0.5, 0.0) + dot(normalize(reflect(dir, normal)), lightDir), 0.0, 1.0);\n                col += specular*colorSource.rgb*0.04*pow(spec, 20.0-specular*0.1);\n            }\n            else {\n                // BACKGROUND\n                float BKG_STYLES = 5.0;\n                float bkgStyle = backgroundStyle*(BKG_STYLES-1.0);\n                vec4 bkgCol; //background(dir).rgb\n                if (bkgStyle<=2.0) {\n                    bool hasBkg = sourceBkg_specified==1;\n                    if (backgroundMode==1) { // planes\n                        vec2 sDim = hasBkg ? sourceBkgDim : sourceDim;\n                        vec2 pos = vec2(-dir.x/dir.z * sDim.y/sDim.x, -dir.y/dir.z);\n                        float m = max(abs(pos.x), abs(pos.y));\n                        float darken = 4.0/max(4.0, m);\n                        bkgCol = (hasBkg ? __sourceBkg__(pos) : __source__(pos)) * vec4(darken, darken, darken, 1.0);\n                    }\n                    else if (backgroundMode==2) { // box\n                        vec2 sDim = hasBkg ? sourceBkgDim : sourceDim;\n                        float ratio = sDim.y/sDim.x;\n                        float X = 0.5;\n                        float Y = 0.5;\n                        if (abs(dir.y)>abs(dir.z)*ratio && abs(dir.y)>abs(dir.x)*ratio) {\n                            X += -dir.x/dir.y*0.5;\n                            Y += -dir.z/dir.y*0.5;\n                        }\n                        else if (abs(dir.x)<abs(dir.z)) {\n                            X += dir.x/abs(dir.z)*ratio*0.5 * -sign(dir.z);\n                            Y += dir.y/abs(dir.z)*0.5;\n                        }\n                        else {\n                            X += dir.z/abs(dir.x)*ratio*0.5 * -sign(dir.x);\n                            Y += dir.y/abs(dir.x)*0.5;\n                        }\n                        vec2 pos = vec2(X, Y)*2.-1.;\n                        bkgCol = hasBkg ? __sourceBkg__(pos) : __source__(pos);   \n                    }\n                    else { // sphere\n                        vec3 n = normalize(dir);\n                        float alpha = atan(n.z, n.x);\n                        float beta = asin(n.y);\n                        float nX = 2.0;\n                        float nY = 1.0;\n                        vec2 pos = vec2(-alpha/PI*0.5*nX, 0.5+nY*beta/PI)*2.-1.;\n                        bkgCol = hasBkg ? __sourceBkg__(pos) : __source__(pos);        \n                    }\n                }\n                vec3 lightDir = normalize(lightPos-cameraPos);\n                if (bkgStyle<=1.0) {\n                    float lightProx = dot(lightDir, dir);\n                    col = bkgCol.rgb + bkgStyle*0.2*pow((lightProx+1.0)/1.95, 100.0)*colorSource.rgb;\n                }\n                else if (bkgStyle<=2.0) {\n                    float lightProx = dot(lightDir, dir);\n                    vec3 colImg = bkgCol.rgb + 0.2*pow((lightProx+1.0)/1.95, 100.0)*colorSource.rgb;\n                    vec3 colSpectrum = abs(dir) + pow((dot(lightDir, dir)+1.0)/1.95, 50.0);\n                    col = mix(colImg, colSpectrum, bkgStyle-1.0);\n                }\n                else if (bkgStyle<=3.0) {\n                    vec3 colSpectrum = abs(dir) + pow((dot(lightDir, dir)+1.0)/1.95, 50.0);\n    \n                    float lightProx = dot(lightDir, dir);\n                    vec3 colDay = mix(vec3(0.03, 0.12, 0.82), vec3(0.2, 0.4, 1.0), (lightProx+1.0)/2.0) + 0.2*pow((lightProx+1.0)/1.95, 100.0)*colorSource.rgb;\n    \n                    col =  mix(colSpectrum, colDay, bkgStyle-2.0);\n                }\n                else {\n                    float lightProx = dot(lightDir, dir);\n                    vec3 colDay = mix(vec3(0.0, 0.14, 0.85), vec3(0.2, 0.4, 1.0), (lightProx+1.0)/2.0) + 0.2*pow((lightProx+1.0)/1.95, 100.0)*colorSource.rgb;\n    \n                    float R = 40.0;\n                    vec3 center = floor(dir*R+0.5)/R;\n                    float mag = pow(hash3(center), 10.0)*40.0;\n                    float stars1 = smoothstep(0.3, 1.0, mag*0.00000001/pow(length(center-dir), 2.5));\n                    R = 400.0;\n                    center = floor(dir*R+0.5)/R;\n                    mag = pow(hash3(center), 100.0)*4.0;\n                    float stars2 = smoothstep(0.3, 1.0, mag*0.00000001/pow(length(center-dir), 2.5));\n                    float mainStar = pow(max(0.0, lightProx)*1.001, 1000.0);\n                    vec3 colNight = vec3(0.0) + stars1 + stars2 + mainStar*colorSource.rgb;\n    \n                    col =  mix(colDay, colNight, bkgStyle-3.0);\n                }\n                \n            }\n        \n            col += glowI*colorGlow.a*colorGlow.rgb;\n        \n            // GLOW\n            if (intersection.x!=INF && glowK>0.0 && glowK<4.0) {\n                float glow0 = upStayDown(glowK, 1.0, 2.0);\n                float glow1 = upStayDown(glowK, 2.0, 3.0);\n                col = mix(col, max(vec3(0.0), 1.5-glowIterations*0.1*(1.0-colorGlow.rgb*0.5)), glow0*colorGlow.a);\n                col = mix(col, colorGlow.rgb*vec3(glowIterations)*0.01, glow1*colorGlow.a);\n            }\n        \n            // FOG\n            if (fog!=0.0) {\n                fog *= 100.;\n                float near = fog<10.0 ? 1e10/pow(fog, 10.0) : 100.0/(fog*fog); ///(u_Fog+1e-10);\n                float far = near*10.0;\n                col = mix(col, colorFog.rgb, smoothstep(near, far, length(origin-intersection.xyz)));\n            }\n        \n            col = pow(col, vec3(1.0-gamma));\n        \n            return vec4(col,1.0);       \n        }            \n        ";

        // On a hit, getNormal is negated. The shadow ray starts 0.01 along the light direction,
        // and it is cast only when the light colour is visible or specular is nonzero. On a miss,
        // intersection.x is INF and backgroundStyle * 4 picks the sky. Up to 2, the image is
        // sampled as planes, box or sphere by backgroundMode, then the sky blends into a spectrum,
        // a day sky and a starry night, so 1.0 gives pure night. Fog at 0.2 scales to 20, giving
        // near = 100 / 400 = 0.25 and far = 2.5. A miss lies at infinite distance, so it takes the
        // full fog colour.
        return TextUtils.trimIndent(source);
    }

    @Override
    public int getMaxTextureSize() {
        return 256;
    }


    /**
     * Fills the vec2[11] params uniform with one (paramix, dr) pair per level, 22 floats in all.
     * The frequencies grow per level by 1.52 and 1.42, the same factors freq1 and freq2 use in
     * getDistAndGlow. With seed 0, every dr is exactly 0.1.
     */
    @Override
    public void onPrepare(ShaderBuilder builder, Environment2 env) throws EvalException {
        double randomSeed = env.getDouble("randomSeed", 0.0);
        env.getDouble("glow", 0.0);

        // one (paramix, dr) pair per level
        int iterations = 11;
        float[] pp = new float[2 * iterations];
        for(int i=0; i<iterations; ++i) {
            // sin stays in [-1, 1], so dr2 lies between 0 and 0.2.
            double dr2 = 0.1 + 0.1*Math.sin(0.5 * randomSeed * Math.pow(1.52, i));
            // paramix lies between 0.25 and 0.55.
            double paramix = 0.4 + 0.15*Math.sin(-0.4605539919293922 +  0.3 * randomSeed * Math.pow(1.42, i));
            // Interleaved, so pp[2i] and pp[2i+1] become the x and y of level i's vec2.
            pp[2*i] = (float) paramix;
            pp[2*i + 1] = (float) dr2;
        }

        // The count is in vec2 entries, not floats.
        builder.putUniform("params", new Vec2ArrayUniform(pp, iterations, Boolean.FALSE));
    }

    /**
     * Returns a pseudo-random value in [0, 1) for a 3D point. The night sky uses it to give each
     * star cell a brightness.
     */
    private static final String source2 =
        "float hash3(vec3 u) {\n    float k = (dot(u.xy, -u.yz)*644.2834-dot(u.zx, u.xy)*3184.43);\n    float l = fract((u.x*u.z*20.01-33.110*u.y*u.x*k+23.32*u.z*u.y+u.x*2.11-u.y*33.454+u.z+k));\n    return fract(45.4518*dot(vec3(k, u.xy), vec3(u.zy, l)));\n}";

    /**
     * Distance to a torus in the xz plane, with ring radius t.x and tube radius t.y.
     * getDistAndGlow passes p.xzy, which turns the ring to face the z axis.
     */
    private static final String sdTorusSp =
        "float sdTorusSp(vec3 p, vec2 t) {\n  vec2 q = vec2(length(p.xz)-t.x,p.y);\n  return length(q)-t.y;\n}";

    /**
     * A ray that spends all of these steps is reported as a miss.
     */
    private static final String maxIterations = "#define MAX_ITER 200";

    private static final String kError = "#define ERR .00005";

    /**
     * When variability is negative, the per-level random source switches from the raw coordinate
     * to fract(3x), a sawtooth that repeats every third of a unit.
     */
    private static final String getVar =
        "float getVar(float x, float variability) {\n    if (variability>=0.0) return x;\n    else return fract(x*3.0);\n}\n";

    /**
     * Triangle wave in [-1, 1]. The mod lies in [0, 2), subtracting 1 and taking abs gives [0, 1],
     * and *2-1 rescales. At x = 0 it returns 0.5 * 2 - 1 = 0.
     */
    private static final String sawWave2Pi =
        "float sawWave2Pi(float x) {\n    return abs(mod(0.5-x*0.3183098861, 2.0)-1.) * 2. - 1.;\n}";

    /**
     * Plateau that is 1 for x between a and b and falls linearly to 0 one unit beyond either end.
     * For a = 5, b = 6 it is clamp(1.5 - |x - 5.5|), so x = 6.5 gives 0.5.
     */
    private static final String upStayDown =
        "float upStayDown(float x, float a, float b) {\n    float c = a+b;\n    float d = b-a;\n    return clamp(1.0+d*0.5 - abs(x-c*0.5), 0.0, 1.0);\n}";


    /**
     * Returns the distance in x and the glow in y. Beyond 1.0 (when glow colour is visible) or 0.1
     * from the base shape, it returns before folding. Each of iterations - 1 levels mirrors p so
     * that x is its largest coordinate, then carves or intersects a box or sphere offset by
     * thickness. It then repeats space in cells of width 2r mapped to [-1, 1): with r = 0.4, p.x =
     * 0.5 becomes -0.75. mul accumulates r so distances stay in world units. Only the first five
     * levels add glow, matching glowParams' length.
     */
    private final String getDistAndGlow =
        TextUtils.trimIndent("\nvec2 getDistAndGlow(vec3 q, " + paramDeclarations
            + ") {\n    vec3 p = q;\n \n\tfloat d;\n    int shapeMode = mode / 64;\n    int shape0 = shapeMode%4;\n\tif (shape0==0) d = sdBox(p, vec3(1.0, 1.0, 1.0));\n\telse if (shape0==1) d = length(p)-1.0;\n\telse if (shape0==2) d = 2.0*sdPyramid(-p*0.5+vec3(0.0, 0.5, 0.0), 1.0);\n\telse  d = sdTorusSp(p.xzy, vec2(1.0, 0.33));\n    shapeMode = shapeMode / 4;\n\n \tif (d>(colorGlow.a>0.0 ? 1.0 : 0.1)) return vec2(d, 0.0);\n    float mul = 1.0;\n    vec3 reflectNormal = normalize(vec3(-1.0, 1.0, 0.0));\n\n    vec3 offset = vec3(thickness*2., 0.0, 0.0);\n    float glowVal = 0.0;\n    //int rotN = int(pow(2.0, abs(phase)/PI_2));\n\n    int j = variability<0.0 ? 2 : 1;\n    float lowR = variability<0.0 ? 0.1 : 0.0;\n    float highR = variability<0.0 ? 0.5 : 0.6;\n    float freq1 = 1.0;\n    float freq2 = 0.3;\n    for(int i=0; i<iterations-1; ++i) {\n        if (j==3) j = 0;\n        float var = getVar(q[i%3], variability);\n\n        float dr = 0.1+0.1*sawWave2Pi(randomSeed * freq1);\n        float paramix = 0.4 + 0.15*sawWave2Pi(-0.4605539919293922 + randomSeed * freq2);\n        float r = clamp(abs(paramix + (i>0 ? dr*variability*var : 0.0)), lowR, highR);\n        freq1 *= 1.52;\n        freq2 *= 1.42;\n        \n        vec3 qq = p;\n\n        vec3 size = vec3(1.05, r, r);\n        if (i>0) size += clamp(q[i%3]*variability*clamper*5.0, -1.0, 1.0);\n       \toffset[j] += clamp(q[i%3]*variability*dr*(r*15.0), 0.0, 1.0);\n\n\t    p = abs(p);\n\n        if (p.y>p.x) p = p - 2.0*dot(reflectNormal, (p-reflectNormal*0.0))*reflectNormal;\n        if (p.z>p.x) p = p - 2.0*dot(reflectNormal.xzy, p)*reflectNormal.xzy;\n\n        float d2;\n        bool addOrSub = mode%2==0;\n        float signD = addOrSub ? -1.0 : 1.0;\n        if (shapeMode%2==0) d2 = addOrSub ? -mul*sdBox(p-offset, 1.0*size) : mul*sdBox(p-offset, 1.5*vec3(1.0, r, r));\n        else d2 = addOrSub ? -mul*(length(p-offset)-1.0*r) : mul*(length(p-offset)-1.5*r);\n        shapeMode /= 2;\n        mode /= 2;\n        \n        if (i<5) glowVal = max(glowVal, 0.01*mul*glowParams[i]/abs(d+signD*d2));\n        \n\n        d = max(d, d2);\n\n        if (i<internalIter /*&& phase!=0.0*/) {\n        \tp = (fractMat*vec4(p, 1.0)).xyz;\n        }\n        p = (fract((p+r)/(2.0*r))*2.0*r - r)/r;\n        mul *= r;\n    }\n\n\treturn vec2(d, glowVal);\n}\n    ")
        ;

    private static final String getRay =
        "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n    vec3 camZ = normalize(target-camera);\n    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n    vec3 camY = cross(camZ,camX);\n    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n}";

    /**
     * Distance only. getNormal samples it six times per normal.
     */
    private final String getDist =
        TextUtils.trimIndent("\nfloat getDist(vec3 q, " + paramDeclarations + ") {\n    return getDistAndGlow(q, " + paramNames + ").x;\n}\n    ")
        ;

    /**
     * Steps by 0.8 of the distance bound, so an inexact bound is less likely to overshoot, and
     * keeps the largest glow seen. Column 0 holds the hit point, or vec3(INF) after MAX_ITER
     * steps. Column 1 holds the glow and step count, which mengerSponge reads as glowI and
     * glowIterations.
     */
    private final String rayMarch = TextUtils.trimIndent("\nmat3 rayMarch(vec3 origin, vec3 dir, " + paramDeclarations
            + ") {\n\tfloat d = 0.0;\n    int i = 0;\n    vec3 current = origin;\n    float glow = 0.0;\n    while (i<MAX_ITER) {\n        vec2 distGlow = getDistAndGlow(current, "
            + paramNames
            + ");\n        float dist = distGlow.x;\n        glow = max(glow, distGlow.y);\n        if (dist<ERR) break;\n        current += dist*dir*0.8;\n    \t++i;\n    }\n    if (i>=MAX_ITER) return mat3(vec3(INF), vec3(glow, i, 0.0), vec3(0.0));\n    else return mat3(current, vec3(glow, i, 0.0), vec3(0.0));\n}\n    ")
        ;

    /**
     * Central differences with d = 0.0001. Each component is (dist(p - d) - dist(p + d)) / 2d,
     * which points into the surface, so mengerSponge negates the result.
     */
    private final String getNormal;
    {
        StringBuilder normal = new StringBuilder();
        normal.append("\nvec3 getNormal(vec3 p, ").append(paramDeclarations).append(") {\n");
        normal.append("    float d = 0.0001;\n" +
            "    float d2 = d*2.0;\n" + 
            "    return normalize(vec3(\n        "
        );
        normal.append("(getDist(vec3(p.x-d, p.y, p.z), ").append(paramNames)
              .append(")-getDist(vec3(p.x+d, p.y, p.z), ").append(paramNames)
              .append("))/d2,\n        ");
        normal.append("(getDist(vec3(p.x, p.y-d, p.z), ").append(paramNames)
              .append(")-getDist(vec3(p.x, p.y+d, p.z), ").append(paramNames)
              .append("))/d2,\n        ");
        normal.append("(getDist(vec3(p.x, p.y, p.z-d), ").append(paramNames)
              .append(")-getDist(vec3(p.x, p.y, p.z+d), ").append(paramNames)
              .append("))/d2\n        ));\n}\n    ");

        this.getNormal = TextUtils.trimIndent(normal.toString());
    }

    /**
     * GLSL needs each function declared before it is called. So the hash, shape and wave helpers
     * and the MAX_ITER and ERR defines come before getDistAndGlow, which in turn precedes getDist,
     * rayMarch and getNormal.
     */
    @Override
    public List<String> getExtraInputs() {
        return Lists.listOfNonNull(new String[] {
            source2,
            sdTorusSp,
            maxIterations,
            kError,
            getVar,
            sawWave2Pi,
            upStayDown,
            getDistAndGlow,
            getRay,
            getDist,
            rayMarch,
            getNormal
        });
    }

    /**
     * The same procedure, wrapped by the helper at the Pro tier.
     */
    public final ProxyEffect getProLicense() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
