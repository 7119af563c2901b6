/*
 * Registers a lambda named mandeloops and returns an instance of it. The class name and the lambda
 * name are spelled differently, and the code uses both as they stand. The definition shades a
 * procedural mandelbrot-orbits image with a fixed light source. It has no source parameter, so the
 * instance is not bound to source1. The other overrides match the other presets: class-derived
 * name, Free tier, locked flag and delegated application.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class MandelloopsPreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final MandelloopsPreset INSTANCE = new MandelloopsPreset();

    @Override
    public Effect createEffect(EditSession model) {
        // Exposes iterations, aspectRatio and modelTransform from mandelbrot-orbits. Mode 14,
        // power 2.0, julianess 0.0, the offset, the orbit transform and the shade's specular value
        // and mat4 light transform are all fixed here.
        String code = "    (lambda (\n    (name mandeloops)\n    (type #<image>)\n        (param iterations :inherit (mandelbrot-orbits iterations))\n(param aspectRatio :inherit (mandelbrot-orbits aspectRatio))\n(param modelTransform :inherit (mandelbrot-orbits modelTransform))\n)\n(shade  :source (mandelbrot-orbits  :iterations iterations :julianess 0.0 :power 2.0 :mode 14 :offset -1.451209435096151 :aspectRatio aspectRatio :modelTransform modelTransform :transformOrbit (mat3  :x (vec3  :x -0.5883508300000001 :y 0.37292910000000007 :z 0.0) :y (vec3  :x -0.37292910000000007 :y -0.5883508300000001 :z 0.0) :z (vec3  :x 3.457436 :y -3.3590958 :z 1.0)) :procedural #t) :specular 0.23432992788461537 :lightSourceTransform (mat4  :x (vec4  :x 0.31671214000000003 :y 0.0 :z 0.9485217 :w 0.0) :y (vec4  :x 0.6624152700000001 :y 0.7157408000000002 :z -0.22118099000000002 :w 0.0) :z (vec4  :x -0.6788956500000003 :y 0.698366 :z 0.22668380000000002 :w 0.0) :w (vec4  :x 6.7889566 :y -6.9836597000000005 :z -2.266838 :w 1.0))))";
        model.submitCommand("mandeloops", code);

        // The mat3's first two vec3 values, (0, 4.39, 0) and (-4.39, 0, 0), form a quarter-turn
        // combined with a 4.39 scale. The third vec3 adds an offset of (0, 6). Iterations start at
        // 26.
        Effect effect = model.createNamedEffect("(mandeloops  :iterations 26 :modelTransform (mat3 (vec3 0.0 4.3895955 0.0 ) (vec3 -4.3895955 0.0 0.0 ) (vec3 0.0 6.0 1.0 ) ))");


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
