/*
 * Defines an image effect that redraws the source as trace points along parallel lines, denser
 * where the source is brighter. For each pixel the GLSL function walks from the image edge toward
 * it along the angle, summing weighted brightness and dropping a trace point whenever the sum
 * reaches 1. The nearest trace point within the radius sets how far the trace colour replaces the
 * background colour. getExtraInputs supplies the getStart helper that finds the edge point, and
 * createEffect names the value and builds seven presets.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import collections.Lists;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ModulationEffect
        extends GLImageProcedure
        implements EffectMaker {
    /**
     * Shared instance; the constructor is still public.
     */
    public static final ModulationEffect INSTANCE = new ModulationEffect();

    public ModulationEffect() {
        // Defaults of intensity 0.2 and thickness 0.3 give the weight and radius worked through in
        // the shader notes. Black is the background colour and white the trace colour.
        super(new Object[]{
                EffectParameters.imageSourceMapped,
                EffectParameters.intensityUnit.withDefault(0.2),
                EffectParameters.angleParam,
                EffectParameters.thicknessParam.withDefault(0.3),

                EffectParameters.color1Param.withDefault(DefaultShape.BLACK).withSeed("Background"),
                EffectParameters.color2Param.withDefault(DefaultShape.WHITE).withSeed("Trace"),
                EffectParameters.smoothenParam.withGroup("fine tune"),
                EffectParameters.stepParam.withGroup("fine tune"),
                EffectParameters.contrastParam.withGroup("fine tune"),
                EffectParameters.brightnessParam.withGroup("fine tune"),
                EffectParameters.vignettingParam.withGroup("fine tune"),
                EffectParameters.scanlinesParam.withGroup("extra")
        });
    }

    @Override
    public List<String> getExtraInputs() {
        // Ray-to-box test against the symmetric box ±dim, which is the image area. The shader
        // passes -dir, so the result is where the line through pos leaves the image behind it. For
        // pos (0,0), angle 0 and ratio 1.5, kx1=1.5 wins and the walk starts at (-1.5, 0). Every
        // pixel on one line gets the same start and step, so they sample the same points and agree
        // on where the trace points fall.
        return Lists.single("vec2 getStart(vec2 p, vec2 dir, vec2 dim) {\n"
                + "    float kx1 = dir.x==0.0 ? -1.0 : (-dim.x-p.x)/dir.x;\n"
                + "    float kx2 = dir.x==0.0 ? -1.0 : (dim.x-p.x)/dir.x;\n"
                + "    float ky1 = dir.y==0.0 ? -1.0 : (-dim.y-p.y)/dir.y;\n"
                + "    float ky2 = dir.y==0.0 ? -1.0 : (dim.y-p.y)/dir.y;\n"
                + "    float k = kx1;\n"
                + "    if (k<0.0 || kx2>=0.0 && kx2<k) k = kx2;\n"
                + "    if (k<0.0 || ky2>=0.0 && ky2<k) k = ky2;\n"
                + "    if (k<0.0 || ky1>=0.0 && ky1<k) k = ky1;\n"
                + "    return p+k*dir;\n"
                + "}            ");
    }

    /**
     * The vignette factor is 1 at the centre and 1-vignetting at a corner, where length(p) equals
     * diag. Smoothen pulls acc toward a sine of p.x by smoothen*91*pixel per sample, which is
     * 0.0728 for smoothen 0.4 at height 1000. Brightness is added to each sample, so a negative
     * value can push acc below zero and delay trace points in dark areas. The scanline base
     * (1.1+sin)*0.5 stays within 0.05..1.05, so at scanlines 1 the darkest rows keep about 0.30 of
     * their brightness.
     */
    @Override
    public String getShaderSource(final @NotNull Environment2 environment) {
        // The image spans -1..1 vertically, so one pixel is 2/height; at height 1000, pixel is
        // 0.002 and step 1.0 moves 0.002 per sample. weight = step*333.33*intensity, and val
        // (r+g+b) can reach 3: with intensity 0.2 and step 0.002, weight is about 0.133, so on
        // white the sum reaches 1 every third sample. N is capped at (ratio+1)*2.01/pixel; ratio
        // 1.5 at height 1000 allows 2512 samples. Otherwise the walk covers the distance to pos
        // plus radius, so trace points past pos are still seen. The first loop runs only when
        // vignetting, brightness and smoothen are zero and contrast is 1 (its default), where those
        // adjustments change nothing, and skips them.
        // It keeps squared distances and takes one sqrt at the end; the second loop keeps plain
        // lengths. If no trace point is found, bestL stays 1e10 and k is 0, giving the background
        // colour. radius = thickness*0.02, so the default 0.3 gives 0.006. The alpha of color1 and
        // color2 is how much they cover the source, while the source alpha is kept.
        return "vec4 modulation(vec2 pos, vec2 outPos, float intensity, float angle, float thickness, float smoothen, float step, vec4 color1, vec4 color2, float contrast, float brightness, float vignetting, float scanlines, vec2 sourceDim) {\n"
                + "    float ratio = sourceDim.x / sourceDim.y;\n"
                + "    //vec2 dir = normalize((u_ModelTransform*vec3(1.0, 0.0, 1.0)).xy);\n"
                + "    vec2 dir = vec2(cos(angle), sin(angle));\n"
                + "\n"
                + "    float pixel = 2.0/sourceDim.y;\n"
                + "    step = pixel * 1.0 * step;\n"
                + "\n"
                + "    vec2 dim = vec2(ratio, 1.0);\n"
                + "    vec2 p = getStart(pos, -dir, dim);\n"
                + "    float k = 0.0;\n"
                + "    float acc = 0.0;\n"
                + "    float diag = length(dim);\n"
                + "\n"
                + "    float radius = thickness*0.02;\n"
                + "    float weight = step*333.33*intensity;\n"
                + "    //int N = int(ceil((length(p-pos)+radius)/step));\n"
                + "    int N = int(min((dim.x+dim.y)*2.01/pixel, ceil((length(p-pos)+radius)/step))); // min to prevent huge N coming from who knows where\n"
                + "    float bestL = 1e10;\n"
                + "    //int N = int(min(ceil((length(p-pos)+radius)/step), 2000.0));\n"
                + "    if (vignetting==0.0 && contrast==1.0 && brightness==0.0 && smoothen==0.0) {\n"
                + "        for (int i=0; i<N; ++i) {\n"
                + "            vec4 c = __source__(p);\n"
                + "            float val = (c.r+c.g+c.b);\n"
                + "            acc += weight*val;\n"
                + "            if (acc>=1.0) {\n"
                + "                vec2 dd = p-pos; bestL = min(bestL, dot(dd, dd)); // squared distance\n"
                + "                acc = 0.0;\n"
                + "            }\n"
                + "            p += step*dir;\n"
                + "        }\n"
                + "        k = smoothstep(radius, 0.0, sqrt(bestL));\n"
                + "    }\n"
                + "    else {\n"
                + "        for (int i=0; i<N; ++i) {\n"
                + "            vec4 c = __source__(p);\n"
                + "            float val = (c.r+c.g+c.b);\n"
                + "            val = (val-0.5)*contrast + 0.5 + brightness;\n"
                + "            if (vignetting!=0.0) {\n"
                + "                float vignette = mix(1.0, smoothstep(1.0, 0.0, length(p)/diag), vignetting);\n"
                + "                val *= vignette;\n"
                + "            }\n"
                + "            acc += weight*val;\n"
                + "            if (acc>=1.0) {\n"
                + "//                vec2 dd = p-pos; bestL = min(bestL, dot(dd, dd)); // squared distance\n"
                + "                bestL = min(bestL, length(p-pos));\n"
                + "                acc = 0.0;\n"
                + "            }\n"
                + "\n"
                + "            if (smoothen>0.0) {\n"
                + "                acc = mix(acc, 0.5+0.5*sin(p.x*100.0), smoothen*91. * pixel);\n"
                + "            }\n"
                + "\n"
                + "            p += step*dir;\n"
                + "        }\n"
                + "        k = smoothstep(radius, 0.0, bestL);\n"
                + "    }\n"
                + "\n"
                + "    vec4 bkgCol = __source__(pos);\n"
                + "    vec4 lineColor = vec4(mix(bkgCol.rgb, color2.rgb, color2.a), bkgCol.a);\n"
                + "    vec4 backColor = vec4(mix(bkgCol.rgb, color1.rgb, color1.a), bkgCol.a);\n"
                + "    vec4 color = mix(backColor, lineColor, clamp(k, 0.0, 1.0));\n"
                + "\n"
                + "    vec4 outColor = color;//mix(bkgCol, vec4(mix(bkgCol.rgb, color.rgb, color.a), bkgCol.a), 1.0);\n"
                + "    if (scanlines!=0.0) {\n"
                + "        outColor.rgb *= mix(1.0, pow((1.1+sin(pos.y*400.0/ratio))*0.5, 0.4), scanlines);\n"
                + "    }\n"
                + "    \n"
                + "    return outColor;\n"
                + "} ";
    }

    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel model) {
        // Every preset expression below calls the effect by this name.
        model.defineValue(this, "modulation");

        // Presets with angle ±pi/2 walk vertically. At height 1000 and step 1, the intensity 0.05
        // of thick gives a weight of about 0.033, so pure white needs 10 samples per trace point.
        // Monitor uses step 20, which is 0.04 per sample and a weight of 0.04*333.33*0.15 = 2.0,
        // so a sample whose val is at least 0.5 after vignetting drops a point on its own.
        return model.buildExpressionFromList(Lists.of(new Variant[]{
                new Variant("default", "(modulation source1)", false, true, false, false, 52),
                new Variant("thick", "(modulation source1 :intensity 0.05 :thickness 0.8 :smoothen 0.05)", false, false, false, false, 60),
                new Variant("blue tint", "(modulation source1 :intensity 0.05 :thickness 0.8 :smoothen 0.0 :angle 1.5707963267948966 :color2 (rgba 0.48235294 0.9019608 0.85490197 0.5515699) :step 1.0)", false, false, false, false, 60),
                new Variant("source color", "(modulation source1 :intensity 0.07181395223318063 :thickness 0.45 :smoothen 0.0 :angle -1.5707963267948966 :color2 (rgba 1.0 1.0 1.0 0.09401751) :step 1.0 :brightness -0.5898960444552837)", false, false, false, false, 60),
                new Variant("vignetted", "(modulation source1 :vignetting 0.8503010174459662 :thickness 0.7000000000000001 :intensity 0.15000000000000002 :smoothen 0.4)", false, false, false, false, 60),
                new Variant("monitor", "(modulation source1 :vignetting 0.8503010174459662 :thickness 0.7000000000000001 :intensity 0.15000000000000002 :smoothen 0.4 :color2 (rgba 1.0 1.0 0.45882353 0.34717482) :step 20.0 :angle 1.5707963267948966)", false, false, false, false, 60),
                new Variant("strands", "(modulation source1 :intensity 0.15000000000000005 :vignetting 0.0 :thickness 0.9 :smoothen 0.5 :color2 (rgba 1.0 1.0 1.0 0.29512936) :brightness -0.98)", false, false, false, false, 60)
        }));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        // Same post-creation step as the other effect makers in this package.
        EffectMakerDefaults.afterCreate(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public ProxyEffect getProDefinition() {
        // Passes the Pro tier, while getPriceTier reports Free.
        return EffectMakerDefaults.getProDefinition(this, Availability.Pro);
    }

}
