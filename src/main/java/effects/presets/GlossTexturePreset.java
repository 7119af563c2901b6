/*
 * Builds an image effect called gloss-texture, a preset of height-map lighting, and returns one
 * instance of it. createEffect passes the multi-line lambda text through e_2.i1, submits it under
 * the name, and then creates the calling expression with grey colours. The colour map read into a
 * local is never passed on. The other overrides report a Free tier and a locked flag of true, and
 * they pass applying and naming to ComposeHelpersKt.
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

public final class GlossTexturePreset implements EffectMaker {
    public static final GlossTexturePreset INSTANCE = new GlossTexturePreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        Map colors = ColorPalette.colorsByName;
        // Four params inherit from height-map. All but source carry :groups (main). Intensity 0.2,
        // smoothen 0.005, specular 20.0 and normalSmoothing 0.3 are fixed. The view transform is a
        // uniform scale of about 1.0158 with no rotation.
        model.submitCommand("gloss-texture", e_2.i1("\n            (lambda (\n                (name gloss-texture)\n                (type #<image>)\n                (param source :inherit (height-map source))\n                (param sourceColor :inherit (height-map sourceColor) :groups (main))\n                (param ambientColor :inherit (height-map ambientColor) :groups (main))\n                (param lightSourceTransform :inherit (height-map lightSourceTransform) :groups (main))\n                ) \n                (height-map  \n                    :source source \n                    :intensity 0.2 \n                    :smoothen 0.005 \n                    :sourceColor sourceColor \n                    :ambientColor ambientColor \n                    :specular 20.0 \n                    :normalSmoothing 0.3 \n                    :viewTransform (mat3  :x (vec3  :x 1.0158257 :y 0.0 :z 0.0) :y (vec3  :x -0.0 :y 1.0158257 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) \n                    :lightSourceTransform lightSourceTransform\n                ) )\n            "));
        // The colours use positional rgba: the source colour is a light grey of 0.75 and the
        // ambient colour a mid grey of 0.5, both opaque. The light source transform is not given
        // here.
        return model.createNamedEffect("(gloss-texture :source source1 :sourceColor (rgba 0.75 0.75 0.75 1.0) :ambientColor (rgba 0.5 0.5 0.5 1.0))");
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
