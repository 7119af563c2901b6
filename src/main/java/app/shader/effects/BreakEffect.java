/*
 * Abstract image procedure whose GLSL function moves pixels that fall inside "broken" bands of the
 * image and can warp them near the band edges. A subclass only supplies the GLSL block that sets
 * dist and maxDist. getShaderSource splices that block into a fixed template, which runs
 * perturbation, then the distance block, then displacement, damping and distortion, and finally
 * samples the source. functionName is used as the GLSL function name, so each subclass emits its
 * own function.
 */
package app.shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.iap.IapDefaults;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import billing.Availability;
import strings.ExpressionParser;

import java.util.List;

public abstract class BreakEffect extends GLImageProcedure implements EffectMaker {
    public final String functionName;
    public BreakEffect(String functionName) {
        // The parameter list goes through IapDefaults.DEFAULT_TRANSFORMER before reaching the
        // superclass. Dampening starts at 0, which turns damping off in the shader. The displace
        // transform starts with translation (0, 2) and count 20, and the model transform uses
        // factor 0.1.
        super((List) IapDefaults.DEFAULT_TRANSFORMER.evaluate(
                UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.imageSourceMapped.withFixedSize(),
                        EffectParameters.dampeningTemplateParam.withValueOf(0.0),
                        EffectParameters.distortionTemplateParam,
                        EffectParameters.perturbationParam.withReplacedTags("random"),
                        EffectParameters.variabilityUnitParam.withReplacedTags("random"),
                        EffectParameters.randomSeedParam.withReplacedTags("random"),
                        ColumnLayout.withFactor(0.1, EffectParameters.modelTransformParam),
                        EffectParameters.displaceTransformParam.withTranslation(0.0, 2.0).withCount(20)
                })
        ));

        // Assigned after super returns, so nothing in the superclass constructor can see it set.
        this.functionName = functionName;
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Pixels with dist < 0 are shifted by inverse(displaceTransform) applied to uv minus uv.
        // Pixels with dist >= 0 keep their place unless distortion applies. For dampening d > 0,
        // smoothstep(1.5d, 0.75d, length(outPos)) is 1 within 0.75d of the output origin, which
        // cancels the shift, and 0 beyond 1.5d. A negative d reverses this. With d = 2 and length
        // 1, damp is 1 and there is no shift. The distortion push is dp =
        // distortion*2*(1-r)/(0.5+r), which equals 4*distortion at r = 0 and falls to 0 at r = 1.
        // For example, distortion 0.1 and r = 0.5 give 0.1.
        return ExpressionParser.dedent("\n" +
                "        vec4 " + functionName + "(vec2 uv, vec2 outPos, float dampening, float perturbation, float distortion, float variability, float randomSeed, mat3 modelTransform, mat3 displaceTransform) {\n" +
                "            mat3 inverseModelTransform = inverse(modelTransform);\n" +
                "            vec2 u = uv;\n" +
                "            vec2 t = tf(inverseModelTransform, uv);\n" +
                "\n" +
                "            if (perturbation > 0.0) {\n" +
                "                t += sineSurfaceRand2Seeded(t*(1.0+perturbation*1.00), randomSeed) * 2.5*perturbation;\n" +
                "            }        \n" +
                "            \n" +
                "            float dist, maxDist;\n" +
                "            " + getDistanceFunction() + "\n" +
                "            \n" +
                "            vec2 delta = dist<0.0 ? tf(inverse(displaceTransform), uv)-uv: vec2(0.); //(rand2(vec2(minIndex+1.0, minIndex))-vec2(0.5, 0.5)) * intensity*2.0;\n" +
                "            float damp = dampening==0.0 ? 0.0 : (dampening>=0.0 ? smoothstep(dampening*1.5, dampening*0.75, length(outPos)) : smoothstep(-dampening*0.75, -dampening*1.5, length(outPos)));\n" +
                "            vec2 newPos = uv + mix(delta, vec2(0.0), damp);\n" +
                "        \n" +
                "            if (distortion > 0.0 && dist < 0.0) {\n" +
                "                vec2 grad = normalize(vec2(dFdx(dist)/dFdx(uv.x), dFdy(dist)/dFdy(uv.y)));\n" +
                "                float r = -dist/maxDist;\n" +
                "                float dp = distortion*2.0 * (1.0-r)/(0.5+r);\n" +
                "                newPos += dp * grad;\n" +
                "            }\n" +
                "            else if (distortion < 0.0 && dist >0.0) {\n" +
                "                vec2 grad = normalize(vec2(dFdx(dist)/dFdx(uv.x), dFdy(dist)/dFdy(uv.y)));\n" +
                "                float r = dist/maxDist;\n" +
                "                float dp = -distortion*2.0 * (1.0-r)/(0.5+r);\n" +
                "                newPos += dp * grad;\n" +
                "            }\n" +
                "        \n" +
                "//            bool distorted = false;\n" +
                "//            if (d2min > 0.0 && distortion > 0.0 && pixelation!=1.0) {\n" +
                "//                    vec2 dd = t - minCenter;\n" +
                "//                    distorted = true;\n" +
                "//                    float k = clamp(sqrt(d2min), 0.0, 1.0) / sqrt(d2min2);\n" +
                "//                    float r = 1.0-k;\n" +
                "//                    float dp = distortion*2.0 * (1.0-r)/(0.5+r);\n" +
                "//                    newPos += dd * dp;\n" +
                "//            }\n" +
                "        \n" +
                "            vec4 outColor = __source__(newPos);\n" +
                "        \n" +
                "            return outColor;\n" +
                "        }\n" +
                "        ");
    }

    // GLSL block that sets dist and maxDist from the transformed position t.
    public abstract String getDistanceFunction();

    /**
     * Returns true unconditionally for every break effect.
     */
    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        // The display name comes from the runtime class, so each subclass reports its own name.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        // The price tier reported here is Free, while getTier below attaches a Pro license.
        return Availability.Free;
    }

    public ProxyEffect getTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public void applyEffect(Effect effect, EditSession drawInfo) {
        // Delegates entirely to the shared effect handler.
        ComposeHelpersKt.handleEffect(effect, drawInfo);
    }
}
