/*
 * Defines corruption-creep as a wrapper over dichotomic-break and returns an instance on source1
 * with intensity 20. The break runs in mode 9 for 5 iterations, with a fixed variability and a
 * small fixed model transform. The user's seed is passed straight through.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class CorruptionCreepEffect implements EffectMaker {

	public static final CorruptionCreepEffect INSTANCE = new CorruptionCreepEffect();
	
	public CorruptionCreepEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// Intensity is not passed directly. It is mapped through a procedural circle gradient,
		// white at the centre and black at the edge and placed by transform, so the intensity
		// varies across the image with that gradient. Transform defaults to a uniform scale of
		// 1.0.
		model.submitCommand("corruption-creep", """
            (lambda (
                (name corruption-creep)
                (type #<image>)
    (param source :inherit (dichotomic-break source))
    (param intensity :inherit (dichotomic-break intensity))
    (param randomSeed :inherit (dichotomic-break randomSeed))
    (param transform :inherit (globe modelTransform) :priority 30 :default (mat3-scale-uniform 1.0))
) (dichotomic-break \s
    :source source\s
    :mode 9\s
    :iterations 5\s
    :intensity (mapped :value intensity :map (image-view  :image (circle-gradient :hardness 0.3 :color1 (rgba 1.0 1.0 1.0 1.0 ) :color2 (rgba 0.0 0.0 0.0 1.0 ) :procedural #t) :transform transform :borderColor (rgba 0.0 0.0 0.0 0.0 ) :minFilter 9728 :wrapX 10497 :wrapY 10497 :magFilter 9728))\s
    :variability 0.8457181490384612\s
    :randomSeed randomSeed\s
    :modelTransform (mat3  :x (vec3  :x 0.04708039000000001 :y -0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.04708039000000001 :z -0.0) :z (vec3  :x -0.17656255 :y 0.12699658000000003 :z 1.0)))) \s""");
		return model.createNamedEffect("(corruption-creep :source source1 :intensity 20.0)");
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
