/*
 * Defines an image effect that shifts the source along the transformed x axis, with an amount that
 * follows one of several one-dimensional patterns of the transformed y coordinate. The GLSL entry
 * maps the output point through the inverse model transform, asks getDelta for an offset,
 * optionally scales the offset down by a random factor in bands, and samples the source at the
 * shifted point. getExtraInputs supplies getDelta and the pattern generators it blends:
 * logistic-map, sine-sum and layered-noise shapes. createEffect registers one default flow under
 * the value's name.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import collections.Lists;
import expr.EffectParameters;
import expr.Environment2;
import flow.Flow;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import maps.MapUtils;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class MultiShiftEffect
        extends GLImageProcedure
        implements EffectMaker {
    /**
     * Shared instance; the constructor is still public.
     */
    public static final MultiShiftEffect INSTANCE = new MultiShiftEffect();

    public MultiShiftEffect() {
        // Intensity is limited to -10..10 with a default of 0.15. Every generator is linear in it,
        // so a negative value mirrors the shift. Mode chooses and blends the patterns in getDelta,
        // and scatter drives the banded random scaling.
        super(
                EffectParameters.imageSources,
                EffectParameters.templateOffsetScaled.renamed("mode").titled("Mode"),
                ColumnLayout.withRange(-10.0, 10.0, EffectParameters.intensityParam.withDefault(Double.valueOf(0.15))),
                EffectParameters.templateOffset.renamed("scatter").titled("Scatter"),
                EffectParameters.modelTransformArea
        );
    }

    /**
     * The inverse transform is computed once and passed down, so every generator works in the same
     * space. The patterns follow u rather than uv, so moving or rotating the transform moves the
     * bands, while the source is still sampled at uv plus delta.
     */
    @Override
    public String getShaderSource(final @NotNull Environment2 environment) {
        // Scatter is doubled, so 0.25 becomes 0.5 and the smoothstep ramps from 0.5 to 0.75 of
        // 0.5+0.5*sin(5*u.y). Rows below 0.5 keep their full shift, rows above 0.75 have it scaled
        // by the absolute x of rand2rel(u), and rows in between blend the two. At scatter 0 or
        // below the branch is skipped.
        return "vec4 multiShift(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float mode, float scatter, mat3 modelTransform) {\n"
                + "    float ratio = sourceDim.x/sourceDim.y;\n"
                + "    mat3 invModelTransform = inverse(modelTransform);\n"
                + "    vec2 u = tf(invModelTransform, uv);\n"
                + "    vec2 delta = getDelta(u, intensity, mode, ratio, invModelTransform);\n"
                + "\n"
                + "    scatter = scatter * 2.;\n"
                + "    if (scatter>0.0) {\n"
                + "        float scattering = smoothstep(1.0-scatter, 1.0-scatter*0.5, 0.5+0.5*sin(u.y*5.0));\n"
                + "        float k = mix(1.0, abs(rand2rel(u).x), scattering);\n"
                + "        delta = k*delta;\n"
                + "    }\n"
                + "    return __source__(uv + delta);\n"
                + "}";
    }

    /**
     * Of these helpers, multiShift calls only getDelta. logistic runs x = lambda*x*(1-x) twelve
     * times from 0.5, with lambda = 4*fract(u.y) repeating each unit of y: at 2 it stays 0.5, and
     * near 4 neighbouring rows jump apart. getLogistic subtracts a run at mod(2.2*Y, 4).
     * getLogisticCompensated remaps 1..3.5 so that Y 3 becomes 1+0.8^12*2.5, about 1.17.
     * getMultiSine2 gates its sines by pow(|2z-1|, 4) of a hash z of y, so rows with z near the
     * middle shift little. Each generator divides the inverse's 2x2 part by its first column's
     * length, cancelling a uniform scale.
     */
    @Override
    public List<String> getExtraInputs() {
        // In getDelta, scaledMode equals mode because 0.1*(11-1) is 1; floor picks the segment and
        // fract blends within it, so mode 3.25 gives 75% getMultiSine1 and 25% getPerlin at power
        // 1. Each segment ends on the call the next one begins with, so the shift is continuous
        // across whole modes. Modes of 10 or above, and negative modes, use getHighVariance at
        // threshold 0.5. The noise sums ten octaves of smoothstep-blended getRand values in -1..1
        // with weights halving from 0.5, so its size stays below 1. Power 5 turns 0.3 into about
        // 0.007.
        return Lists.of(new String[]{
                "float logistic(float x, float lambda, int n) {\n"
                        + "    for(int i=0; i<12; ++i) {\n"
                        + "        x = lambda*x*(1.0-x);\n"
                        + "    }\n"
                        + "    return x;\n"
                        + "}",
                "vec2 getLogisticCompensated(vec2 u, float intensity, float ratio, mat3 invModelTransform) {\n"
                        + "    float Y = mod(u.y, 1.0)*4.0;\n"
                        + "    if (Y>1.0 && Y<3.5) {\n"
                        + "        Y = 1.0 + pow((Y-1.0)/2.5, 12.0)*2.5;\n"
                        + "    }\n"
                        + "    float dx = logistic(0.5, Y, 15);// - logistic(0.5, mod(Y*2.2, 4.0), 15);\n"
                        + "\n"
                        + "    vec2 delta = vec2(ratio*dx * intensity, 0.0);\n"
                        + "    delta *= mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]));\n"
                        + "\n"
                        + "    return delta;\n"
                        + "}",
                "vec2 getLogistic(vec2 u, float intensity, float ratio, mat3 invModelTransform) {\n"
                        + "    float Y = mod(u.y, 1.0)*4.0;\n"
                        + "\n"
                        + "    float dx = logistic(0.5, Y, 15) - logistic(0.5, mod(Y*2.2, 4.0), 15);\n"
                        + "\n"
                        + "    vec2 delta = vec2(ratio*dx * intensity, 0.0);\n"
                        + "    delta *= mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]));\n"
                        + "\n"
                        + "    return delta;\n"
                        + "}",
                "vec2 getMultiSine1(vec2 p, float k, mat3 invModelTransform) {\n"
                        + "    p *= 4.0;\n"
                        + "    vec2 delta = 0.3*k*vec2(\n"
                        + "        (1.0+sin(0.54*p.y)) * sin(4.0*sin(0.98*p.y)*p.y)\n"
                        + "        + (0.5+0.5*cos(1.54*p.y)) * cos(9.0*cos(3.75*p.y)*p.y)\n"
                        + "        + (0.25+0.25*cos(3.421*p.y)) * cos(18.0*cos(8.5*p.y)*p.y),\n"
                        + "        0.0);\n"
                        + "    delta *= mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]));\n"
                        + "    return 0.5*delta;\n"
                        + "}",
                "vec2 getMultiSine2(vec2 p, float k, mat3 invModelTransform) {\n"
                        + "    float z = fract(p.y*0.13123+565.444);\n"
                        + "    z = fract(z*z*412.55);\n"
                        + "    z = pow(abs(z*2.0-1.0), 4.0);\n"
                        + "    float y = p.y;\n"
                        + "    vec2 delta = z*k*vec2(\n"
                        + "        (1.0+sin(0.4*y)) * sin(4.0*sin(0.98*y)*y)\n"
                        + "        + (0.3+0.3*cos(1.54*y)) * cos(9.0*cos(3.75*y)*y),\n"
                        + "        0.0);\n"
                        + "    delta *= mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]));\n"
                        + "    return 0.5*delta;\n"
                        + "}",
                "float getRand(float x) {\n"
                        + "    return (2.0*fract((fract(x*123.237+10.4343)+23.773)*434.4438))-1.0;\n"
                        + "}",
                "float get2Rand(vec2 u) {\n"
                        + "    return (2.0*fract((fract(u.x*123.237+10.4343+u.y)+23.773+10.565*u.y-u.x)*434.4438))-1.0;\n"
                        + "}",
                "vec4 getRand4(vec4 v) {\n"
                        + "    return vec4(getRand(v.x), getRand(v.y), getRand(v.z), getRand(v.w));\n"
                        + "}",
                "vec2 getPerlin(vec2 p, float power, float k, mat3 invModelTransform) {\n"
                        + "    p *= 10.0;\n"
                        + "    float delta = 0.0;\n"
                        + "    float scale = 0.5;\n"
                        + "    for(int i=0; i<10; ++i) {\n"
                        + "        float p0 = floor(p.y);\n"
                        + "        float p1 = ceil(p.y);\n"
                        + "        float f = fract(p.y);\n"
                        + "        delta += mix(getRand(p0), getRand(p1), smoothstep(0.0, 1.0, f)) * scale;\n"
                        + "        scale *= 0.5;\n"
                        + "        p = p*2.0;\n"
                        + "    }\n"
                        + "    return mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]))\n"
                        + "        * vec2(delta * pow(clamp(abs(delta)*1.3, 0.0, 1.0), power-1.0) * k, 0.0);\n"
                        + "}",
                "vec2 getHighVariance(vec2 p, float threshold, float k, mat3 invModelTransform) {\n"
                        + "    p *= 10.0;\n"
                        + "    float Y = p.y;\n"
                        + "    float delta = 0.0;\n"
                        + "    float scale = 0.5;\n"
                        + "    for(int i=0; i<10; ++i) {\n"
                        + "        float p0 = floor(p.y);\n"
                        + "        float p1 = ceil(p.y);\n"
                        + "        float f = fract(p.y);\n"
                        + "        delta += mix(getRand(p0), getRand(p1), smoothstep(0.0, 1.0, f)) * scale;\n"
                        + "        scale *= 0.5;\n"
                        + "        p = p*2.0;\n"
                        + "    }\n"
                        + "    float l = smoothstep(threshold-0.2, threshold+0.2, delta);\n"
                        + "    delta = l* sin(Y*100.0);\n"
                        + "\n"
                        + "    return mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]))\n"
                        + "        * vec2(delta * k, 0.0);\n"
                        + "}",
                "vec2 getPerlinSine(vec2 p, float threshold, float k, mat3 invModelTransform) {\n"
                        + "    p *= 15.0;\n"
                        + "    float Y = p.y;\n"
                        + "    vec4 delta = vec4(0.0);\n"
                        + "    float scale = 0.5;\n"
                        + "    for(int i=0; i<10; ++i) {\n"
                        + "        float p0 = floor(p.y);\n"
                        + "        float p1 = ceil(p.y);\n"
                        + "        float f = fract(p.y);\n"
                        + "        delta += mix(getRand4(vec4(p0, p0+5.0, p0+50.0, p0+123.0)), getRand4(vec4(p1, p1+5.0, p1+50.0, p1+123.0)), smoothstep(0.0, 1.0, f)) * scale;\n"
                        + "        scale *= 0.5;\n"
                        + "        p = p*2.0;\n"
                        + "    }\n"
                        + "    //float d = delta * pow(clamp(0.0, 1.0, abs(delta)*1.3), power-1.0) * k;\n"
                        + "//    float A = smoothstep(-0.125, -1.0, delta.y);\n"
                        + "//    float B = smoothstep(0.25, 1.0, delta.w);\n"
                        + "    float A = smoothstep(-1.0+threshold, -1.0, delta.z*delta.y);\n"
                        + "    float B = smoothstep(1.0-threshold, 1.0, delta.w*delta.x);\n"
                        + "    float s = A*delta.x*sin(Y*(0.5+0.125*delta.y)) + B*delta.z*sin(Y*(6.0+2.0*delta.w));\n"
                        + "    //float s = A*delta.x*sin(Y*(0.5+0.125*delta.y)) + B*pow(clamp(0.0, 1.0, abs(delta.z)*1.3), power-1.0)*sin(Y*(6.0+2.0*delta.w));\n"
                        + "    return mat2(invModelTransform) / length(vec2(invModelTransform[0][0], invModelTransform[0][1]))\n"
                        + "        * vec2(s*k*10.0, 0.0);\n"
                        + "}",
                "vec2 getDelta(vec2 u, float intensity, float mode, float ratio, mat3 invModelTransform) {\n"
                        + "    float modeCount = 11.0;\n"
                        + "    float scaledMode = mode*0.1*(modeCount-1.0);\n"
                        + "    float fractMode = fract(scaledMode);\n"
                        + "    float lowMode = floor(scaledMode);\n"
                        + "    float highwMode = ceil(scaledMode);\n"
                        + "    if (lowMode==0.0) {\n"
                        + "        return mix(getLogistic(u, intensity, ratio, invModelTransform), getMultiSine2(u, intensity, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==1.0) {\n"
                        + "        return mix(getMultiSine2(u, intensity, invModelTransform), getLogisticCompensated(u, intensity, ratio, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==2.0) {\n"
                        + "        return mix(getLogisticCompensated(u, intensity, ratio, invModelTransform), getMultiSine1(u, intensity, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==3.0) {\n"
                        + "        return mix(getMultiSine1(u, intensity, invModelTransform), getPerlin(u, 1.0, intensity, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==4.0) {\n"
                        + "        return getPerlin(u, mix(1.0, 5.0, fractMode), intensity, invModelTransform);\n"
                        + "        //return mix(getPerlin(u, 1.0, intensity), getPerlin(u, 5.0, intensity), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==5.0) {\n"
                        + "        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "        return mix(getPerlin(u, 5.0, intensity, invModelTransform), getPerlin(u, 2.0, intensity*0.1, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "//    else if (lowMode==6.0) {\n"
                        + "//        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "//        return getPerlin(u, mix(2.0, 1.0, fractMode), mix(0.1, 1.0, fractMode)*intensity);\n"
                        + "//    }\n"
                        + "    else if (lowMode==6.0) {\n"
                        + "        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "        return mix(getPerlin(u, 2.0, intensity*0.1, invModelTransform), getPerlinSine(u, 1.0, intensity, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==7.0) {\n"
                        + "        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "        return getPerlinSine(u, mix(1.0, 5.0, fractMode), intensity*mix(1.0, 0.1, fractMode), invModelTransform);\n"
                        + "    }\n"
                        + "    else if (lowMode==8.0) {\n"
                        + "        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "        return mix(getPerlinSine(u, 5.0, intensity*0.1, invModelTransform), getHighVariance(u, -0.5, intensity, invModelTransform), fractMode);\n"
                        + "    }\n"
                        + "    else if (lowMode==9.0) {\n"
                        + "        //return getPerlin(u, mix(1.0, 5.0, fractMode), intensity);\n"
                        + "        return getHighVariance(u, mix(-0.5, 0.5, fractMode), intensity, invModelTransform);\n"
                        + "    }\n"
                        + "    else {\n"
                        + "        return getHighVariance(u, 0.5, intensity, invModelTransform);\n"
                        + "    }\n"
                        + "}"
        });
    }

    @Override
    public boolean isLocked() {
        return true;
    }


    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel model) {
        // The flow expression below calls the effect by this name.
        model.defineValue(this, "multi-shift");
        // A single flow named default is the only preset, built through a named map rather than a
        // variant list.
        return model.buildNamedExpression(MapUtils.mapOf(new Flow("default", "(multi-shift source1)"))
        );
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
}
