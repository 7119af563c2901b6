/*
 * Registers a tokamak lambda wrapping a single torus-map node and returns an instance bound to
 * source1. The definition must be submitted first, because the instance expression calls tokamak
 * by name. The remaining overrides report the class-derived name, the Free tier and a locked flag,
 * and delegate application to a shared helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class TokamakPreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final TokamakPreset INSTANCE = new TokamakPreset();

    @Override
    public Effect createEffect(EditSession model) {
        // Exposes source, radius and texTransform. Blend, fog colour (black at alpha 0.268),
        // aspect ratio 0.8 and the whole mat4 model3DTransform are literals, so the 3D placement
        // cannot be changed through a parameter.
        String code = "(lambda (\n    (name tokamak)\n    (type #<image>)\n(param source :inherit (torus-map source))\n(param radius :inherit (torus-map radius))\n(param texTransform :inherit (torus-map texTransform))\n)\n(torus-map  :source source :radius radius :blend 0.22066819411057695 :colorFog (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.2680971) :aspectRatio 0.8 :texTransform texTransform :model3DTransform (mat4  :x (vec4  :x 0.45585760000000003 :y 0.0 :z 1.3509393 :w 0.0) :y (vec4  :x -1.2792246 :y 0.4583649000000001 :z 0.43165842000000004 :w 0.0) :z (vec4  :x -0.4343054600000001 :y -1.3500905 :z 0.14655095 :w 0.0) :w (vec4  :x 0.0 :y 0.0 :z -0.6000000000000001 :w 1.0))))";
        model.submitCommand("tokamak", code);

        // Sets radius to about 0.321. texTransform is a uniform scale of about 0.112 with offset
        // (-0.955, 0.101).
        Effect effect = model.createNamedEffect("(tokamak :source source1 :radius 0.32092629084220325 :texTransform (mat3 (vec3 0.11197077000000003 -0.0 0.0 ) (vec3 0.0 0.11197077000000003 -0.0 ) (vec3 -0.9553403 0.10096668000000002 1.0 ) ))");


        return effect;
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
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
    public void applyEffect(Effect baseEffect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(baseEffect, editSession);
    }
}
