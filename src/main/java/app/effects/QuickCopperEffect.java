/*
 * Defines the quickcopper procedure. It reads a pixel's colour from the first source, turns two of
 * its channels into a position, and samples the second source there, or the first source if no
 * second one is given. getExtraInputs provides the reduce3_2 helper that the shader calls.
 * createEffect registers the name and returns a single code effect rather than a variant list.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import billing.Availability;

import java.util.List;

public final class QuickCopperEffect extends GLImageProcedure implements EffectMaker {

    public static final QuickCopperEffect INSTANCE = new QuickCopperEffect();

    public QuickCopperEffect() {
        super(EffectParameters.source1Mapped.withFixedSize(),
                EffectParameters.source2Mapped.withType(OptionalValueSignatureAlt.DEFAULT).withValueOf(UnspecifiedValue.instance),
                EffectParameters.balanceParam,
                EffectParameters.modelTransformParam);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "quickcopper");
        String variantPreview = "(quickcopper source1 source1)";
        // Both source slots are filled with source1, so the shader's second-source branch is the
        // one taken.
        return model.createCodeEffect(variantPreview);
    }

    @Override public List getExtraInputs() {
        // reduce3_2 cycles through channel pairs as k goes from 0 to 1: (r, g) at 0, (g, b) at
        // 1/3, (b, r) at 2/3 and back to (r, g) at 1, blending linearly in between. Example: k =
        // 1/6 gives kk = 0.5 and (mix(r, g, 0.5), mix(g, b, 0.5)).
        return h6.a_2.E0("vec2 reduce3_2(vec3 v, float k) {\n" +
                        "    float a = 1.0/3.0;\n" +
                        "    float b = 2.0/3.0;\n" +
                        "    if (k<a) {\n" +
                        "        float kk = k * 3.0;\n" +
                        "        return vec2(mix(v.x, v.y, kk), mix(v.y, v.z, kk));\n" +
                        "    }\n" +
                        "    else if (k<b) {\n" +
                        "        float kk = (k-a) * 3.0;\n" +
                        "        return vec2(mix(v.y, v.z, kk), mix(v.z, v.x, kk));\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        float kk = (k-b) * 3.0;\n" +
                        "        return vec2(mix(v.z, v.x, kk), mix(v.x, v.y, kk));\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The chosen pair is taken from 0..1 to -1..1 by subtracting 0.5 and doubling, then mapped
        // through the inverse model transform and used as the sample position. Example: channels
        // 0.75 and 0.25 give (0.5, -0.5). Balance is passed as k.
        return "vec4 quickcopper(vec2 pos, vec2 outPos, float balance, int source2_specified, mat3 modelTransform) {\n"
        + "    //vec4 col = source2_specified==0 ? __source1__(pos) : __source2__(pos);\n"
        + "    vec4 col = __source1__(pos);\n"
        + "    vec2 uv = (reduce3_2(col.rgb, balance)-.5) * 2.;\n"
        + "    return source2_specified==0 ? __source1__(tf(inverse(modelTransform), uv)) : __source2__(tf(inverse(modelTransform), uv));\n"
        + "}            ";
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    public ProxyEffect getTier() {
        // Wraps this maker in a ProxyEffect that carries the Pro availability.
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public void applyEffect(Effect self, EditSession model) {
        // Application is handed entirely to EffectMakerDefaults.
        EffectMakerDefaults.handleEffect(self, model);
    }

}
