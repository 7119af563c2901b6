/*
 * Defines an impact effect and returns it on source1. The lambda dehazes the source, adjusts
 * saturation with a zero-intensity vignette, pushes the colours toward a palette and then adds
 * noise. Only source, saturation and palette are exposed; every other setting is fixed in the
 * text.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class ImpactEffect implements EffectMaker {

	public static final ImpactEffect INSTANCE = new ImpactEffect();
	
	public ImpactEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The fixed values are a dehaze intensity of about 2.57 with a blur radius of about 0.082,
		// a palette emphasis of about 1.25, and noise of about 0.14 at a scale near 0.88.
		model.submitCommand("impact", """
            (lambda (
                (name impact)
                (type #<image>)
                (param palette :inherit (emphasize-palette palette))\s
(param saturation :inherit (adjust saturation))\s
(param source :inherit (dehaze source)))\s

(noise  :source (emphasize-palette  :source (adjust  :source (dehaze  :source source :intensity 2.5689204758864164 :blurRadius 0.08239998685396649) :saturation saturation :vignette (make-vignette  :intensity 0.0 :color (rgba  :x 0.0 :y 0.0 :z 0.0 :w 1.0) :hardness 0.30000000000000004 :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)))) :palette palette :intensity 1.2475461989182683) :intensity 0.13856670673076923 :modelTransform (mat3  :x (vec3  :x 0.8832556000000001 :y -0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.8832556000000001 :z -0.0) :z (vec3  :x -9.419815E-4 :y 0.0015416618000000004 :z 1.0))))""");
		// The starting palette is built from two colours, and saturation starts near 0.48.
		return model.createNamedEffect("(impact :source source1 :palette (color-list-to-palette-image (make-color-list (rgba 0.3647059 0.9921568599999998 0.79607844 1.0 ) (rgba 0.9764706 0.4117647000000001 0.0 1.0 ) ) ) :saturation 0.4785245924729566)");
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
		// Hands the effect to the shared helper.
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public boolean isLocked() {
		return true;
	}

}
