/*
 * Defines reverie as a five-step chain and returns it on source1 with only source set. Adjust
 * gives the source a light black vignette, and bokeh-lights adds pale yellow lights placed by the
 * exposed modelTransform. Lens-blur then softens the result, image-view passes it through an
 * identity transform, and emphasize-palette pulls the colours toward three fixed colours.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class ReverieEffect implements EffectMaker {

	public static final ReverieEffect INSTANCE = new ReverieEffect();
	
	public ReverieEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The fixed strengths are a vignette of about 0.15, lights vignetting of about 0.41 and
		// colour variability of about 0.9, a blur radius of about 0.022 with hardness of about
		// 0.21, and a palette emphasis of about 0.6.
		model.submitCommand("reverie", """
            (lambda (
                (name reverie)
                (type #<image>)
                (param source :inherit (adjust source))
    (param modelTransform :inherit (bokeh-lights modelTransform))
)
(emphasize-palette  :source (image-view  :image (lens-blur  :source (bokeh-lights  :source (adjust  :source source :vignette (make-vignette  :intensity 0.15093437781700725 :color (rgba  :x 0.0 :y 0.0 :z 0.0 :w 1.0) :hardness 0.30000000000000004 :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)))) :vignetting 0.4072936307466946 :color (rgba  :x 1.0 :y 1.0 :z 0.7411765 :w 1.0) :colorVariability 0.8983849158653844 :modelTransform modelTransform) :radius 0.022107872596153832 :hardness 0.20724022498497602) :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.0)) :palette (color-list-to-palette-image  :palette (make-color-list (rgba 0.0 0.6274510000000002 0.8784314000000002 1.0 ) (rgba 0.8784314000000002 0.0 0.1647058900000001 1.0 ) (rgba 1.0 1.0 0.3333333400000001 1.0 ))) :intensity 0.6014420729417068))  :modelTransform (mat3 (vec3 0.37782690000000013 0.0 0.0 ) (vec3 0.0 0.37782690000000013 -0.0 ) (vec3 5.810222E-4 -0.0 1.0 ) )""");
		// No modelTransform is given, so the lights use the inherited setting.
		return model.createNamedEffect("(reverie :source source1)");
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
