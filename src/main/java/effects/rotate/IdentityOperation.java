/*
 * Defines an identity procedure that passes its source through unchanged: the shader returns the
 * source sample at uv as is. Its parameters are the image source, a view transform and an aspect
 * ratio. createEffect registers the name identity and builds an effect that calls it on source1;
 * the procedure is free and reports itself as locked.
 */
package effects.rotate;

import app.effect.GLImageProcedure;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

public final class IdentityOperation extends GLImageProcedure implements EffectMaker {
	public static final IdentityOperation INSTANCE = new IdentityOperation();

	public IdentityOperation() {
		super(EffectParameters.imageSourceMapped,
				EffectParameters.viewTransformParam,
				EffectParameters.aspectRatioMapped);
	}

	@Override
	public Effect createEffect(EffectModel model) {
		n6.b_2.B(model, "model");
		model.defineValue(this, "identity");
		return model.createCodeEffect("(identity source1)");
	}

	@Override
	public String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public String getShaderSource(Environment2 env) {
		// Unlike crop and flip-rotate-90, this shader takes no viewTransform argument, only uv and
		// outPos.
		return "vec4 identity(vec2 uv, vec2 outPos) {\n" +
				"    return __source__(uv);\n" +
				"}            ";
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public Availability getPriceTier() {
		return Availability.Free;
	}

	@Override
	public void applyEffect(Effect effect, EffectModel model) {
		ComposeHelpersKt.handleEffect(effect,  model);
	}

}
