/*
 * Defines a film look by chaining three effects: adjust changes brightness, contrast and vignette,
 * noise adds grain on top, and dust is laid over that. The dust intensity and the noise intensity
 * are exposed under the display names dust and noise. createNamedEffect then applies the effect to
 * source1 with starting values.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class FilmEffect implements EffectMaker {

	public static final FilmEffect INSTANCE = new FilmEffect();
	
	public FilmEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The grain uses its own fixed unit-scale transform with a small offset, so only the dust
		// layer follows the exposed modelTransform. Dust also uses a fixed seed of 12.
		model.submitCommand("film", """
            (lambda (
                (name film)
                (type #<image>)
    (param source :inherit (adjust source))\s
    (param intensity :displayName "dust" :inherit (dust intensity))\s
    (param noiseIntensity :displayName "noise" :inherit (noise intensity))\s
    (param brightness :inherit (adjust brightness))\s
    (param contrast :inherit (adjust contrast))\s
    (param vignette :inherit (adjust vignette))\s
    (param modelTransform :inherit (dust modelTransform))\s
 )
(dust :source (noise  :source (adjust  :source source :brightness brightness :contrast contrast :vignette vignette)\s
        :intensity noiseIntensity\s
        :modelTransform (mat3  :x (vec3  :x 1.0 :y -0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z -0.0) :z (vec3  :x -0.022103071000000005 :y 0.06691134000000001 :z 1.0)))\s
    :intensity intensity\s
    :randomSeed 12.0\s
    :modelTransform modelTransform))""");
		// Starting values are dust 0.15 at a scale of 0.2, grain 0.07, brightness 0.028, contrast
		// 0.94 and a black vignette of intensity 0.4.
		return model.createNamedEffect("(film :source source1 :intensity 0.15 \n:modelTransform (mat3 (vec3 0.2 0.0 0.0 ) (vec3 0.0 0.2 0.0 ) (vec3 -0.25 0.35 1.0 ) ) \n:noiseIntensity 0.07 \n:source source1 \n:brightness 0.028\n:contrast 0.94\n:vignette (make-vignette :intensity 0.4 :hardness 0.3 :transform (mat3 (vec3 1.0 0.0 0.0 ) (vec3 0.0 1.0 0.0 ) (vec3 0.0 0.0 1.0 ) ) :color (rgba 0.0 0.0 0.0 1.0 ))\n)");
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
	public final void applyEffect(Effect effect, EditSession model) {
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public boolean isLocked() {
		return true;
	}

}
