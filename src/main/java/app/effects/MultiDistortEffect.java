/*
 * Defines the multi-distort procedure, which tiles model space into 2 by 2 cells. Each cell gets a
 * circular zone with a seeded random mix of marble, flower, ripple and swirl distortions. The
 * constructor declares intensity, variability, random seed, lighting and model transform, and
 * createEffect registers the name with a default and a gradient preview. In the shader, nearby
 * cells edit one running displaced point in turn. The final point is mapped back through the model
 * transform to sample the source, with optional shading from how far points moved.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

public final class MultiDistortEffect extends GLImageProcedure implements EffectMaker {

    public static final MultiDistortEffect INSTANCE = new MultiDistortEffect();

    public MultiDistortEffect() {
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                ColumnLayout.boundsOf(-1e10, 1e10, ColumnLayout.limitsOf(-1.0, 1.0, EffectParameters.intensityParam.withValueOf(0.1))),
                EffectParameters.variabilityUnitParam.withValueOf(0.0),
                EffectParameters.randomSeedParam,
                EffectParameters.lightingParam,
                ColumnLayout.scaled(0.75, EffectParameters.modelTransformParam)
                );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "multi-distort");
        // The preview variant is built here; it shows a plain gradient at an intensity of about
        // 1.29.
        String variantBlossoms = "(multi-distort "
                + "(gradient) "
                + ":modelTransform (mat3 (vec3 0.25146082 0.0 0.0) (vec3 0.0 0.25146082 -0.0) (vec3 -0.0 0.0 1.0)) "
                + ":intensity 1.293308428299328"
                + ")";
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(multi-distort source1)", false, true, false, false, 52),
                new Variant("preview", variantBlossoms, false, false, false, true, 28)
        });
        return model.buildExpressionFromList(variants);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Falloff k = d/radius uses distance from the undisplaced u, while the edits act on w, the
        // running displaced point relative to the centre, in the order marble, flower, ripples,
        // swirl. Flower and swirl strengths are zero unless the random exceeds 0.25 in magnitude;
        // for example, rnd3.x = 0.5 gives a flower strength of 2. Count grows linearly with rnd.y
        // when rnd3.x < 0, and otherwise as 10^(2·rnd.y), which is 10 for rnd.y = 0.5. Shading
        // multiplies colour by 1 + lighting times the downward gradient of the displacement
        // length.
        return "        vec4 multiDistort(vec2 pos, vec2 outPos, mat3 modelTransform, float intensity, float variability, float randomSeed, float lighting) {\n" +
                "            mat3 inverseModelTransform = inverse(modelTransform);\n" +
                "            vec2 u = tf(inverseModelTransform, pos);\n" +
                "        \n" +
                "            vec2 displaced = u;\n" +
                "\n" +
                "            float N = variability==0.0 ? 0.0 : 2.0;\n" +
                "            for(float j=-N; j<=N; ++j) {\n" +
                "                for(float i=-N; i<=N; ++i) {\n" +
                "                    vec2 id = floor((u+1.0)/2.0) + vec2(i, j);\n" +
                "        \n" +
                "                    vec2 rnd = rand2relSeeded(id, randomSeed);\n" +
                "                    vec2 rnd2 = rand2relSeeded(id+vec2(3.4, 23.3), randomSeed);\n" +
                "                    vec2 rnd3 = rand2relSeeded(id-vec2(13.3, 7.2), randomSeed);\n" +
                "        \n" +
                "                    vec2 center = id*2.0 + variability*vec2(rnd3.y, rnd2.y)*5.5;\n" +
                "                    vec2 v = u-center;\n" +
                "                    vec2 w = displaced-center;\n" +
                "        \n" +
                "                    float radius = abs(0.6 + rnd.x*0.8 * (1.0+2.5*abs(variability)));\n" +
                "                    if (id.x==0.0 && id.y==0.0 && radius<1.0) radius = 1.0;\n" +
                "        \n" +
                "//                    float count = floor((rnd.y+0.5)*100.0+1.0);\n" +
                "                    float count = rnd3.x<0.0 ? floor((rnd.y+0.5)*100.0+1.0) : floor(pow(10., rnd.y*2.));\n" +
                "                    float ripplesIntensity = max(0.0, rnd2.x*4.0);\n" +
                "                    float swirlIntensity = sign(rnd2.y) * max(0.0, (abs(rnd2.y)-0.25)*8.0);\n" +
                "                    float flowerlIntensity = sign(rnd3.x) * max(0.0, (abs(rnd3.x)-0.25)*8.0);\n" +
                "                    float marbleIntensity = max(0.0, rnd3.y*2.0);\n" +
                "        \n" +
                "                    float d = length(v);\n" +
                "                    if (d<radius) {\n" +
                "                        float k = d/radius;\n" +
                "        \n" +
                "                        // marble\n" +
                "                        if (marbleIntensity!=0.0) {\n" +
                "                            w = fractalValueNoiseDisplace(w, v*5.0+rnd2*3.0, 6, marbleIntensity*intensity * smoothstep(1.0, 0.5, k));\n" +
                "                        }\n" +
                "        \n" +
                "                        // flower\n" +
                "                        if (flowerlIntensity!=0.0) {\n" +
                "                            float angle = atan(v.x, v.y);\n" +
                "                            float kk = flowerlIntensity *  (1.0 - k);\n" +
                "                            float scaling = 1.0 + kk*intensity * (1.0+sin((angle+PI) * count - PI/2.0));\n" +
                "                            w *= scaling;\n" +
                "                        }\n" +
                "        \n" +
                "                //        d = length(v);\n" +
                "                //        k = d/radius;\n" +
                "        \n" +
                "                        // ripples\n" +
                "                        if (ripplesIntensity!=0.0) {\n" +
                "                            float dilation = 1.0 + ripplesIntensity*intensity * sin(k * count * PI) * smoothstep(1.0, 0.5, k);\n" +
                "                            w = dilation*w;\n" +
                "                        }\n" +
                "        \n" +
                "                        // swirl\n" +
                "                        if (swirlIntensity!=0.0) {\n" +
                "                            float dampening = 0.3;\n" +
                "                            float power = (rnd.x+0.6)*50.0;\n" +
                "                            float dangle = smoothstep(1.0, mix(0.9, -4.0, dampening), k) * swirlIntensity*intensity*5./pow(k, mix(0.01, 1.6, power*0.01));\n" +
                "                            float ca = cos(dangle);\n" +
                "                            float sa = sin(dangle);\n" +
                "                            w = vec2(ca*w.x - sa*w.y, ca*w.y + sa*w.x);\n" +
                "                        }\n" +
                "        \n" +
                "                        displaced = w+center;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            \n" +
                "            vec2 v = tf(modelTransform, displaced);\n" +
                "            vec4 outCol = __source__(v);\n" +
                "            if (lighting>0.0) {\n" +
                "//                float dilation = length(v-pos);\n" +
                "                float dilation = length(displaced-u);\n" +
                "                vec2 grad = vec2(dFdx(dilation)/dFdx(u.x), dFdy(dilation)/dFdy(u.y)) * 4.;\n" +
                "                float light = 1. + lighting * dot(grad, vec2(0., -1.));\n" +
                "                outCol.rgb *= light;\n" +
                "            }\n" +
                "            \n" +
                "            return outCol;\n" +
                "        }";
    }

    @Override
    public boolean isLocked() {
        // Reports the effect as locked.
        return true;
    }

    @Override
    public Availability getPriceTier() {
        // Price tier is Free here, while getTier below attaches a Pro availability.
        return Availability.Free;
    }

    public ProxyEffect getTier() {
        // Wraps this maker in a ProxyEffect that carries the Pro availability.
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    @Override
    public String getName2() {
        // Name is derived by EffectMakerDefaults from this instance's class.
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public void applyEffect(Effect self, EditSession model) {
        // Application is handed entirely to EffectMakerDefaults.
        EffectMakerDefaults.handleEffect(self, model);
    }
}
