/*
 * Registers a white-infinite lambda built on mobius-torus and returns an instance on source1.
 * createNamedEffect depends on the lambda submitted just before it. The other overrides report the
 * class-derived name, the Free tier and a locked flag, and delegate application to a shared
 * helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class WhiteInfinitePreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final WhiteInfinitePreset INSTANCE = new WhiteInfinitePreset();

    @Override
    public Effect createEffect(EditSession model) {
        // Only source and model3DTransform are parameters. The count of 2, roundness, refraction
        // index, fresnel strength, specular and backgroundStyle 1 are fixed in the body.
        String command = "(lambda (\n    (name white-infinite)\n    (type #<image>)\n(param source :inherit (mobius-torus source))\n(param model3DTransform :inherit (mobius-torus model3DTransform))\n)\n(mobius-torus  :source source :count 2 :roundness 0.005052678034855771 :refractionIndex 0.6283992826021639 :fresnelStrength 0.7969773512620192 :specular 0.1184297532301683 :model3DTransform model3DTransform :backgroundStyle 1))";
        model.submitCommand("white-infinite", command);

        // The mat4 is an identity except for its last vec4 (0, 0, -1, 1). This is the same fourth
        // vec4 used by the hex-wall instance.
        Effect effect = model.createNamedEffect("(white-infinite :source source1 :model3DTransform (mat4 (vec4 1.0 0.0 0.0 0.0) (vec4 0.0 1.0 0.0 0.0) (vec4 0.0 0.0 1.0 0.0) (vec4 0.0 0.0 -1.0 1.0)))");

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
