/*
 * Defines a crop-and-resize procedure with six integer parameters: crop corners x1, y1, x2, y2 and
 * an output size outWidth, outHeight. createEffect registers the procedure under the name
 * crop-and-resize and builds an effect that calls it on source1. resolveSize gives the size of the
 * cropped region from the two corners, and createTargetImage builds a sampled viewport whose
 * output size comes from outWidth and outHeight, falling back to the input size. The procedure is
 * free and reports itself as locked.
 */
package effects.rotate;

import app.cache2.AppLogger;
import app.cache2.Dimension;

import app.effect.ImageProcedure;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import app.ui2.ComposeHelpersKt;

import expr.EvalContext;
import expr.Environment2;
import expr.EvalException;
import expr.FilterConfig;
import expr.IntType;

import plot.geometry.EvalResult;

import billing.Availability;

import ranges.Range;

public final class CropAndResizeOperation extends ImageProcedure implements EffectMaker {
	public static final CropAndResizeOperation INSTANCE = new CropAndResizeOperation();

	/**
	 * Each parameter is an integer limited to 0 through 16000; defaults are 0 for x1, y1, outWidth
	 * and outHeight and 1 for x2 and y2, so an untouched setup describes a 1 by 1 crop.
	 */
	private static Object[] createParameters() {
		Object[] os = new Object[6];
		FilterConfig filterConfig = new FilterConfig("x1", IntType.INSTANCE, null, null,
				null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156);
		os[0] = filterConfig.withValueOf(0);
		FilterConfig filterConfig2 = new FilterConfig("y1", IntType.INSTANCE, null, null,
				null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156).withValueOf(0);
		os[1] = filterConfig2;
		FilterConfig filterConfig3 = new FilterConfig("x2", IntType.INSTANCE, null, null,
				null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156).withValueOf(1);
		os[2] = filterConfig3;
		FilterConfig filterConfig4 = new FilterConfig("y2", IntType.INSTANCE, null, null,
				null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156).withValueOf(1);
		os[3] = filterConfig4;
		FilterConfig filterConfig5 = new FilterConfig("outWidth", IntType.INSTANCE, null,
				null, null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156).withValueOf(0);
		os[4] = filterConfig5;
		FilterConfig filterConfig6 = new FilterConfig("outHeight", IntType.INSTANCE, null,
				null, null, null, null, null, "integers", null,
				new Range(0.0, 16000.0), null, null, null, "Count", null,
				null, null, null, null, null, 1073724156).withValueOf(0);
		os[5] = filterConfig6;
		return os;
	}

	public CropAndResizeOperation() {
		super(createParameters());
	}

	@Override
	public Effect createEffect(EffectModel model) {
		n6.b_2.B(model, "model");
		// The name defined here must match the one called in the code string on the next line.
		model.defineValue(this, "crop-and-resize");
		return model.createCodeEffect("(crop-and-resize source1)");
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
	public void applyEffect(Effect effect, EffectModel model) {
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public Dimension resolveSize(int width, int height, double scale, int resolution, Environment2 params) throws EvalException {
		// Only the parameters matter here; each missing one falls back to 1, and the incoming
		// width, height, scale and resolution are ignored.
		Integer fallback = 1;
		int x1 = params.getInt("x1", fallback);
		int x2 = params.getInt("x2", fallback);
		int y1 = params.getInt("y1", fallback);
		int y2 = params.getInt("y2", fallback);
		// Both sides are clamped to at least 1: x1=10, x2=110, y1=20, y2=70 gives 100 by 50, while
		// x2 at or below x1 gives a width of 1.
		return new Dimension(Math.max(1, x2 - x1), Math.max(1, y2 - y1));
	}

	@Override
	public EvalResult createTargetImage(int width, int height, EvalContext evalContext, Environment2 params) throws EvalException {
		n6.b_2.B(evalContext, "evalContext");
		// A missing outWidth or outHeight takes the input size, and the zero default is mapped to
		// the input size as well, so 640 wide with outWidth 0 stays 640.
		int outWidth = params.getInt("outWidth", width);
		int outHeight = params.getInt("outHeight", height);
		// Kind 0 selects the getOutputFrame message with the input width and height.
		AppLogger.INSTANCE.debugLazy("CropAndResize", new FrameDescriptionSupplier(evalContext, width, height, 0));
		return EvalContext.createSampledViewport(width, height, (outWidth != 0) ? outWidth : width,
				(outHeight != 0) ? outHeight : height);
	}
}
