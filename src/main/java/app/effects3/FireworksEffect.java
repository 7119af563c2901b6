/*
 * Draws GLSL fireworks: explosions of particles scattered around the image, each particle a glow
 * point or a trail, summed and merged onto the source image. The constructor declares the
 * parameters and their defaults. createEffect registers the name "fireworks" in the edit session
 * and offers preset variants built from expression strings. getExtraInputs supplies the helpers
 * sparc, trail, explosion and explosionT, which the fireworks function from getShaderSource calls.
 * getPriceTier reports Free, while getProVersion wraps this maker with the Pro tier.
 */
package app.effects3;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import billing.Availability;
import maps.MapUtils;
import app.compose.ColumnLayout;
import ranges.Range;
import app.ui2.EffectMakerDefaults;
import tuples.Flow;
import app.imagefx.ui.UiUtilsKt;

public final class FireworksEffect extends GLImageProcedure implements EffectMaker {

    public static final FireworksEffect INSTANCE = new FireworksEffect();

    public FireworksEffect() {
        // explosions and particles set the shader's two nested loop counts, so per-pixel work
        // grows with their product; the defaults 3 and 30 mean 90 particle evaluations. The mode
        // labels match the shader branches: 0 draws point particles, and 1 to 3 draw trails
        // spanning 0.5, 1.3 and 3.0 time units.
        super(
                EffectParameters.imageSources,
                EffectParameters.randomSeedParam,
                EffectParameters.countParam.withPoint(new Range(1.0, 15.0)).withValueOf(3).withName("explosions"),
                ColumnLayout.ranged(1.0, 100.0, EffectParameters.countParam).withValueOf(30).withName("particles"),
                EffectParameters.modeParam.withExtras(MapUtils.mapOfEntries(
                        new Flow(0, "point particles"),
                        new Flow(1, "small trails"),
                        new Flow(2, "medium trails"),
                        new Flow(3, "large trails")
                )).withValueOf(2),
                EffectParameters.intensityParam.withValueOf(0.2).withRandomOffset(),
                ColumnLayout.ranged(0.0, 10.0, EffectParameters.templateParam.withRandomOffset()).withValueOf(1.5).withName("spread").withSeed("spread").withReplacedTags("fine tune"),
                EffectParameters.blendParam.withValueOf(2.0).withPoint(new Range(0.5, 5.0)).withDefaultMode().withReplacedTags("fine tune"),
                EffectParameters.powerParam.withValueOf(1.0).withPoint(new Range(0.5, 3.0)).withDefaultMode().withReplacedTags("fine tune"),
                EffectParameters.colorParam.withValueOf(new Color2(0.5f, 0.5f, 0.5f, 8)).withReplacedTags("color"),
                EffectParameters.colorVariabilityParam.withValueOf(1.0).withReplacedTags("color"),
                EffectParameters.modelTransformParam.withUniformScale(0.035)
        );
    }

    /**
     * Returns a proxy of this maker attached to the Pro tier, separate from the Free tier that
     * getPriceTier reports.
     */
    public final ProxyEffect getProVersion() {
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "fireworks");
        // Each Variant pairs a label with a fireworks expression that overrides some parameters by
        // name. The shader uses randomSeed as its time, so a different seed shows a different
        // moment and a different set of explosions.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{
                new Variant("default", "(fireworks source1)",
                        false, true, false, false, 52),
                new Variant("nebulae", "(fireworks source1 :explosions 10 :power 0.7664612076592178 :blend 1.6796495188905314 :intensity 0.12202531798811977 :particles 50 :randomSeed 4.994510619108359 :mode 0 :spread 0.7439974635100564)",
                        false, false, false, false, 60),
                new Variant("big one", "(fireworks source1 :explosions 1 :power 0.6093581265368757 :blend 1.842195926659956 :intensity 0.19824079403207298 :particles 100 :randomSeed 28.488395627865106 :mode 3 :spread 0.7439974635100564)",
                        false, false, false, false, 60),
                new Variant("finale", "(fireworks source1 :explosions 10 :power 0.7664612076592178 :blend 1.6796495188905314 :intensity 0.12202531798811977 :particles 50 :randomSeed 21.633022087664653)",
                        false, false, false, false, 60)
        }));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.defaultName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.handleEffect(effect, session);
    }

    @Override
    public int getMaxTextureSize() {
        // Returns 256 as the texture size limit; the other makers in this document do not override
        // this method.
        return 256;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // sparc returns 1/len^power. trail measures distance to an uneven capsule from a to b with
        // radii 0.01 and 0.05, adds 0.05, and falls back to the distance to b when a equals b.
        // Both explosion helpers seed each particle from hash12(1+id+i), giving angle rnd.x*PI2
        // and speed rnd.y^0.35. They fade particles out between times 5 and 15, or 5 and 20 for
        // trails. Glows combine as a blend-power norm: with blend 2, glows of 3 and 4 give 5.
        return UiUtilsKt.listOfNonNull(new String[]{
                "float sparc(vec2 u, float power) {\n    float len = length(u);\n    //return 1./len;\n    return 1./pow(len, power);\n}",
                "float trail(vec2 p, vec2 a, vec2 b, float power) {\n    vec2 ba = b-a;\n    float h = length(ba);\n    float cosa = ba.x/h;\n    float sina = ba.y/h;\n    vec2 u = mat2(sina, cosa, -cosa, sina) * (p-a);\n    float bigR = 0.05;\n    float smallR = 0.01;\n    float len = h==0.0 ? length(p-b) : sdUnevenCapsule(u, 0.01, 0.05, h) + bigR;\n    return 1./pow(len, power);\n}",
                "float explosion(vec2 u, int n, float id, float time, float blend, float power) {\n    float total = 0.;\n    for(int i=0; i<n; ++i) {\n        vec2 rnd = hash12(1. + id + float(i));\n        float angle = rnd.x * PI2;\n        float speed = pow(rnd.y, 0.35);\n        vec2 pos = speed * time * vec2(cos(angle), sin(angle));\n\n        float decay = smoothstep(15.0, 5.0, time);\n        float lum = sparc(u-pos, power) * decay;\n\n        //total = mix(total + max(0., (1.0-total)) * lum, total + lum, blend);\n        total = pow(pow(total, blend) + pow(lum, blend), 1./blend);\n    }\n    return total;\n}",
                "float explosionT(vec2 u, int n, float id, float time, float deltaT, float blend, float power) {\n    float total = 0.;\n    for(int i=0; i<n; ++i) {\n        vec2 rnd = hash12(1. + id + float(i));\n        float angle = rnd.x * PI2;\n        vec2 speed = pow(rnd.y, 0.35) * vec2(cos(angle), sin(angle));\n        vec2 posA = speed * max(0.0, time-deltaT);\n        vec2 posB = speed * time;\n        float decay = smoothstep(20.0, 5.0, time);\n        float lum = trail(u, posA, posB, power) * decay;\n\n        //total = mix(total + max(0., (1.0-total)) * lum, total + lum, blend);\n        total = pow(pow(total, blend) + pow(lum, blend), 1./blend);\n    }\n    return total;\n}"});
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // time is randomSeed, and a 20-unit cycle is cut into slices of 20/explosions. Explosion e
        // uses the id of the slice e steps before the current one, so each older explosion is one
        // slice further along. Example: seed 21.63 with 3 explosions gives slices of 6.67 and
        // timeSlice 3, so ids 3, 2 and 1 have ages 1.63, 8.30 and 14.97. Each centre is hash12(id)
        // offset by -0.5 and scaled by 20*spread, and each color shifts per id by
        // colorVariability. The alpha passed to mergeColor is luma of the sum, capped at 1.
        return "vec4 fireworks(vec2 uv, vec2 outPos, vec2 sourceDim, int mode, int explosions, int particles, float intensity, float power, float spread, float blend, float randomSeed, vec4 color, float colorVariability, mat3 modelTransform) {                   \n    vec4 inc = __source__(uv);\n\n    vec2 u = tf(inverse(modelTransform), uv);\n\n    float time = randomSeed;\n\n    float CYCLE = 20.0;\n    vec3 outCol = vec3(0.);\n    //float g = sparc(uv);\n    float sliceDuration = CYCLE/float(explosions);\n    float timeSlice = floor(time/sliceDuration);\n    \n    for(int e=0; e<explosions; ++e) {\n        float explosionId = timeSlice-float(e);\n        float startTime = explosionId * sliceDuration;\n        float eTime = time - startTime; \n        vec2 center = (hash12(explosionId)-0.5) * 20.0 * spread;\n        \n        float g;\n        if (mode==0) g = explosion(u-center, particles, float(particles) *explosionId, eTime, blend, power);\n        else if (mode==1) g = explosionT(u-center, particles, float(particles) *explosionId, eTime, .5, blend, power);\n        else if (mode==2) g = explosionT(u-center, particles, float(particles) *explosionId, eTime, 1.3, blend, power);\n        else if (mode==3) g = explosionT(u-center, particles, float(particles) *explosionId, eTime, 3.0, blend, power);\n        \n        vec3 col = color.rgb + (hash13(explosionId*10.)-0.5)*colorVariability;\n        outCol += intensity * g * col;\n    }\n\n    return spilloverChannels(mergeColor(inc, vec4(outCol, min(1.0, luma(outCol)))));\n    //return spilloverChannels(inc + vec4(outCol, 1.));\n}            ";
    }
}
