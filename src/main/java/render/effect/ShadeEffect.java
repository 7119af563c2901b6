/*
 * Relights the source as a height field built from its luma, lit by a movable point light with a
 * specular highlight and a final gamma adjustment. The constructor's lightSourceTransform supplies
 * the light position, and createEffect registers the shade function and builds (shade source1).
 */
package render.effect;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.ui2.ComposeHelpersKt;
import app.compose.ColumnLayoutKt;
import linalg.FloatRect;
import linalg.Mat4;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import org.jetbrains.annotations.NotNull;

public final class ShadeEffect extends GLImageProcedure implements EffectMaker {
    public static final ShadeEffect instance = new ShadeEffect();

    public ShadeEffect() {
        // Height defaults to 10 and intensity to 0.1; the light transform is unclipped and equals
        // identity except for a -10 entry in its fourth FloatRect.
        super(
                EffectParameters.imageSources,
                EffectParameters.templateOffsetScaledWide.withName("height").withValueOf(10.0),
                ColumnLayoutKt.withLimits(-1e6, 1e6, ColumnLayoutKt.withSliderRange(-1.0, 1.0, EffectParameters.intensityUnit)).withValueOf(0.1),
                EffectParameters.specularParam,
                EffectParameters.deltaParam.withValueOf(0.01).withUnitScale().withGroup("fine tune"),
                EffectParameters.gammaParam.withGroup("fine tune"),
                EffectParameters.transformTemplateParam.withName("lightSourceTransform").withClipped(false).withValueOf(
                        new Mat4(
                                new FloatRect(1f, 0f, 0f, 0f),
                                new FloatRect(0f, 1f, 0f, 0f),
                                new FloatRect(0f, 0f, 1f, 0f),
                                new FloatRect(0f, 0f, -10f, 1f)
                        ))
        );
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // The slope uses the screen-space derivatives dFdx and dFdy of luma, divided by pixel, the
        // size of one source pixel when the image height spans 2 units: a 1000-pixel-tall source
        // gives 0.002. The light position is the translation part of lightSourceTransform, found
        // by transforming the origin. k is (0.1+illum*intensity)/(0.1+intensity), so full
        // illumination keeps the colour, and with the default intensity 0.1 an illum of 0 halves
        // it. Specular light is added after shading and before gamma.
        return "            vec4 shade(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, float height, float specular, float delta, float gamma, mat4 lightSourceTransform) {\n                vec2 step = vec2(delta, 0.);\n            \n                vec2 uv = pos;\n                vec4 col = __source__(uv);\n                float h = luma(col.rgb);\n//                vec2 grad = vec2(\n//                    h - luma(__source__(uv-step).rgb) ,\n//                    h - luma(__source__(uv-step.yx).rgb) ) / delta;\n                \n//                vec2 grad = vec2(dFdx(h), dFdy(h)) / delta;\n    \n                float pixel = 2.0/sourceDim.y;\n                vec2 grad = vec2(dFdx(h), dFdy(h)) / pixel;\n                \n                vec3 normal = normalize(vec3(height*grad, 1.0));\n                vec3 lightPos = (lightSourceTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;\n//                vec3 lightDir = normalize(vec3(1., 1., 1.));\n                vec3 lightDir = normalize(vec3(uv, 0.) - lightPos);\n                float illum = dot(normal, lightDir);\n                \n                vec3 reflectedLightDir = reflect(-lightDir, normal);\n//                float spec = pow(max(0.0, reflectedLightDir.z), 5.0);\n                float spec = pow(max(0.0, dot(reflectedLightDir, normalize(vec3(-uv, 0.5/height)))), 5.0);\n                                \n                float k = (0.1 + illum*intensity) / (0.1+intensity);\n                return adjustGamma(vec4(col.rgb*k + spec*specular, col.a), gamma);\n            }            ";
    }

    @NotNull
    @Override
    public Effect createEffect(@NotNull EditSession model) {
        // Registers this maker under the name shade so the expression below can call it.
        model.defineValue(this, "shade");
        return model.createCodeEffect("(shade source1)");
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

}
