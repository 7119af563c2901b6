/*
 * Registers a hex-wall lambda with the edit session and returns an instance bound to source1. The
 * definition renders a shadowed hex-kaleidoscope into an image-view and wraps that image onto
 * wallpaper with a fixed radius, lighting and 0.8 aspect ratio. The instance call supplies the 3D
 * and 2D transforms. The other overrides give the class-derived name, the Free tier and a locked
 * flag, and delegate application to a shared helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class HexWallPreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final HexWallPreset INSTANCE = new HexWallPreset();

    @Override
    public Effect createEffect(EditSession model) {
        // There are three parameters. modelTransform carries :priority 30 and model3DTransform
        // carries :priority 10, while source has no priority. The kaleidoscope offset, view and
        // shadow transforms, shadow colour alpha 0.58 and wallpaper radius and lighting are
        // literals in this string.
        String command = "(lambda (\n    (name hex-wall)\n    (type #<image>)\n    (param source :inherit (hex-kaleidoscope source))\n    (param modelTransform :priority 30 :inherit (hex-kaleidoscope modelTransform))\n    (param model3DTransform :priority 10 :inherit (wallpaper model3DTransform)) \n    ) \n(wallpaper  :source (image-view  :image (hex-kaleidoscope  :source source :offset 0.03099233774038462 :modelTransform modelTransform :viewTransform (mat3  :x (vec3  :x 0.47622848000000007 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.47622848000000007 :z -0.0) :z (vec3  :x -9.006195E-4 :y 0.0 :z 1.0)) :shadows 0.3141294743464542 :colorShadow (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.5805747) :shadowTransform (mat3  :x (vec3  :x 4.1075015 :y 0.7416535000000001 :z -0.0) :y (vec3  :x -0.7416535000000001 :y 4.1075015 :z 0.0) :z (vec3  :x -0.2929413 :y 1.8656079 :z 1.0)) :procedural #t) :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.0)) :radius 0.9918586144080532 :lighting 0.6313927518404445 :aspectRatio 0.8 :model3DTransform model3DTransform))";
        // Registers the lambda under the same name that the instance expression below calls.
        model.submitCommand("hex-wall", command);

        // The mat4 and mat3 are written in positional vec form. The modelTransform is an identity
        // except for its third vec3 (-0.296, 0.204, 1.0).
        Effect effect = model.createNamedEffect("(hex-wall :source source1  :model3DTransform (mat4 (vec4 0.4038820600000001 0.0 0.28550902 0.0 ) (vec4 2.594853E-4 0.49460682000000006 -3.670688E-4 0.0 ) (vec4 -0.28550890000000007 4.4952435000000004E-4 0.4038818800000001 0.0 ) (vec4 0.0 0.0 -1.0 1.0 ) ) :modelTransform (mat3 (vec3 1.0 0.0 -0.0 ) (vec3 0.0 1.0 0.0 ) (vec3 -0.2962917 0.20431900000000003 1.0 ) ))");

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
