/*
 * Registers a star-lake lambda that draws star over the source and reflects the result with
 * mirror-lake, then returns an instance on source1. Registration must come before
 * createNamedEffect, which calls star-lake by name. The other overrides give the class-derived
 * name, the Free tier and a locked flag, and hand application to a shared helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class StarLakePreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final StarLakePreset INSTANCE = new StarLakePreset();

    @Override
    public Effect createEffect(EditSession model) {
        // modelTransform feeds both nodes. star receives it multiplied by a fixed matrix of scale
        // about 0.030 with offset (0.131, -0.409), so moving the lake also moves the stars. count
        // is shown under the display name stars.
        String command = "        (lambda (\n(name star-lake)\n(type #<image>)\n    (param source :inherit (star source))\n    (param modelTransform :inherit (mirror-lake modelTransform)) \n    (param intensity :inherit (star intensity))\n    (param count :displayName stars :inherit (star count))\n) \n(mirror-lake  :source \n    (star :source source :intensity intensity :count count \n    :modelTransform (* modelTransform (mat3  :x (vec3  :x 0.030460823000000005 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.030460823000000005 :z -0.0) :z (vec3  :x 0.13061585 :y -0.40946102 :z 1.0))) ) \n    :modelTransform modelTransform)\n)";

        model.submitCommand("star-lake", command);


        // The mat3 is an identity apart from its third vec3, which gives an offset of (0.191,
        // 0.209). The instance draws 28 stars at intensity 0.2.
        Effect effect = model.createNamedEffect("(star-lake :source source1 :modelTransform (mat3 (vec3 1.0 0.0 0.0 ) (vec3 -0.0 1.0 0.0 ) (vec3 0.19106281000000003 0.20900118000000004 1.0 )) :intensity 0.2 :count 28)");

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
