/*
 * Renders the source as a grid of kaleidoscope cells, with each cell's angles folded around its
 * center into mirrored wedges. The constructor declares the parameters, and createEffect registers
 * the expression name and builds preset variants from expression strings. getExtraInputs and
 * getShaderSource supply the GLSL that computes each pixel. One shared instance is exposed through
 * INSTANCE.
 */
package app.effect3;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import ranges.GridLine;
import billing.Availability;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class KaleidoscopeEffect extends GLImageProcedure implements EffectMaker {
    @NotNull
    public static final KaleidoscopeEffect INSTANCE = new KaleidoscopeEffect();

    public KaleidoscopeEffect() {
        // Blend is bounded to -1..1, which reaches every branch of the shader: values at or below
        // 0 give hard square cells with shading, and larger values soften the cells toward
        // circles. Spike count defaults to 8 and variability to 0.4.
        super(new Object[]{EffectParameters.imageSourceMapped.marked(), EffectParameters.spikeCountParam.withPosition(new GridLine(1, 20)).withDefault(8), ColumnLayout.bounded(-1.0d, 1.0d, EffectParameters.blendParam.withDefault(Double.valueOf(0.5d))), EffectParameters.randomSeedParam, EffectParameters.variabilityUnitParam.withDefault(Double.valueOf(0.4d)), EffectParameters.aspectRatioParam, EffectParameters.textureTransformArea, ColumnLayout.scaled(0.2d, EffectParameters.viewTransformParam)});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        // Registers the name that each variant expression below calls, before those expressions
        // are built.
        effectModel.defineValue(this, "random-kaleidoscope-grid");
        Variant[] variantArr = new Variant[4];
        // The presets differ only in keyword arguments. The shadowed one uses a negative blend,
        // which takes the shader's shaded hard-square branch.
        variantArr[0] = new Variant("default", "(random-kaleidoscope-grid source1)", false, true, false, false, 52);
        variantArr[1] = new Variant("small", "(random-kaleidoscope-grid source1 :spikeCount 4 :blend 0.25 :variability 0.2 :viewTransform (mat3-scale-uniform 0.1))", false, false, false, false, 60);
        variantArr[2] = new Variant("shadowed", "(random-kaleidoscope-grid source1 :spikeCount 8 :blend -0.5 :viewTransform (mat3-scale-rotate 0.3 0.7853981633974483))", false, false, true, false, 44);
        variantArr[3] = new Variant("large", "(random-kaleidoscope-grid source1 :spikeCount 6 :blend 0.2 :viewTransform (mat3-scale-rotate 0.4 0.52) :texTransform (mat3-scale-uniform 2.0))", false, false, false, false, 60);
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(variantArr));
    }

    @Override
    @NotNull
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    @NotNull
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    @NotNull
    public List getExtraInputs() {
        // Takes an angle already reduced into one wedge of width alpha and mirrors angles past the
        // half-wedge back, so neighbouring wedges show mirror images. With 8 spikes halfAlpha is
        // PI/8, about 0.393, so an angle of 0.5 becomes PI/4 - 0.5, about 0.285, placed at
        // distance d.
        return UiUtilsKt.listOf("vec2 reflct(float d, float sourceAngle, float alpha, float halfAlpha) {\n    if (sourceAngle > halfAlpha) sourceAngle = alpha-sourceAngle;\n    return d * vec2(cos(sourceAngle), sin(sourceAngle));\n}");
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // Visits the 3x3 cells around pos, each 2 units wide and centered on even coordinates, and
        // returns the weight-averaged color times lighting. Blend picks the weight: below 0.15 the
        // square edge is softened by blend; below 0.3 it mixes from square to circle, so blend 0.2
        // gives a factor of 0.33; above that it is a circle of radius 1.4 with softness rising
        // from 0.15 to 1.0, about 0.39 at blend 0.5. Every cell except id (0,0) gets a seeded
        // random rotation, scale and shift, each multiplied by variability.
        return "vec4 kaleidoscope(vec2 pos, vec2 outPos, int spikeCount, mat3 texTransform, float blend, float randomSeed, float variability) {\n    float totalWeight = 0.0;\n    vec4 totalCol = vec4(0.0);\n    vec2 totalCoord = vec2(0.0);\n    vec4 lightestCol = vec4(0.0, 0.0, 0.0, 1.0);\n    float lightestVal = 0.0;\n    float lighting = 1.0;\n    \n    float N = 1.0;\n    for(float j=-N; j<=N; ++j) {\n        for(float i=-N; i<=N; ++i) {\n\n            vec2 u = pos;\n            vec2 id = floor((u+1.0)/2.0) + vec2(i, j);\n            vec2 center = id*2.0;// + variability*vec2(rnd3.y, rnd2.y)*3.5;\n            u = u-center;\n\n            float d = length(u);\n            float weight;\n            if (blend<=0.0) {\n                weight = max(abs(u.x), abs(u.y))<=1.0 ? 1.0 : 0.0;\n                vec2 borderDist = u - vec2(-1.);\n                vec2 lightFactor = smoothstep(0.0, 1.4, borderDist);\n                float lightStrength = lightFactor.x * lightFactor.y;\n                if (i==0. && j==0.) lighting = mix(1.0, lightStrength, -blend);// + blend * (1.0-lightStrength);\n                /*if (i==0. && j==0.) {\n                    if (mod(id.x+id.y, 2.)==0.) return vec4(lightStrength, lightStrength, lightStrength, 1.0);\n                    return vec4(lighting, lighting, lighting, 1.0);\n                }*/\n            }\n            else if (blend<0.15) {\n                weight = smoothstep(1.0+blend, 1.0-blend, max(abs(u.x), abs(u.y)));\n            }\n            else if (blend<0.3) {\n//                float squareWeight = smoothstep(1.0+u_Blend*0.01, 1.0-u_Blend*0.01, max(abs(u.x), abs(u.y)));\n//                float circleWeight = smoothstep(1.4+u_Blend*0.01, 1.4-u_Blend*0.01, d);\n                float squareWeight = smoothstep(1.0+0.15, 1.0-0.15, max(abs(u.x), abs(u.y)));\n                float circleWeight = smoothstep(1.4+0.15, 1.4-0.15, d);\n                weight = mix(squareWeight, circleWeight, (blend-0.15)/0.15);\n            }\n            else {\n                float b = mix(0.15, 1.0, (blend-0.3)/0.7);\n                weight = smoothstep(1.4+b, 1.4-b, d);\n            }\n\n            if (weight>0.0) {\n                float sourceAngle = 0.0;\n\n                float halfAlpha = 0.0;\n                float alpha = 0.0;\n                if (d > 0.0) {\n                    float ang = atan(u.y, u.x);\n                    if (ang<0.0) ang += PI2;\n\n                    halfAlpha = PI/float(spikeCount);\n                    alpha = halfAlpha * 2.0;\n                    sourceAngle = mod(ang, alpha);\n                }\n\n                vec2 coord = reflct(d, sourceAngle, alpha, halfAlpha);\n                float angle = 0.0;\n                float scale = 1.0;\n                vec2 t = vec2(0.0, 0.0);\n\n                if (id.x!=0.0 || id.y!=0.0) {\n                    vec2 rnd = rand2relSeeded(id, randomSeed);\n                    angle = variability*rnd.x*PI*2.0;\n                    scale = variability*rnd.y*0.2+1.0;\n                    t = variability*rnd*2.0;\n                    //tr = mat3(scale*cos(angle), scale*sin(angle), 0.0, -scale*sin(angle), scale*cos(angle), 0.0, t.x, t.y, 1.0); // this approach crashes on some devices such as Nexus 7\n                }\n                vec2 tc = tf(inverse(texTransform), coord);\n                vec2 tcc = vec2(scale*(cos(angle)*tc.x+sin(angle)*tc.y)+t.x, scale*(-sin(angle)*tc.x+cos(angle)*tc.y)+t.y);\n                vec4 col = __source__(tcc);\n                \n\n                totalCol += weight*col;\n                totalWeight += weight;\n            }\n        }\n    }\n\n    return (totalCol/totalWeight) * vec4(vec3(lighting), 1.);\n}            ";
    }

    @NotNull
    public final ProxyEffect getOptions() {
        // Returns a proxy of this effect carrying Pro availability.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
