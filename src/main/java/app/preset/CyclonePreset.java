/*
 * Defines the cyclone preset as a single mandelbrot-curbed node and then instantiates it on
 * source1. Registration comes first so that the name cyclone is known when the instance expression
 * is parsed. The remaining overrides mirror the other presets: class-derived name, Free tier,
 * locked flag and delegated application.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class CyclonePreset implements EffectMaker {
    public static final CyclonePreset INSTANCE = new CyclonePreset();

    @Override
    public Effect createEffect(EditSession model) {
        // Fixes iterations at 2, intensity at 25.0, julianess at 1.0 and modelTransform at a
        // uniform 0.125 scale. Only source and offsetTransform stay as parameters. Unlike the
        // burst preset, this text is submitted without trimIndent.
        model.submitCommand("cyclone",
                "            (lambda (\n    (name cyclone)\n    (type #<image>)\n    (param source :inherit (mandelbrot-curbed source))\n    (param offsetTransform :inherit (mandelbrot-curbed offsetTransform))\n)\n(mandelbrot-curbed  :source source :iterations 2 :intensity 25.0 :julianess 1.0 :offsetTransform offsetTransform :modelTransform (mat3 :x (vec3 :x 0.125 :y 0.0 :z 0.0) :y (vec3 :x 0.0 :y 0.125 :z 0.0) :z (vec3 :x 0.0 :y 0.0 :z 1.0)) ))");
                // Sets no offsetTransform, so that parameter falls back on its :inherit clause.
                Effect effect = model.createNamedEffect("(cyclone :source source1)");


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
