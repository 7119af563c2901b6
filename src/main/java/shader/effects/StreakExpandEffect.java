/*
 * Registers a GPU effect that stretches one row of the input across a band and shifts the rest of
 * the image outward to make room. createEffect exposes it as streak-expand over source1. The
 * shader moves each pixel into the inverse model-transform frame, remaps its y there and maps the
 * result back before sampling the source.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import expr.UnspecifiedValue;
import billing.Availability;
import ui2.GlobalUtilsKt;

public final class StreakExpandEffect extends GLImageProcedure implements EffectMaker {
    public static final StreakExpandEffect INSTANCE = new StreakExpandEffect();

    public StreakExpandEffect() {
        // The default transform is a uniform 0.05 scale, so |u.y| <= 1 covers only |uv.y| <= 0.05,
        // a thin strip of the image.
        super(EffectParameters.imageSources, EffectParameters.modelTransformParam.withDefault(GlobalUtilsKt.uniformScaleMatrix(0.05f)).withClipped(true),
            EffectParameters.aspectRatioMapped.withDefault(UnspecifiedValue.INSTANCE));
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "streak-expand");
        return model.createCodeEffect("(streak-expand source1)");
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getShaderSource(Environment2 expr) {
        // Inside |u.y| <= 1, y collapses to 0, which repeats the centre row. Beyond that, y moves
        // one unit toward the centre, so a u.y of 2.5 samples 1.5.
        return "vec4 streakExpand(vec2 uv, vec2 outPos, mat3 modelTransform) {\n" +
               "    mat3 inverseModelTransform = inverse(modelTransform);\n" +
               "    vec2 u = tf(inverseModelTransform, uv);\n" +
               "    u.y -= sign(u.y)*min(1.0, abs(u.y));\n" +
               "    vec2 w = tf(modelTransform, u);\n" +
               "    \n" +
               "    return __source__(w);\n" +
               "}            ";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }
}
