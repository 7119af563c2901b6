/*
 * Defines a crop procedure whose parameters are the image source, a bounds rectangle defaulting to
 * (0, 0, 1, 1) and a view transform. The shader returns the source sample at uv unchanged, so the
 * crop region is carried by the output frame bounds computed from the bounds parameter and the
 * source frame. createEffect registers the name crop, wraps a single default variant in an
 * EffectListRefresher and adds it to the session's groups; applyEffect attaches a
 * MediaScreenHandler to the effect in the model's groupsByKey.
 */
package effects.rotate;

import app.cache2.AppLogger;
import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.Effect;
import app.effects2.EffectGroup;
import app.effects2.EffectListRefresher;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import kotlin.collections.ArraysKt;

import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;

import app.cymevia.ui.MediaScreenHandler;

import parser.ExpressionParser;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.effects2.EditSession;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

import billing.Availability;

import linalg.FloatRect;
import linalg.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class CropOperation extends GLImageProcedure implements EffectMaker {
	public static final CropOperation INSTANCE = new CropOperation();

	public CropOperation() {
		super(EffectParameters.imageSourceMapped,
				EffectParameters.boundsParam.withValueOf(
						new FloatRect(0f, 0f, 1f, 1f)).withCount(50),
				EffectParameters.viewTransformParam.withCount(5));
	}

	@Override
	public Effect createEffect(EffectModel model) {
		n6.b_2.B(model, "model");
		model.defineValue(this, "crop");
		// The code string calls the name defined on the previous line on source1.
		List<Variant> variants = UiUtilsKt.singletonListOf(
				new Variant("default", "(crop source1)", false, true, false, false, 52));
		EffectGroup[] groupKeys = new EffectGroup[0];

		final EffectListRefresher refresher = new EffectListRefresher(model, variants);
		// The model must be an EditSession here, or this cast throws ClassCastException.
		EditSession session = (EditSession) model;
		// With no extra group keys the sequence holds just session.allGroup, so the loop below
		// adds the refresher to that one group.
		Sequence groups = SequencesKt.plus(ArraysKt.asSequence(groupKeys),
				SequencesKt.sequenceOf(new EffectGroup[]{session.allGroup})
		);
		Iterator groupIterator = groups.iterator();

		while (groupIterator.hasNext()) {
			EffectGroup group = (EffectGroup) groupIterator.next();
			session.addToGroup(refresher, group);
		}
		return refresher;
	}

	@Override
	public String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public String getShaderSource(Environment2 env) {
		return "vec4 crop(vec2 uv, vec2 outPos, mat3 viewTransform) {\n" +
				"    return __source__(uv);\n" +
				"}            ";
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public EvalResult buildOutputFrame(ArrayList sources, Double scale, int resolution, Environment2 params, EvalContext context) throws EvalException {
		n6.b_2.B(context, "evalContext");
		// The first source is taken as the image being cropped and must be an ImageView.
		Object source = sources.get(0);
		n6.b_2.y(source);
		EvalResult outputFrame = ((ImageView) source).image.frame;

		Bounds2D originalValue = outputFrame.bounds;
		// Without a bounds parameter the source frame's own corners are used, so the crop keeps
		// the whole frame.
		FloatRect requested = params.getVec4OrDefault(
				"bounds", new FloatRect(originalValue.bottomLeft.x, originalValue.bottomLeft.y, originalValue.topRight.x, originalValue.topRight.y));

		// The four values are read as two corners (x1, y1) and (x2, y2): z and w hold the second
		// corner, not a size.
		Bounds2D value = new Bounds2D(new Vector2(requested.x, requested.y), new Vector2(requested.z, requested.w));
		// The requested rectangle is passed through clipTo together with the source frame bounds
		// before it becomes the output bounds.
		Bounds2D newBounds = ExpressionParser.clipTo(outputFrame.bounds, value);
		AppLogger.INSTANCE.debugLazy("crop", new BoundsSupplier(newBounds, 0));

		double area = newBounds.getArea();
		// The output size is derived from the clipped area and the resolution, and the frame keeps
		// the clipped bounds.
		return new EvalResult(n6.b_2.Z(area, resolution).toSize(), newBounds);
	}

	@Override
	public EvalResult computeOutputFrame(ArrayList sources, Double scale, int resolution, Environment2 params, EvalContext context) throws EvalException {
		n6.b_2.B(context, "evalContext");
		Object source = sources.get(0);
		n6.b_2.y(source);
		EvalResult outputFrame = ((ImageView) source).image.frame;

		Bounds2D originalValue = outputFrame.bounds;
		FloatRect requested = params.getVec4OrDefault(
				"bounds", new FloatRect(originalValue.bottomLeft.x, originalValue.bottomLeft.y, originalValue.topRight.x, originalValue.topRight.y));

		// Same corner reading as in buildOutputFrame: z and w are the second corner, not a size.
		Bounds2D value = new Bounds2D(new Vector2(requested.x, requested.y), new Vector2(requested.z, requested.w));
		Bounds2D newBounds = ExpressionParser.clipTo(outputFrame.bounds, value);
		AppLogger.INSTANCE.debugLazy("crop", new BoundsSupplier(newBounds, 1));

		// Unlike buildOutputFrame, the bounds here are centred on the origin: half-width equals
		// the clipped area and height spans -1 to 1, so an area of 0.5 gives (-0.5, -1) to (0.5,
		// 1).
		Bounds2D centeredBounds = new Bounds2D(-(float) newBounds.getArea(), -1.0F, (float) newBounds.getArea(), 1.0F);
		return new EvalResult(n6.b_2.Z(centeredBounds.getArea(), resolution).toSize(), centeredBounds);
	}

	@Override
	public Availability getPriceTier() {
		return Availability.Free;
	}

	@Override
	public void applyEffect(Effect effect, EffectModel model) {
		n6.b_2.B(model, "model");
		// The handler is stored in groupsByKey with the effect itself as the key.
		MediaScreenHandler handler = new MediaScreenHandler(this, effect, model, 2);
		model.groupsByKey.put(effect, handler);

	}
}
