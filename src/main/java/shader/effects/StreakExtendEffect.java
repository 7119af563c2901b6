/*
 * Registers a GPU effect that repeats a strip of the input upward inside a vertical column, with
 * optional darkening beside the column. createEffect exposes it as streak-extend over source1. The
 * shader works in the inverse model-transform frame, where the column is |u.x| < 1, and it changes
 * only pixels with u.y > 0. Every other pixel keeps the source colour at uv.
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

public final class StreakExtendEffect extends GLImageProcedure implements EffectMaker {
    public static final StreakExtendEffect INSTANCE = new StreakExtendEffect();

    public StreakExtendEffect() {
        // shadows defaults to 0, which keeps the shading branch off; the default transform is a
        // uniform 0.2 scale.
        super(
            EffectParameters.imageSources,
            EffectParameters.shadowsParam.withDefault(Double.valueOf(0.0)),
            EffectParameters.lengthParam,
            EffectParameters.modelTransformParam.withDefault(GlobalUtilsKt.uniformScaleMatrix(0.2f)).withClipped(true),
            EffectParameters.aspectRatioMapped.withDefault(UnspecifiedValue.INSTANCE)
        );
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
        model.defineValue(this, "streak-extend");
        return model.createCodeEffect("(streak-extend source1)");
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getShaderSource(Environment2 expr) {
        // scale is the length of the inverse transform's first column, which turns len into a
        // repeat period step in u units. mod folds u.y into [0, step), and a len of 0 pins u.y to
        // row 0 instead of taking mod by zero. Beside the column, lightness = 1 -
        // clamp(shadows*0.25 - dx, 0, 1)/0.25. With shadows 1 and dx 0 it is 0, and it climbs to 1
        // at dx 0.25. Below dy 1 the added term enlarges dx, so the shade thins out toward the
        // base.
        return "vec4 streakExpand(vec2 uv, vec2 outPos, float len, float shadows, mat3 modelTransform) {\n" +
               "    mat3 inverseModelTransform = inverse(modelTransform);\n" +
               "    vec2 u = tf(inverseModelTransform, uv);\n" +
               "\n" +
               "    float lightness = 1.0;\n" +
               "    vec4 col = __source__(uv);\n" +
               "    vec4 outColor = col;\n" +
               "    if (u.y>0.0) {\n" +
               "        float scale = length(inverseModelTransform[0].xy);\n" +
               "        if (abs(u.x)<1.0) {\n" +
               "            float step = scale*len;\n" +
               "            u.y = len==0.0? 0.0 : mod(u.y /*+ step*0.5*/, step);\n" +
               "            vec2 p = tf(modelTransform, u);\n" +
               "            outColor = __source__(p);\n" +
               "        }\n" +
               "        else if (shadows>0.0) {\n" +
               "            float dx = (abs(u.x)-1.0) / scale;\n" +
               "            float dy = abs(u.y) / scale;\n" +
               "            float maxDx = 0.25;\n" +
               "            float maxDy = 1.0;\n" +
               "//            if (dy<maxD) dx *= dy/maxD; //extends shadow horizontally\n" +
               "            if (dy<maxDy) dx += (maxDy-dy)/maxDy*shadows*maxDx;\n" +
               "            lightness = 1.0 - clamp(shadows*maxDx-dx, 0.0, 1.0)/maxDx;\n" +
               "            if (lightness>1.0) lightness=1.0;\n" +
               "            outColor = col*vec4(lightness, lightness, lightness, 1.0);\n" +
               "        }\n" +
               "    }\n" +
               "    return outColor;\n" +
               "}            ";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }
}
