/*
 * Turns a signed distance function from each subclass into a ray-traced 3D effect. The constructor
 * builds the parameter list, covering material, colours, transforms and background style, and uses
 * a flag to set the camera distance. getExtraInputs emits GLSL helpers around the subclass sdf.
 * getShaderSource emits rayMarcher, which marches to the surface, refracts through the body,
 * reflects once, adds specular and fog, and samples the source as background through
 * backgroundCode. extraParams and extraArgs splice the sdf's own trailing parameters into every
 * generated signature and sdf call, and createEffect registers the shape with four preset looks.
 */
package app.effects4;

import androidx.activity.StringConcat;
import app.checks.NullChecks;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.Variant;
import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.functions.Evaluator;
import linalg.FloatRect;
import linalg.Mat4;
import app.iap.IapDefaults;
import app.imagefx.ui.UiUtilsKt;
import app.lazy.LazyValue;
import billing.Availability;
import app.strings.ExpressionParser;
import app.ui2.ComposeHelpersKt;
import animation.AnimationHelpers;
import animation.ParamTransformer;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;

import java.util.List;

public abstract class SdfShape extends GLImageProcedure implements EffectMaker {
    /**
     * Used as the name the shape is registered under and as the head symbol of each preset
     * expression, such as "(cube source1)" for CubeShape.
     */
    public final String sourceName;
    /**
     * Set to 1.0 when bit 2 of the constructor flag is set, otherwise 0.0; getShaderSource writes
     * its reciprocal into the shader as the ray-spread factor D.
     */
    public final double cameraDistance;
    /**
     * Its value is appended after vec3 p in the normal, rayMarch and rayMarcher signatures, which
     * lets the sdf's trailing parameters reach every caller.
     */
    public final LazyValue extraParams;
    /**
     * Its value is appended after p in every sdf, normal and rayMarch call, so it has to line up
     * with extraParams and with the sdf's own signature for the shader to compile.
     */
    public final LazyValue extraArgs;

    // Bit 2 of i moves the model one unit back, bit 4 replaces the given transformer with the default one.
    private static List buildParams(ParamTransformer paramTransformer, int i) {
        // The constructor also reads this bit for cameraDistance, so model depth and ray spread
        // always change together.
        double d = (i & 2) != 0 ? 1.0 : 0.0;
        // The names set by withName here (sourceColor, ambientColor, chromaticAberration,
        // fresnelStrength, model3DTransform, camera3DTransform, lightSourceTransform) match
        // rayMarcher's parameter names. The model matrix is the identity with a fourth vector of
        // (0, 0, -d, 1), so flags 2 and 6 put the shape at z = -1, in front of a camera that looks
        // down -z. The light sits at (10, 10, -10), and backgroundStyle defaults to 1, the planar
        // projection in backgroundCode.
        List listOf = UiUtilsKt.listOfNonNull(new FilterConfig[]{EffectParameters.imageSourceMapped, EffectParameters.colorMaterialParam.withValueOf(DefaultShape.FLAT_SHAPE), EffectParameters.colorParam.withName("sourceColor").withSeed("source").withValueOf(new Color2(0.75f, 0.0f, 0.0f, 14)), EffectParameters.colorParam.withName("ambientColor").withSeed("ambient").withValueOf(new Color2(0.25f, 0.0f, 0.0f, 14)), EffectParameters.colorFogParam.withValueOf(DefaultShape.POINT_SHAPE), EffectParameters.refractionIndexParam.withValueOf(Double.valueOf(0.5d)), EffectParameters.templateOffset.withName("chromaticAberration").withValueOf(Double.valueOf(0.0d)), EffectParameters.templateOffset.withName("fresnelStrength").withValueOf(Double.valueOf(0.0d)), ColumnLayout.range(0.0d, 1.0d, EffectParameters.specularParam).withValueOf(Double.valueOf(0.02d)), EffectParameters.viewTransformParam, EffectParameters.transformTemplateParam.withName("model3DTransform").withSeed("Model").withCount(20).withValueOf(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, ((float) d) * (-1.0f), 1.0f))), EffectParameters.transformTemplateParam.withName("camera3DTransform").withSeed("Camera").withValueOf(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, 0.0f, 1.0f))), EffectParameters.transformTemplateParam.withName("lightSourceTransform").withClipped(false).withValueOf(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(10.0f, 10.0f, -10.0f, 1.0f))), EffectParameters.backgroundStyleParam.withValueOf(1), EffectParameters.aspectRatioMapped});
        // Every shape here that passes a null transformer also passes 6, so bit 4 swaps in the
        // default transformer before the null check runs.
        Evaluator transformer = paramTransformer;
        if ((i & 4) != 0) {
            transformer = IapDefaults.DEFAULT_TRANSFORMER;
        }
        NullChecks.checkParameter(transformer, "paramTransformer");
        // The transformer's result, cast to a List, becomes the parameter list handed to the
        // GLImageProcedure constructor.
        return (List) transformer.evaluate(listOf);
    }

    /**
     * The flag i is read twice, once in buildParams and once below for cameraDistance, so both
     * agree on bit 2.
     */
    public SdfShape(String name, ParamTransformer paramTransformer, int i) {
        // buildParams has to be static because it runs as a super-constructor argument, before any
        // instance field can be used.
        super(buildParams(paramTransformer, i));
        this.sourceName = name;
        this.cameraDistance = (i & 2) != 0 ? 1.0d : 0.0d;
        // Flag 1 gives the suffix for parameter declarations and flag 0 the suffix for call
        // arguments, going by where each value is spliced.
        this.extraParams = new LazyValue(new ArgumentParser(this, 1));
        this.extraArgs = new LazyValue(new ArgumentParser(this, 0));
    }

    public final String getArgSuffix() {
        return (String) this.extraArgs.getValue();
    }

    // Emits GLSL that samples the background into colorVar for the given direction expression.
    public static String backgroundCode(String colorVar, String direction) {
        // Each helper variable is prefixed ___ and declared inside an if or else block, so
        // rayMarcher can emit this snippet three times in one scope, for colR, colG and colB,
        // without redeclaring names. direction is wrapped in parentheses wherever it is used, so
        // any expression can be passed.
        StringBuilder builder = new StringBuilder("\n        if (backgroundStyle==0) {\n            vec3 ___n = normalize(");
        builder.append(direction);
        // Style 0 maps longitude and latitude to texture coordinates: a ray straight down -z has
        // alpha = atan(-1, 0) = -PI/2, giving u = 0.5, and a level ray gives v = 0.5.
        builder.append(");\n            float ___alpha = atan(___n.z, ___n.x);\n            float ___beta = asin(___n.y);\n            float ___ratio = sourceDim.x/sourceDim.y;\n            float ___nX = 2.0;\n            float ___nY = 1.0;\n            ");
        builder.append(colorVar);
        // Style 1 projects onto the plane z = -1, so direction (0.5, 0.25, -1) lands at pos (0.5,
        // 0.25); darken stays 1 until the larger coordinate passes 4, then falls as 4/m, for
        // example 0.5 at m = 8.
        builder.append(" = __source__(vec2(-___alpha/PI*0.5*___nX, 0.5+___nY*___beta/PI));\n        }\n        else if (backgroundStyle==1) {\n            vec2 ___pos = vec2(-(");
        AnimationHelpers.appendAll(builder, direction, ").x/(", direction, ").z , -(");
        AnimationHelpers.appendAll(builder, direction, ").y/(", direction, ").z)*1.0 ;\n            float ___m = max(abs(___pos.x), abs(___pos.y));\n            float ___darken = 4.0/max(4.0, ___m);\n            ");
        // Style 2 picks the dominant axis, weighing y against x and z scaled by
        // sourceDim.y/sourceDim.x, and divides by it to place the point on that face around (0.5,
        // 0.5). Direction (0.2, 0.1, -1) takes the z branch, giving X = 0.5 + 0.1*ratio and Y =
        // 0.55.
        AnimationHelpers.appendAll(builder, colorVar, " = __source__(___pos)*vec4(___darken, ___darken, ___darken, 1.0);\n        }\n        else if (backgroundStyle==2) {\n            float ___ratio = sourceDim.y/sourceDim.x;\n            float ___X = 0.5;\n            float ___Y = 0.5;\n            if (abs((", direction, ").y)>abs((");
        AnimationHelpers.appendAll(builder, direction, ").z)*___ratio && abs((", direction, ").y)>abs((");
        AnimationHelpers.appendAll(builder, direction, ").x)*___ratio) {\n                ___X += -(", direction, ").x/(");
        AnimationHelpers.appendAll(builder, direction, ").y*0.5;\n                ___Y += -(", direction, ").z/(");
        AnimationHelpers.appendAll(builder, direction, ").y*0.5;\n            }\n            else if (abs((", direction, ").x)<abs((");
        AnimationHelpers.appendAll(builder, direction, ").z)) {\n                ___X += (", direction, ").x/abs((");
        AnimationHelpers.appendAll(builder, direction, ").z)*___ratio*0.5 * -sign((", direction, ").z);\n                ___Y += (");
        AnimationHelpers.appendAll(builder, direction, ").y/abs((", direction, ").z)*0.5;\n            }\n            else {\n                ___X += (");
        AnimationHelpers.appendAll(builder, direction, ").z/abs((", direction, ").x)*___ratio*0.5 * -sign((");
        AnimationHelpers.appendAll(builder, direction, ").x);\n                ___Y += (", direction, ").y/abs((");
        // Any other style colours the background with the direction itself, mapping each component
        // from [-1, 1] to [0, 1].
        AnimationHelpers.appendAll(builder, direction, ").x)*0.5;\n            }\n            ", colorVar, " = __source__(vec2(___X, ___Y));\n        }\n        else {\n            ");
        builder.append(colorVar);
        builder.append(" = vec4((");
        builder.append(direction);
        builder.append(")*0.5+0.5, 1.0);\n        }\n    ");
        return ExpressionParser.dedent(builder.toString());
    }

    /**
     * Returns a GLSL function float sdf(vec3 p, ...) that is negative inside the solid;
     * getExtraInputs places it ahead of normal and rayMarch, which call it.
     */
    public abstract String getSdfCode();

    /** The most steps rayMarch takes along a ray before it gives up (returns vec3(INF)). */
    public int getMaxSteps() {
        // This value is spliced into rayMarch's loop bound as an int literal, so an override
        // changes the generated shader text.
        return 1000;
    }

    /**
     * Registers this shape under sourceName, then offers four preset expressions that differ in
     * material colour, model matrix, fresnel and specular; each keyword names a parameter built in
     * buildParams.
     */
    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        String name = this.sourceName;
        model.defineValue(this, name);
        // In rayMarcher the presets with colorMaterial alpha 0.43 get absorption 30^0.43 ≈ 4.3,
        // while the alpha-0 preset gets absorption 1; translucent and chrome also rotate the model
        // and place it at z ≈ -2.38.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("cristal", StringConcat.concat("(", name, " source1 :colorMaterial (rgba 1.0 1.0 1.0 0.0) :fresnelStrength 0.5 :specular 0.05 :refractionIndex 0.5)"), false, true, false, false, 52), new Variant("white", StringConcat.concat("(", name, " source1)"), false, false, false, false, 60), new Variant("translucent", StringConcat.concat("(", name, " source1 :colorMaterial (rgba 0.33333334 0.33333334 0.33333334 0.43) :model3DTransform (mat4 (vec4 0.88700396 0.0 0.46176186 0.0) (vec4 0.2742834 0.80447006 -0.5268743 0.0) (vec4 -0.37147358 0.5939932 0.71356815 0.0) (vec4 0.0 0.0 -2.3771622 1.0)) :specular 0.05 :fresnelStrength 0.25)"), false, false, false, false, 60), new Variant("chrome", StringConcat.concat("(", name, " source1 :colorMaterial (rgba 0.33333334 0.33333334 0.33333334 0.43) :model3DTransform (mat4 (vec4 0.6113065 0.0 0.79139394 0.0) (vec4 0.3690805 -0.884591 -0.28509355 0.0) (vec4 0.70005995 0.46636763 -0.5407562 0.0) (vec4 0.0 0.0 -2.3771622 1.0)) :specular 0.05 :fresnelStrength 0.95)"), false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Both this method and isLocked are final, so every shape built on this class is free and
     * reports itself as locked.
     */
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    /**
     * Returns the helper GLSL in declaration order. The subclass sdf comes before normal and
     * rayMarch because GLSL requires a function to be declared before it is called. In rayMarch
     * each step advances by the distance just measured: starting outside at d = 0.5 with side 1,
     * the first step moves 0.5 along dir. In applyLighting, gamma 10 raises lum 0.5 to
     * 0.5^(1.02^-10) ≈ 0.57, so the colour is scaled by about 1.13. This method is not final, so a
     * subclass can extend the list.
     */
    @Override
    public List getExtraInputs() {
        // normal uses one-sided differences with step 0.0001. rayMarch uses side 1 from outside
        // and side -1 from inside, where sdf is negative, so d*side stays positive. It stops after
        // getMaxSteps() steps or once d reaches 100 and returns vec3(INF), which callers test with .x !=
        // INF. applyLighting returns opaque black when ambient plus source color is zero, before
        // it divides by maxLum.
        return UiUtilsKt.listOfNonNull(new String[]{"vec3 getCol(vec2 uv) {\n    return texture(iChannel0, (uv+iResolution.xy*.5/iResolution.y)*vec2(iResolution.y/iResolution.x, 1.0)).rgb;\n}", "float getHeight(vec3 col, vec2 uv) {\n    return (col.r+col.g+col.b)*0.1;\n}", "mat4 rotX(float ang) {\n    return mat4(1.0, 0.0, 0.0, 0.0,\n                0.0, cos(ang), sin(ang), 0.0,\n                0.0, sin(ang), -cos(ang), 0.0,\n                0.0, 0.0, 0.0, 1.0);\n\n}", "mat4 rotY(float ang) {\n    return mat4(cos(ang), 0.0, sin(ang), 0.0,\n                0.0, 1.0, 0.0, 0.0,\n                sin(ang), 0.0, -cos(ang), 0.0,\n                0.0, 0.0, 0.0, 1.0);\n\n}", getSdfCode(), ExpressionParser.dedent("\nvec3 normal(vec3 p" + ((String) this.extraParams.getValue()) + ") {\n    float d = 0.0001;\n    float s = sdf(p" + getArgSuffix() + ");\n    return normalize(vec3(\n        (s-sdf(vec3(p.x-d, p.y, p.z)" + getArgSuffix() + "))/d,\n        (s-sdf(vec3(p.x, p.y-d, p.z)" + getArgSuffix() + "))/d,\n        (s-sdf(vec3(p.x, p.y, p.z-d)" + getArgSuffix() + "))/d\n        ));\n}\n    "), "vec3 getRay(vec2 uv, vec3 camera, vec3 target, float focalDist) {\n    vec3 camZ = normalize(target-camera);\n    vec3 camX = normalize(cross(vec3(0.,1.,0.), camZ));\n    vec3 camY = cross(camZ,camX);\n    return normalize(camZ*focalDist + uv.x*camX + uv.y*camY);\n}", ExpressionParser.dedent("\nvec3 rayMarch(vec3 p0, vec3 dir, float side" + ((String) this.extraParams.getValue()) + ") {\n    float d = sdf(p0" + getArgSuffix() + ");\n    float s = sign(d);\n    float totalD = 0.0;\n    int step = 0;\n    while (step < " + getMaxSteps() + " && d<100.) {\n        totalD += d*side;\n        vec3 p = p0 + totalD*dir;\n        d = sdf(p" + getArgSuffix() + ");\n        if (abs(d)<0.0001) return p;\n        ++step;\n    }\n    return vec3(INF);\n}\n    "), "vec4 applyLighting(vec4 baseColor, float fromSource, float specular, vec4 ambientColor, vec4 sourceColor, float gamma) {\n    vec3 sumRGB = ambientColor.rgb + sourceColor.rgb;\n    float maxLum = max(max (sumRGB.r, sumRGB.g), sumRGB.b);\n    if (maxLum == 0.0) return vec4(0.0, 0.0, 0.0, 1.0);\n\n    vec3 color = (baseColor.rgb*ambientColor.rgb + baseColor.rgb*sourceColor.rgb*fromSource + sourceColor.rgb*specular) / maxLum;\n\n    float lum = (color.r+color.g+color.b)/3.0;\n    if (lum>0.0 && gamma!=0.0) {\n        float gammaCorrectedLum = pow(lum, pow(1.02, -gamma));\n        color = color * gammaCorrectedLum/lum;\n    }\n\n    return clamp(vec4(color, baseColor.a), 0.0, 1.0);\n}    ", "vec4 getBackground(vec2 pos) {\n    return vec4(0.0, 0.0, 0.0, 1.0);\n}", "vec3 bkg(vec3 dir) {\n    return dir*.5 + .5;\n}"});
    }

    /**
     * Emits rayMarcher, which works in model space. The camera starts at the origin, is moved by
     * camera3DTransform and then by the inverse model matrix, and each ray, normalize(uv*D, -1),
     * is rotated the same way. With cameraDistance 1.0, Java prints D as 1.0, a valid GLSL float,
     * and uv = (1, 0) gives a ray 45° off the view axis. Directions are rotated back by the model
     * matrix before backgroundCode samples them, so the background follows the camera, not the
     * model.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // On a hit, fresnel = (1-incidence)^(6-6*fresnelStrength), forced to 0 when
        // fresnelStrength is 0: strength 0.5 and incidence 0.5 give 0.125. The refracted ray
        // starts 0.001 inside and marches with side -1, and a zero-length refract result is
        // replaced by a reflection. absorbed = 1 - 0.5^(absorption*thickness), so with absorption
        // 1 a path of length 1 absorbs half the light. One extra reflection bounce is traced. Fog
        // mixes by 1 - 0.4^(alpha*(dist-0.1)), which is 0.6 at alpha 1 and dist 1.1. On a miss the
        // background shows, or the fog colour outright when fog alpha is nonzero.
        return ExpressionParser.dedent("\n        vec4 rayMarcher(vec2 uv, vec2 outPos, mat4 model3DTransform, vec2 sourceDim, mat4 lightSourceTransform,\n                        mat4 camera3DTransform,\n                        vec4 colorMaterial, float refractionIndex, float fresnelStrength,\n                        float chromaticAberration, vec4 colorFog,\n                        vec4 sourceColor, vec4 ambientColor, float specular, int backgroundStyle" + ((String) this.extraParams.getValue()) + ") {\n            float D = " + (1 / this.cameraDistance) + ";\n//vec3 camera = vec3(0., 0., D);\n            vec3 camera = vec3(0., 0., 0.);\n            camera = ((camera3DTransform) * vec4(camera, 1.)).xyz;\n\n            vec3 target = vec3(0.);\n            vec3 camDir = getRay(uv, camera, target, 1.); // no longer used\n            \n            vec3 lightPos = (lightSourceTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;\n            \n//mat4 invModelTransform = inverse(model3DTransform);\n//mat3 model3DTransform3 = mat3(model3DTransform);\n//camera = (invModelTransform * vec4(camera, 1.)).xyz;\n//camDir = mat3(invModelTransform) * camDir; \n            \n            mat4 invModelTransform = inverse(model3DTransform);\n            mat3 model3DTransform3 = mat3(model3DTransform);\n            camera = (invModelTransform * vec4(camera, 1.)).xyz;\n            vec3 dir = normalize(vec3(uv.x*D, uv.y*D, -1.0));\n            dir = mat3(camera3DTransform) * dir;\n            camDir = normalize(mat3(invModelTransform) * dir);\n\n            vec4 col = vec4(0., 0., 0., 1.);\n            vec4 color = vec4(0., 0., 0., 1.);\n\n            vec3 qIn = rayMarch(camera, camDir, 1." + getArgSuffix() + ");\n            vec3 reflectDir = camDir;\n            vec3 reflectK = vec3(1.);\n            float ref = refractionIndex;\n            float chromaticAbb = chromaticAberration;\n            float absorption = pow(mix(30.0, 1000.0, smoothstep(0.95, 1., colorMaterial.a)), colorMaterial.a);\n\n            if (qIn.x!=INF) {\n                vec3 nIn = normal(qIn" + getArgSuffix() + ");\n                float incidence = abs(dot(nIn, camDir));\n                float fresnel = pow(1.0-incidence, 6.-fresnelStrength*6.) * smoothstep(0.0, 0.025, fresnelStrength) * smoothstep(0.0, 0.025, fresnelStrength);                \n\n                reflectDir = reflect(camDir, nIn);\n                vec3 reflectivity = vec3(1.) - colorMaterial.rgb;\n                reflectK = reflectivity;\n                vec3 lightDir = normalize(qIn-lightPos);\n\n                if (fresnel!=1.0) {\n                    vec3 refractDir;// = refract(camDir, nIn, ref);\n                    float k = 1.0 - ref * ref * (1.0 - dot(nIn, camDir) * dot(nIn, camDir));\n                    if (k < 0.0)\n                        refractDir = vec3(0.0);       // or genDType(0.0)\n                    else\n                        refractDir = ref * camDir - (ref * dot(nIn, camDir) + sqrt(k)) * nIn;\n\n                    vec3 qOut = rayMarch(qIn-nIn*0.001, refractDir, -1." + getArgSuffix() + ");\n\n                    vec3 n = -normal(qOut" + getArgSuffix() + ");\n\n                    vec3 rDir = refract(refractDir, n, 1./ref-chromaticAbb);\n                    vec3 refractDirR = (length(rDir)==0.) ? reflect(refractDir, n) : rDir;\n\n                    vec3 gDir = refract(refractDir, n, 1./ref);\n                    vec3 refractDirG = (length(gDir)==0.) ? reflect(refractDir, n) : gDir;\n\n                    vec3 bDir = refract(refractDir, n, 1./ref+chromaticAbb);\n                    vec3 refractDirB = (length(bDir)==0.) ? reflect(refractDir, n) : bDir;\n                    \n                    //col = vec4(bkg(refractDirR).r, bkg(refractDirG).g, bkg(refractDirB).b, 1.);\n                    //col = vec4(refractDirR.x*0.5+0.5, refractDirG.y*0.5+0.5, refractDirB.z*0.5+0.5, 1.);\n                    vec4 colR, colG, colB;\nrefractDirR = model3DTransform3 * refractDirR;\nrefractDirG = model3DTransform3 * refractDirG;\nrefractDirB = model3DTransform3 * refractDirB;\n                    " + backgroundCode("colR", "refractDirR") + "\n                    " + backgroundCode("colG", "refractDirG") + "\n                    " + backgroundCode("colB", "refractDirB") + "\n                    col = vec4(colR.r, colG.g, colB.b, 1.);\n                    \n                    //float absorbed = min(1.0, absorption * pow(2.0, length(qI n-qOut)));\n                    float absorbed = 1.0 - pow(0.5, absorption * length(qIn-qOut));\n                    color.rgb += colorMaterial.rgb * (1.0-fresnel) * (1.-absorbed) * col.rgb;\n                    \n                    color.rgb += absorbed * colorMaterial.rgb * (ambientColor.rgb + max(0.0, dot(nIn, lightDir))*sourceColor.rgb);\n                }\n\n                if (fresnel!=0.0 || specular!=0.0) {\n                    vec3 origReflectDir = reflectDir;\n                    vec3 qR = rayMarch(qIn+nIn*0.001, reflectDir, 1." + getArgSuffix() + ");\n                    if (qR.x!=INF) {\n                         vec3 n = normal(qR" + getArgSuffix() + ");\n                         reflectDir = reflect(reflectDir, n);\n                    }\nreflectDir = model3DTransform3 * reflectDir;\n                    " + backgroundCode("col", "reflectDir") + "\n                    //col = vec4(bkg(reflectDir), 1.);\n                    color.rgb += fresnel * col.rgb;\n                    \n                    // specular\n                    float kSpec = 10.0 * specular * pow(max(0.0, dot(lightDir, origReflectDir)), 9.0);\n                    color.rgb += sourceColor.rgb * kSpec;\n                }\n                \n                // fog\n                if (colorFog.a!=0.0) {\n                    float dist = length(camera - qIn);\n                    float kFog = 1.0 - pow(0.4, colorFog.a * max(0.0, dist-0.1));\n                    color.rgb = mix(color.rgb, colorFog.rgb, kFog);\n                }\n                \n            }\n            else {\ncamDir = model3DTransform3 * camDir;\n                " + backgroundCode("col", "camDir") + "\n                if (colorFog.a!=0.0) color.rgb = colorFog.rgb; else color.rgb = col.rgb;\n            }\n\n            return clamp(color, 0.0, 1.0);\n        }\n        ");
    }
}
