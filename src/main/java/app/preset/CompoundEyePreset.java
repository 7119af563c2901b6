/*
 * Registers a compound-eye lambda with the edit session and returns an instance of it configured
 * for source1. The definition renders a hex-kaleidoscope into an image-view and feeds that image
 * into globe. It then adds fixed shadow, shadow colour and transform values. The other overrides
 * report the class-derived name, the Free tier and a locked flag, and delegate application to a
 * shared helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class CompoundEyePreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final CompoundEyePreset INSTANCE = new CompoundEyePreset();

    @Override
    public Effect createEffect(EditSession model) {
        // Only source, intensity and modelTransform are exposed. The first and third inherit from
        // hex-kaleidoscope and intensity inherits from globe. The kaleidoscope's viewTransform,
        // offset, aspect ratio 0.8 and all of globe's shadow settings are baked-in literals, so
        // they can be changed only by editing this string.
        model.submitCommand("compound-eye", "(lambda (\n    (name compound-eye)\n    (type #<image>)\n(param source :inherit (hex-kaleidoscope source))\n(param intensity :inherit (globe intensity))\n(param modelTransform :inherit (hex-kaleidoscope modelTransform)))\n\n(globe  :source (image-view  :image (hex-kaleidoscope  :source source :offset 0.020823317307692303 :modelTransform modelTransform :viewTransform (mat3  :x (vec3  :x 0.20703565000000002 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.20703565000000002 :z -0.0) :z (vec3  :x 3.0327486E-4 :y -0.0 :z 1.0)) :aspectRatio 0.8 :procedural #t) :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.0)) :intensity intensity :shadows 0.3099712665264424 :colorShadow (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.24682984000000002) :modelTransform (mat3  :x (vec3  :x 0.6510256500000002 :y 0.0 :z 0.0) :y (vec3  :x -0.0 :y 0.6510256500000002 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) :shadowTransform (mat3  :x (vec3  :x 1.0 :y -0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z -0.0) :z (vec3  :x 0.013266563000000004 :y 0.11457443000000002 :z 1.0))))");
        // Must follow submitCommand because it calls compound-eye by name. Its mat3 uses
        // positional vec3 values, unlike the keyed :x/:y/:z form inside the definition. The result
        // is a uniform scale of about 2.57 with intensity near 0.95.
        Effect effect = model.createNamedEffect("(compound-eye :intensity 0.9500994403545678 :source source1 :modelTransform (mat3 (vec3 2.5717866000000003 0.0 0.0 ) (vec3 0.0 2.5717866000000003 -0.0 ) (vec3 -0.0 0.0 1.0 ) ))");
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
