/*
 * Builds an image effect called layered-lines, a preset of the wireframe effect, and returns one
 * instance of it. createEffect passes the lambda text through e_2.i1, submits it under the name,
 * and then creates the calling expression with set intensity, rezolution and view scale. The
 * colour map read into a local is never passed on. The other overrides report a Free tier and a
 * locked flag of true, and they pass applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import expr.ColorPalette;
import java.util.Map;
import n6.b_2;
import billing.Availability;
import q6.e_2;
import app.ui2.ComposeHelpersKt;

public final class LayeredLinesPreset implements EffectMaker {
    public static final LayeredLinesPreset INSTANCE = new LayeredLinesPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        Map colors = ColorPalette.colorsByName;
        // Opaque black lines are drawn on an opaque white background at thickness 0.0037. The 4x4
        // model transform is fixed: its upper rows hold a small scale of about 0.13 with a slight
        // tilt, and its last row holds a z offset of -1.0. The parameter name rezolution must
        // match wireframe's spelling for :inherit to refer to it.
        model.submitCommand("layered-lines", e_2.i1("\n            (lambda (\n                (name layered-lines)\n                (type #<image>)\n                (param source :inherit (wireframe source)) \n                (param intensity :inherit (wireframe intensity) :groups (main)) \n                (param rezolution :inherit (wireframe rezolution) :groups (main)) \n                (param viewTransform :inherit (wireframe viewTransform) :groups (main))\n                )                \n                (wireframe  :source source :intensity intensity :rezolution rezolution :thickness 0.0037 :colorLines (rgba  :x 0.0 :y 0.0 :z 0.0 :w 1.0) :colorBkg (rgba  :x 1.0 :y 1.0 :z 1.0 :w 1.0) :viewTransform viewTransform :model3DTransform (mat4  :x (vec4  :x 0.12906612 :y 0.0 :z -0.0021794478 :w 0.0) :y (vec4  :x 6.361459E-4 :y 0.12346338000000001 :z 0.03767233300000001 :w 0.0) :z (vec4  :x 0.002084541000000001 :y -0.037677705000000006 :z 0.12344579000000001 :w 0.0) :w (vec4  :x 0.0 :y 0.0 :z -1.0 :w 1.0)))) \n        "));
        // Intensity 12.0 and rezolution 120 are set here. The view transform is a uniform scale of
        // 8.53959 on x and y, with no translation.
        return model.createNamedEffect("(layered-lines :source source1 :intensity 12.0 :rezolution 120 :viewTransform (mat3 (vec3 8.53959 -0.0 0.0 ) (vec3 0.0 8.53959 -0.0 ) (vec3 0.0 0.0 1.0 )))");
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }
}
