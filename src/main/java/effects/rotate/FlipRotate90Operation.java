/*
 * Defines a flip-and-rotate procedure whose only parameters are the image source and a view
 * transform. createEffect registers the name flip-rotate-90 and builds an effect calling it on
 * source1. The shader returns the source sample at uv unchanged, so the flip or rotation is
 * carried by the output frame: computeOutputFrame maps the source frame bounds through the view
 * transform and sizes the result from the new area and resolution. Two debug messages, the
 * transform and the before and after bounds, are handed to the logger on each frame computation.
 */
package effects.rotate;

import app.cache2.AppLogger;

import app.effect.GLImageProcedure;
import app.effect.ImageView;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import app.ui.FlowActionLambda;
import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;

import parser.ExpressionParser;

import linalg.Matrices;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

import billing.Availability;

import linalg.Mat3;

import java.util.ArrayList;

public final class FlipRotate90Operation extends GLImageProcedure implements EffectMaker {
	public static final FlipRotate90Operation INSTANCE = new FlipRotate90Operation();

	public FlipRotate90Operation() {
		super(EffectParameters.imageSourceMapped,
				EffectParameters.viewTransformParam.withLabel("rotation90 and flip only"));
	}

	@Override
	public Effect createEffect(EffectModel model) {
		n6.b_2.B(model, "model");
		model.defineValue(this, "flip-rotate-90");
		return model.createCodeEffect("(flip-rotate-90 source1)");
	}

	@Override
	public String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public String getShaderSource(Environment2 env) {
		return "vec4 flipAndRotate90(vec2 uv, vec2 outPos, mat3 viewTransform) {\n" +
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
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public EvalResult computeOutputFrame(ArrayList sources, Double scale, int resolution, Environment2 params,
																							 EvalContext evalContext) throws EvalException {
		n6.b_2.B(evalContext, "evalContext");
		// A missing viewTransform falls back to the identity matrix.
		Mat3 transform = params.getMat3OrDefault("viewTransform", Matrices.identity());

		// The first source must be an ImageView; its frame bounds are the input to the transform.
		Object source = sources.get(0);
		n6.b_2.y(source);
		Bounds2D sourceBounds = ((ImageView) source).image.frame.bounds;
		// The output bounds are the source bounds mapped through the transform by transformBounds.
		Bounds2D transformedBounds = ExpressionParser.transformBounds(transform, sourceBounds);
		AppLogger.INSTANCE.debugLazy("FlipAndRotate90", new FlipAndRotateLogSupplier(transform, 0));
		AppLogger.INSTANCE.debugLazy("FlipAndRotate90", new FlowActionLambda(sourceBounds, 28, transformedBounds));
		// The size is derived from the transformed area and the resolution, and the frame keeps
		// the transformed bounds.
		return new EvalResult(n6.b_2.Z(transformedBounds.getArea(), resolution).toSize(), transformedBounds);
	}
}
