/*
 * Narrows or widens an image horizontally in model space by an amount that varies with the
 * vertical coordinate. The effect is strongest on the centre row and fades to none at u.y = ±1.
 * The constructor, the GLSL function and the "slim" presets follow the same pattern as the other
 * effects here.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;

import java.util.LinkedHashMap;

import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.range;
import static app.compose.ColumnLayout.scaled;
import static app.compose.ColumnLayout.limit;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.imageSources;

public final class SlimEffect extends GLImageProcedure implements EffectMaker {

    public static final SlimEffect instance = new SlimEffect();

    public SlimEffect() {
        super(
                imageSources.primary(),
                limit(-1e10, 1e10, range(-10.0, 10.0, intensityParam.withDefault(0.5).withMode(expr.ReversedMode.INSTANCE))),
                scaled(0.75, modelTransformParam)
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Dividing by ratio and then multiplying by it cancels, so x2 is |u.x| * 0.5 / xs. With
        // the default intensity 0.5, xMin is 0.25, so on the centre row x2 = 2|u.x|, which
        // squeezes the image. The "enlarge" preset's -10 gives xMin 5.5 and x2 of about 0.09|u.x|.
        // Intensity 1 makes xs zero on the centre row, and that row returns transparent black.
        return "vec4 slim(vec2 pos, vec2 outPos, mat3 modelTransform, float intensity, vec2 sourceDim) {\n        vec2 u = (inverse(modelTransform) * vec3(pos, 1.0)).xy;\n        float ratio = sourceDim.x / sourceDim.y;\n        float xMin = 0.5 - intensity*0.5;\n        float xs = xMin + u.y*u.y*(0.5-xMin);\n        if (xs == 0.0) return vec4(0.0);\n    \n        float s = sign(u.x);\n        float absX = abs(u.x)/ratio;\n        float x2 = ratio*absX*0.5/xs; //ratio*(absX <= xs ? absX*0.5/xs : (0.5+(absX-xs)*0.5/(1.0-xs)));\n        u.x = s*x2;\n        u = tf(modelTransform, u);\n        \n        return __source__(u);\n    }";
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        // Registered first so that the preset expressions can call slim by name.
        model.defineValue(this, "slim");
        new LinkedHashMap<String, String>();
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
                new Variant("default", "(slim source1)",
                        false, true, false, false),
                new Variant("enlarge", "(slim source1 :intensity -10.0)"),
                new Variant("preview", "(slim (smooth-hatch))",
                        false, false, false, true)
        ));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
