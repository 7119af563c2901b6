/*
 * Builds a GLSL directional-light effect that casts one or more angular beams from a point left of
 * the image and adds their blended color onto the source. The constructor supplies the parameter
 * list with its defaults. createEffect binds this procedure to the name "directional-light" in the
 * edit session and returns an effect whose code calls that name on source1. getShaderSource
 * supplies the per-pixel function, and getExtraInputs supplies the alphaBlend helper that it
 * calls.
 */
package app.effects3;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import billing.Availability;
import app.ui2.EffectMakerDefaults;
import app.imagefx.ui.UiUtilsKt;

public final class DirectionalLightEffect extends GLImageProcedure implements EffectMaker {

    /**
     * Shared instance, although the public constructor still allows more to be made.
     */
    public static final DirectionalLightEffect INSTANCE = new DirectionalLightEffect();

    public DirectionalLightEffect() {
        // With variability at its default of 0, the shader draws a single beam. lightAngle is
        // compared with angles from atan, so it is the full beam width in radians.
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityParam.withValueOf(0.5),
                EffectParameters.colorParam.withValueOf(DefaultShape.DEFAULT_COLOR),
                EffectParameters.colorVariabilityParam.withValueOf(0.0),
                EffectParameters.variabilityParam.withValueOf(0.0),
                EffectParameters.lightAngleParam.withValueOf(0.5),
                EffectParameters.blurParam.withValueOf(0.2),
                EffectParameters.modelTransformParam
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        // The name defined here is the one that the expression string on the next line calls.
        model.defineValue(this, "directional-light");
        return model.createCodeEffect("(directional-light source1)");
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

    @Override
    public List<String> getExtraInputs() {
        // alphaBlend weights the two colors by their alphas and combines the alphas as
        // 1-(1-a)(1-b). When both alphas are zero it returns a. Example: a with alpha 0 and b with
        // alpha 0.5 give k1 0 and k2 1, so the result is b with alpha 0.5.
        return UiUtilsKt.singletonListOf("vec4 alphaBlend(vec4 a, vec4 b) {\n    float sumA = a.a + b.a;\n    if (sumA==0.0) return a;\n    float k1 = a.a/sumA;\n    float k2 = b.a/sumA;\n    vec4 outc = k1*a + k2*b;\n    outc.a = 1.0 - (1.0-a.a) * (1.0-b.a);\n    return outc;\n}");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The light sits at (-(1+width/height), 0) in inverse-transformed space, and a pixel is
        // lit when its angle from the light, wrapped into (-PI, PI], falls inside a sub-beam.
        // There are N = 1+ceil(variability*5) sub-beams sharing lightAngle, so variability 0.5
        // gives N = 4. With N = 1 the beam is centred on the x axis. Blur fades alpha linearly
        // across the outer blur fraction of each half-beam, and alpha ends up as intensity*kk. Lit
        // pixels return inc + col*col.a with alpha 1, and other pixels keep the source.
        return "vec4 directionalLight(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float lightAngle, float blur, vec4 color, float variability, float colorVariability, mat3 modelTransform) {                   \n    vec4 inc = __source__(uv);\n\n    vec2 t = tf(inverse(modelTransform), uv);\n\n    float lightDistance = 1.0 + sourceDim.x/sourceDim.y; // XXX parameterize\n    float angleSize = lightAngle;\n\n    vec4 baseColor = color;\n\n\n    float lightX = -lightDistance;\n    float lightY = 0.0;\n    vec2 light = vec2(lightX, lightY);\n    float d = length(light);\n\n    float dx = t.x-lightX;\n    float dy = t.y-lightY;\n    vec2 delta = vec2(dx, dy);\n\n    vec4 col = vec4(0.);\n    bool inLight = false;\n\n    float angle = atan(delta.y, delta.x);\n\n    int N = 1 + int(ceil(variability*5.));\n    for(int i = 0; i < N; ++i) {\n        float subAngleSize = angleSize/float(N);\n        float subPhase = - angleSize/2.0 + subAngleSize/2.0 + subAngleSize*float(i);\n\n        // perturbate\n        vec2 var = rand2(vec2(float(N), float(i)));\n        subPhase += subAngleSize * var.y*variability;\n        float sizeVar = var.x<0.0 ? 1.0 + var.x*variability*0.5 : 1.0 + var.x*variability;\n        subAngleSize *= sizeVar;\n        float subIntensity = intensity*100.;\n\n        float deltaAngle = angle-subPhase;\n        if (deltaAngle < -PI) deltaAngle += 2.0*PI;\n        else if (deltaAngle > PI) deltaAngle -= 2.0*PI;\n\n        if (deltaAngle > -subAngleSize/2.0 && deltaAngle <= subAngleSize/2.0) {\n            inLight = true;\n            vec4 newColor = baseColor;\n            float kk = 1.0;\n            if (blur > 0.0) {\n                float distFromBorder = (subAngleSize/2.0 - abs(deltaAngle)) / subAngleSize * 2.0;\n                float blurDist = blur;\n                if (distFromBorder < blurDist) {\n                    kk = distFromBorder/blurDist;\n                }\n            }\n            if (colorVariability > 0.0) {\n                vec4 hsl = rgbToHsl(color);\n                hsl[0] = hsl[0] + var.y*colorVariability;\n                newColor = hslToRgb(hsl);\n            }\n            newColor.a = subIntensity*0.01 * kk;\n            col = alphaBlend(col, newColor);\n        }\n    }\n\n\n    if (inLight) {\n        vec4 outc = inc + col*col.a;\n        outc.a = 1.0;\n        return outc;\n    }\n    else {\n        return inc;\n    }\n}            ";
    }
}
