/*
 * Builds a procedural plasma pattern: a GLSL function, the parameter defaults it starts from, and
 * named presets that call it. The constructor passes the parameter list to ShaderInputs.
 * createEffect registers the function name plasma and builds variant expressions that call it with
 * keyword overrides, and getShaderSource supplies the function body those expressions evaluate.
 * INSTANCE is a shared instance, and the remaining overrides forward naming and effect handling to
 * ComposeHelpersKt.
 */
package app.pattern;

import app.imagefx.ui.UiUtilsKt;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

public final class PlasmaGradient extends ShaderInputs implements EffectMaker {

    public static final PlasmaGradient INSTANCE = new PlasmaGradient();

    /**
     * Only parameters wrapped in withValueOf or withUniformScale override a default here; balance,
     * both colors and randomSeed keep whatever EffectParameters supplies.
     */
    public PlasmaGradient() {
        super(
                EffectParameters.intensityParam.withValueOf(0.2),
                EffectParameters.hardnessParam.withValueOf(0.15),
                EffectParameters.balanceSymmetricParam,
                EffectParameters.dampeningTemplateParam.withValueOf(0.03),
                EffectParameters.variabilityUnitParam.withValueOf(1.0),
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                EffectParameters.colorVariabilityParam.withValueOf(0.0),
                EffectParameters.randomSeedParam,
                EffectParameters.viewTransformParam.withUniformScale(0.25)
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The name registered here is the head symbol every variant string below calls, so
        // renaming it means editing all eight expressions as well.
        model.defineValue(this, "plasma");
        // The first variant, (plasma), has no keyword overrides and renders from the constructor
        // defaults alone; each other variant overrides only the keywords it lists.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {
                new Variant("default", "(plasma)", false, true, false, false, 52),
                new Variant("regular", "(plasma  :balance 0.0 :intensity 0.127860858623798 :variability 0.0)", true, false, false, false, 56),
                new Variant("noise", "(plasma  :randomSeed -8.57271634615385 :intensity 0.013897047776442344 :colorVariability 0.9844803560697116 :balance -0.09400587815504807 :viewTransform (mat3 (vec3 0.010427044 0.0 0.0) (vec3 0.0 0.010427044 -0.0) (vec3 -1.2219191E-4 -4.7292688E-4 1.0)))", false, false, false, false, 60),
                new Variant("specs", "(plasma  :intensity 0.01434795673076926 :viewTransform (mat3 (vec3 0.117486216 -0.0 0.0) (vec3 0.0 0.117486216 -0.0) (vec3 6.883958E-4 4.8436443E-4 1.0)) :variability 1.0 :hardness 0.17257791372445874 :balance -0.6642936354417066)", false, false, false, false, 60),
                new Variant("miscalibrated", "(plasma  :intensity 0.02963557316706734 :viewTransform (mat3 (vec3 0.08495713 -0.0 0.0) (vec3 0.0 0.08495713 -0.0) (vec3 -2.0838033E-4 0.0010957402 1.0)) :variability 0.12761446439302881 :hardness 1.0 :balance 0.21785325270432757)", false, false, false, false, 60),
                new Variant("cow", "(plasma  :intensity 0.04111468990839754 :viewTransform (mat3 (vec3 0.067026995 -0.0 0.0) (vec3 0.0 0.067026995 -0.0) (vec3 -1.6440182E-4 5.1326555E-5 1.0)) :variability 1.0 :hardness 1.0 :balance 0.7483623798076926)", false, false, false, false, 60),
                new Variant("psychedelic", "(plasma  :intensity 0.9987195293719952 :hardness 0.5372520798903243 :viewTransform (mat3 (vec3 1.2029715 -0.0 0.0) (vec3 0.0 1.2029715 -0.0) (vec3 -2.6743166 2.7753406 1.0)))", false, false, false, false, 60),
                new Variant("cellular", "(plasma  :balance 0.0 :intensity -0.06282944899338945 :variability 1.0 :dampening 0.05 :viewTransform (mat3 (vec3 0.11016126 0.0 0.0) (vec3 0.0 0.11016126 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60)

        }));
    }

    public ProxyEffect getUpgradeInfo() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    /**
     * The returned function ends by passing sin(t*intensity*2) through smoothstep between
     * a=mix(-2,balance,hardness) and b=mix(2,balance,hardness), then mixing color1 toward the
     * averaged lattice color by that amount, with alpha taken from color2. With hardness 0.15 and
     * balance 0 the edges are -1.7 and 1.7, so a sine of 1 gives about 0.89. Raising hardness
     * pulls both edges toward balance and sharpens the band.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // For each pixel the loop visits the 9 by 9 block of cells around the nearest integer cell
        // (N is 4, so i and j run from -4 to 4) on two lattices: u for shape, and u scaled by 0.3
        // for color. Shape weights 1/(dampening+smoothstep(0,3,d)) add into t. At d of 0 the
        // smoothstep is 0, so dampening alone bounds the weight, about 33 at the default 0.03.
        // Color weights are 1/(0.001+d²), and tc/tk2 averages the jittered copies of color2 by
        // them.
        return """
        vec4 plasma(vec2 uv, vec2 outPos, float intensity, float balance, float hardness, float dampening, vec4 color1, vec4 color2, float colorVariability, float randomSeed, float variability, mat3 modelTransform) {
            vec2 u = uv;
            vec2 u2 = u*0.3;

            vec2 p = floor(u+0.5);
            vec2 p2 = floor(u2+0.5);

            float N = 4.0;
            float t = 0.0;
            float tk2 = 0.0;
            vec3 tc = vec3(0.0, 0.0, 0.0);
            for(float j=-N; j<=N; ++j) {
                for(float i=-N; i<=N; ++i) {
                    vec2 q = p+vec2(i, j);
                    vec2 q2 = p2+vec2(i, j);
        \t\t\tvec2 rnd = rand2relSeeded(q, randomSeed);
        \t\t\tvec2 rnd2 = rand2relSeeded(q2, randomSeed);

                    vec3 col = color2.rgb + vec3(rnd2.x, rnd2.y, fract((rnd2.x+rnd2.y)*50.0)-0.5)*colorVariability*2.0;

                    vec2 c = q+rnd*variability*2.;
                    vec2 c2 = q2+rnd2*2.0;

                    vec2 d = u-c;
                    vec2 d2 = u2-c2;

                    float k2 = 1.0/(0.001+dot(d2, d2));
                    float k = 1.0/(dampening + smoothstep(0.0, 3.0, length(d)));

                    t += k;
                    tk2 += k2;
                    tc += col*k2;
                }
            }

            // good simple:
            //float k = smoothstep(-0.50, -0.455, sin(t*0.05));//t*0.0055 > 1.0 ? 1.0 : 0.0;
            float a = mix(-2.0, balance, hardness);
            float b = mix(2.0, balance, hardness);
            float k = smoothstep(a, b, sin(t*intensity*2.));//t*0.0055 > 1.0 ? 1.0 : 0.0;
            tc /= tk2;

            return mix(color1, vec4(tc, color2.a), k);

        }
        """;
    }

    @Override
    public String getName2() {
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

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

}
