/*
 * Draws a GLSL halo: a ring around the transformed centre whose radius wobbles with angle and is
 * split into red, green and blue bands by dispersion. The ring is dimmed inside a region given by
 * a second transform and then added onto the source image. The constructor declares the parameters
 * with their defaults. createEffect registers the name "halo" in the edit session and returns
 * preset variants. getShaderSource supplies the halo function, and getProVersion wraps this maker
 * with the Pro tier.
 */
package app.effects3;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import app.imagefx.ui.UiUtilsKt;
import app.compose.ColumnLayout;

public final class HaloEffect extends GLImageProcedure implements EffectMaker {

    public static final HaloEffect INSTANCE = new HaloEffect();

    public HaloEffect() {
        // frequency and fadeThickness reuse the template and thickness parameter kinds under new
        // names, and dampeningTransform is a second model transform. Its default is the product of
        // a 1.5 uniform scale and a (0.5, 0.5) translation, and the main modelTransform default is
        // passed through ColumnLayout.scaled with 0.5.
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityParam.withValueOf(0.5),
                EffectParameters.variabilityParam.withValueOf(0.35),
                EffectParameters.dispersionParam.withValueOf(0.025),
                EffectParameters.templateParam.withName("frequency").withValueOf(80.0),
                EffectParameters.dampeningParam.withValueOf(0.8),
                EffectParameters.blendParam.withValueOf(0.5),
                EffectParameters.thicknessParam.withValueOf(0.5),
                EffectParameters.thicknessParam.withName("fadeThickness").withSeed("fade").withValueOf(0.25),
                ColumnLayout.scaled(0.5, EffectParameters.modelTransformParam),
                EffectParameters.modelTransformParam.withName("dampeningTransform").withSeed("dampening").withValueOf(
                        UiUtilsKt.uniformScaleMatrix(1.5).multiply(UiUtilsKt.translateMatrix(0.5, 0.5)))
        );
    }

    public final ProxyEffect getProVersion() {
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "halo");
        // The variant keywords use the names declared in the constructor, including the renamed
        // frequency, fadeThickness and dampeningTransform, and give modelTransform values as mat3
        // expressions.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{
                new Variant("default", "(halo source1)",
                        false, true, false, false, 52),
                new Variant("intense", "(halo source1 :variability 0.9226773790091523 :dispersion 0.12429865056818189 :intensity 0.6511503172314863 :dampening 0.0))",
                        false, false, false, false, 60),
                new Variant("smooth", "(halo source1 :variability 0.0 :thickness 0.5753434551648858 :fadeThickness 0.3004399134107859 :modelTransform (mat3 (vec3 0.7238779 0.0 0.0) (vec3 0.0 0.7238779 -0.0) (vec3 -0.0 0.0 1.0)) :dampening 0.0 :dispersion 0.08460981510887458)",
                        false, false, false, false, 60),
                new Variant("charged", "(halo source1 :variability 0.34869357968164866 :thickness 0.3128021177181533 :fadeThickness 0.17895523575711852 :modelTransform (mat3 (vec3 0.7238779 0.0 0.0) (vec3 0.0 0.7238779 -0.0) (vec3 -0.0 0.0 1.0)) :dampening 1.0 :dispersion 0.07922852256081318 :intensity 0.5363814771667988 :blend 0.2912899837020999 :frequency 31.85403209087277)",
                        false, false, false, false, 60),
                new Variant("rainbow", "(halo source1 :variability 0.10007175414030216 :dispersion 0.15447555415886494 :dampening 1.0 :dampeningTransform (mat3 (vec3 1.5000011 0.0 0.0) (vec3 -0.0 1.5000011 0.0) (vec3 0.0 0.75 1.0)) :modelTransform (mat3 (vec3 0.9 0.0 0.0) (vec3 -0.0 0.9 0.0) (vec3 0.0 0.0 1.0)))",
                        false, false, false, false, 60),
                new Variant("white", "(halo source1 :dispersion 0.0 :frequency 54.66203673811983 :thickness 0.55)",
                        false, false, false, false, 60),
                new Variant("sunny day", "(halo source1  :modelTransform (mat3 (vec3 0.31357393 -1.7188058 0.0) (vec3 1.7188058 0.31357393 -0.0) (vec3 0.49532884 -0.7283804 1.0)) :dispersion 0.099460305458258 :variability 0.649216372907654 :frequency 61.75780241154442)",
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
    public boolean isLocked() {
        return true;
    }

    /**
     * In the shader, the ring radius is stretched by expand about the midline 1-thickness/2, so
     * ripples leave that midline in place. The ripple is a product of three sines of angle, scaled
     * by variability. Each channel is lit between 1-thickness and 1, with soft edges fadeThickness
     * wide.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // frequency is applied as 1.05^frequency, so the default 80 becomes about 49.6. Red
        // samples radius*(1+dispersion) and blue samples radius*(1-dispersion), which moves the
        // red band inward and the blue band outward. Light is cut by up to dampening where the
        // dampening-space distance is below 1, fully below 0.5. The mix weight is
        // k2+k1*min(lum*k2*10, 1); with blend 0.5 and intensity 0.5 it is 0.5+0.5*1 = 1, which
        // gives the full bkg+col.
        return "vec4 halo(vec2 uv, vec2 outPos, float intensity, float dampening, float blend, float dispersion, float fadeThickness, float frequency, float thickness, float variability, mat3 modelTransform, mat3 dampeningTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n    \n    float lum = intensity;\n    frequency = pow(1.05, frequency);\n    \n    vec2 v = u;\n    float angle = atan(v.y, v.x);\n    float len = length(v);\n    //float qvar = sin(angle*300.0 * (1.5+sin(angle*3.0)));\n    float qvar = sin(angle*frequency * (1.5+sin(angle*3.0))) \n        * sin(angle*frequency*0.88 * (1.5+sin(angle*7.0))) \n        * sin(angle*frequency*0.81 * (1.5+sin(angle*11.0)));\n    float expand = 1.0 + qvar * variability * (0.3+0.25*(1.0+sin(angle*5.0))* (1.0+sin(angle*14.0)));\n    len = (len - (1.0-thickness*.5)) * expand + (1.0-thickness*.5);\n\n    float d = len;\n    float dr = len * (1.0+dispersion);\n    float kr = smoothstep(1.0-thickness, 1.0-thickness+fadeThickness, dr) * smoothstep(1.0, 1.0-fadeThickness, dr);    \n    float dg = len;\n    float kg = smoothstep(1.0-thickness, 1.0-thickness+fadeThickness, dg) * smoothstep(1.0, 1.0-fadeThickness, dg);     \n    float db = len * (1.0-dispersion);\n    float kb = smoothstep(1.0-thickness, 1.0-thickness+fadeThickness, db) * smoothstep(1.0, 1.0-fadeThickness, db);    \n    vec3 halo =  vec3(kr, kg, kb);\n            \n\n    // dampen\n    d = length(tf(inverse(dampeningTransform), u));\n    float dampen = 1.0 - dampening * smoothstep(1.0, 0.5, d);\n    \n    halo *= dampen;\n\n    vec4 col = vec4(lum*halo, 1.0);           \n    vec4 bkgCol = __source__(uv);\n    float k1 = blend;\n    float k2 = 1.-blend;\n    vec4 outCol = mix(bkgCol, bkgCol+col, k2+k1*min(lum*k2*10., 1.));\n    return outCol;\n}            ";
    }
}
