/*
 * Defines a column-streak image effect: the class hands its parameter list to GLImageProcedure,
 * registers the name "column-streak" with an EffectModel along with five preset expressions, and
 * returns a GLSL function. The shader splits inverse-transformed space into randomly jittered
 * vertical columns. It can split them further along y according to subdividing. Each pixel then
 * samples the source at the middle x of its column, with tinted borders and a shadow near each
 * column's right edge.
 */
package app.shader.streak;

import billing.Availability;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import app.compose.ColumnLayout;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;
import expr.VariabilityFunction;

public final class ColumnStreak extends GLImageProcedure implements EffectMaker {
    public static final ColumnStreak INSTANCE = new ColumnStreak();

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public ColumnStreak() {
        // The grouped border settings feed the shader's color, thickness and shadows arguments.
        // Subdividing is held to -1..1: its sign picks which splitting branch the shader runs, and
        // 0 runs neither.
        super(EffectParameters.imageSourceMapped, EffectParameters.colorParam.withGroup("border"), EffectParameters.thicknessParam.withGroup("border"), EffectParameters.shadowsParam.withGroup("border"), EffectParameters.randomnessParam.withDefault(VariabilityFunction.buildParams(0.0, 1.0)), ColumnLayout.withRange(-1.0, 1.0, EffectParameters.subdividingParam).withGroup("extra"), EffectParameters.modelTransformParam.withUniformScale(Double.valueOf(0.1d)));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.register(this, "column-streak");
        // The variant expressions all call column-streak, the name registered just above. The five
        // presets differ only in the keyword arguments applied to source1, such as :shadows 0.1 or
        // :thickness 0.05. "preview" also fixes a scaled model transform.
        return model.fromVariants(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(column-streak source1)", false, true, false, false, 52), new Variant("shaded", "(column-streak source1 :shadows 0.1)", false, false, false, false, 60), new Variant("bordered", "(column-streak source1 :thickness 0.05)", false, false, false, false, 60), new Variant("variable", "(column-streak source1 :shadows 0.2 :randomness (make-randomness :variability 0.3))", false, false, false, false, 60), new Variant("preview", "(column-streak source1 :thickness 0.05 :shadows 0.2 :modelTransform (mat3 (vec3 0.24814424 0.0 0.0) (vec3 0.0 0.24814424 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, true, 28)}));
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel c) {
        ComposeHelpersKt.handleEffect(effect, c);
    }

    // GLSL source of the effect's shader function.
    @Override
    public final String getShaderSource(Environment2 env) {
        // Column i spans x1 = i + 8·variability·rnd to the next column's jittered edge, and
        // neighbours within six of floor(u.x+0.5) are tested. A pixel within t = 2·thickness·scale
        // of an edge becomes border; otherwise light rises by smoothstep toward the right edge x2.
        // With shadows 0.1 and variability 0, shadowSize is 0.4 and light at x2 is about 0.46.
        // Negative subdividing splits the column at random fractions once |u.y| passes Y:
        // subdividing -0.1 gives Y = 10, then 20, 25 and so on. Positive subdividing splits while
        // |u.y| < Y.
        return "vec4 streak(vec2 uv, vec2 outPos, vec4 color, vec2 sourceDim, float thickness, float shadows, float randomness_variability, float randomness_seed, float subdividing, mat3 modelTransform) {\n    float variability = randomness_variability;\n    float randomSeed = randomness_seed;\n    \n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    float pixel = 2.0/sourceDim.y;\n    float scale = length(modelTransform[0].xy);\n    float t = thickness*2.*scale;\n    float var = variability*8.0;\n    float index = floor(u.x+0.5);\n    bool border = false;\n    float light = 1.0;\n    float x1, x2, i2;\n    for(float k=-6.0; k<=6.0; ++k) {\n        float i = k+index;\n        vec2 rnd2 = rand2relSeeded(vec2(i, i), randomSeed);\n        x1 = i + var * rnd2.x;\n        float shadowSize = shadows*4.0 * (1.0+variability * rnd2.y);\n        i2 = i+1.0;\n        x2 = i2 + var * rand2relSeeded(vec2(i2, i2), randomSeed).x;\n        if (abs(u.x-x1)<t || abs(x2-u.x)<t) {\n            border = true;\n            break;\n        }\n        else if (x1<=u.x && u.x<=x2) {\n            light = smoothstep(mix(-shadowSize, 0.0, shadows), shadowSize, x2-u.x);\n            break;\n        }\n    }\n\n    vec2 rnd = rand2relSeeded(vec2(sign(u.y), i2), randomSeed);\n//    float Y = abs(subdividing)*3.0*20.0 * (1.0+0.5*var*rnd.x);\n//    float dy = abs(subdividing)*2.0*20.0 * (1.0+0.5*var*rnd.y);\n    int maxIter = 30;\n    float st = t;//*0.5;\n    if (subdividing<0.0) {\n        float Y = 50.0/abs(subdividing*subdividing*1.0e4) *20.0 * (1.0+0.5*var*rnd.x);\n        float dy = 50.0/abs(subdividing*subdividing*1.0e4) *20.0 * (1.0+0.5*var*rnd.y);\n        while (abs(u.y)>Y && abs(x2-x1)>pixel && maxIter>0) {\n            float k = rnd.x+0.5;\n            float x12 = mix(x1, x2, k);\n            if (/*st<abs(x2-x1)/2.0 && */abs(x2-x1)<st || abs(u.x-x12)<st) {\n                border = true;\n                x1 = x2 = x12;\n                break;\n            }\n            else if (u.x<x12) {\n                x2 = x12;\n            }\n            else {\n                x1 = x12;\n            }\n            Y += dy;\n            dy *= 0.5;//subdividing*0.01;\n            //st *= 0.5;\n            rnd = rand2relSeeded(rnd, randomSeed);\n            --maxIter;\n        }\n    }\n    else if (subdividing>0.0) {\n        border = false;\n        float Y = pow(abs(subdividing*100.0), 1.5)*0.01 *20.0 * (1.0+0.01*var*rnd.x);\n        float dy = 50.0/abs(subdividing*subdividing*1.0e4) *20.0 * (1.0+0.5*var*rnd.y);\n        while (abs(u.y)<Y && abs(x2-x1)>pixel && maxIter>0) {\n            float k = rnd.x+0.5;\n            float x12 = mix(x1, x2, k);\n            if (u.x<x12) {\n                x2 = x12;\n            }\n            else {\n                x1 = x12;\n            }\n            Y -= dy;\n            dy *= 0.5;//subdividing;\n            //st *= 0.5;\n            rnd = rand2relSeeded(rnd, randomSeed);\n            --maxIter;\n        }\n        if (st<abs(x2-x1)/2.0 && (abs(u.x-x1)<t || abs(x2-u.x)<t)) {\n            border = true;\n        }\n    }\n\n    u.x = (x1+x2)/2.0;\n\n    vec2 v = (modelTransform * vec3(u, 1.0)).xy;\n    vec4 col = __source__(v);\n    vec4 outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) : col;\n    outCol = mix(vec4(0.0, 0.0, 0.0, 1.0), outCol, light);\n    return outCol;\n}            ";
    }

    public final ProxyEffect tiered() {
        // Wraps this effect with the Pro availability tier through attachLicense.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
