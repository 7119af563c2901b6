/*
 * Defines a free image effect whose GLSL function replaces each pixel with the most similar colour
 * found on the edges of its grid cell, sampled along several directions. The constructor lists the
 * parameters and getShaderSource supplies the main function. getExtraInputs supplies the getPos
 * helper that the main function calls. createEffect registers the value under a name and builds
 * the presets from expressions using that name.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import collections.Lists;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class BandingEffect
        extends app.effect.GLImageProcedure
        implements EffectMaker {
    /**
     * Shared instance; the constructor is still public, so other instances can be made.
     */
    public static final BandingEffect INSTANCE = new BandingEffect();

    public BandingEffect() {
        // Count defaults to 4 probes and intensity to 1.0. Intensity is unclamped, so a preset can
        // pass -2.0, which mix() extrapolates away from the matched colour.
        super(EffectParameters.imageSourceMapped, EffectParameters.source2SourcesMapped, EffectParameters.countParam.withDefault(Integer.valueOf(4)), EffectParameters.intensityParam.withDefault(Double.valueOf(1.0)).unclamped(), EffectParameters.angleParam, EffectParameters.modelTransformParam);
    }

    @Override
    public String getShaderSource(final @NotNull Environment2 environment) {
        // Take an identity transform and a 1000x500 source: dim is (1.998, 0.998), scaledDim is
        // (3.996, 1.996) and offset is (1.998, 0.998), so at p=(0,0) the cell spans the image.
        // Angles i/count*PI+angle cover half a turn, so count 4 probes 0, 45, 90 and 135 degrees
        // past angle. With channels in 0..1 the RGBA distance is at most 2, so the first probe
        // always beats bestDist 100. With count 0 the pixel is returned unchanged.
        return "vec4 highFreqBanding(vec2 pos, vec2 outPos, float intensity, int count, vec2 sourceDim, vec2 source2Dim, int source2_specified, float angle, mat3 modelTransform) {\n"
                + "    vec4 color = __source__(pos);\n"
                + "    vec4 bestColor = color;\n"
                + "    float bestDist = 100.0;\n"
                + "\n"
                + "    float resolution = length(modelTransform[0].xy);\n"
                + "    float scale = 1.0/ resolution;\n"
                + "    vec2 p =  pos;\n"
                + "\n"
                + "    vec2 dim = (source2_specified!=0) ? vec2(source2Dim.x/source2Dim.y-1.0/source2Dim.y, 1.0-1.0/source2Dim.y) : vec2(sourceDim.x/sourceDim.y-1.0/sourceDim.y, 1.0-1.0/sourceDim.y);\n"
                + "    vec2 orig = (modelTransform*vec3(0.0, 0.0, 1.0)).xy;\n"
                + "\n"
                + "    vec2 scaledDim = mat2(modelTransform)*(2.0*dim);\n"
                + "    vec2 offset = scaledDim/2.0 - orig;\n"
                + "    vec2 bottomLeft = floor((p+offset)/scaledDim)*scaledDim - offset;\n"
                + "    vec2 topRight = ceil((p+offset)/scaledDim)*scaledDim - offset;\n"
                + "\n"
                + "    for(int i=0; i<count; ++i) {\n"
                + "        float ang = float(i)/float(count)*PI + angle;\n"
                + "\n"
                + "        vec2 pp = getPos(p, ang, bottomLeft, topRight);\n"
                + "        vec4 c = (source2_specified!=0) ? __source2__(pp) : __source__(pp);\n"
                + "        float dist = length(color-c);\n"
                + "        if (dist<bestDist) {\n"
                + "            bestDist = dist;\n"
                + "            bestColor = c;\n"
                + "        }\n"
                + "    }\n"
                + "\n"
                + "    return mix(color, bestColor, intensity);\n"
                + "\n"
                + "}            ";
    }

    @Override
    public List<String> getExtraInputs() {
        // Finds k for each of the four cell edges along dir and keeps the smallest non-negative
        // one; a dir component of exactly zero gives the -1 sentinel. For p=(0,0), ang 0 and edges
        // at ±(1.998, 0.998), kx2=1.998 wins and the result is (1.998, 0).
        return Lists.single("vec2 getPos(vec2 p, float ang, vec2 bottomLeft, vec2 topRight) {\n"
                + "    vec2 dir = vec2(cos(ang), sin(ang));\n"
                + "    float kx1 = dir.x==0.0 ? -1.0 : (bottomLeft.x-p.x)/dir.x;\n"
                + "    float kx2 = dir.x==0.0 ? -1.0 : (topRight.x-p.x)/dir.x;\n"
                + "    float ky1 = dir.y==0.0 ? -1.0 : (bottomLeft.y-p.y)/dir.y;\n"
                + "    float ky2 = dir.y==0.0 ? -1.0 : (topRight.y-p.y)/dir.y;\n"
                + "    float k = kx1;\n"
                + "    if (k<0.0 || kx2>=0.0 && kx2<k) k = kx2;\n"
                + "    if (k<0.0 || ky2>=0.0 && ky2<k) k = ky2;\n"
                + "    if (k<0.0 || ky1>=0.0 && ky1<k) k = ky1;\n"
                + "    return p+k*dir;\n"
                + "}            ");
    }

    @Override
    public boolean isLocked() {
        return true;
    }


    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel model) {
        // The preset expressions below call the effect by this name, so both must change together.
        model.defineValue(this, "low-freq-banding");

        // With intensity -2.0 the high contrast preset yields 3*color - 2*bestColor.
        return model.buildExpressionFromList(Lists.of(new Variant[]{
                new Variant("default", "(low-freq-banding source1)", false, true, false, false, 52),
                new Variant("high contrast", "(low-freq-banding source1 :intensity -2.0 :scaleY 20.0)", false, false, true, false, 44)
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
        EffectMakerDefaults.afterCreate(effect, model);
    }
}
