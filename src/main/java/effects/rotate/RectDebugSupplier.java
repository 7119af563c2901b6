/*
 * Builds a one-line debug text about a largest-rectangle search: the bounds, angle, symmetry, the
 * x of largestRect and largestArea, and the time taken in milliseconds.
 */
package effects.rotate;

import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import plot.geometry.Bounds2D;

import linalg.Vector2;

public final class RectDebugSupplier extends AbstractLogMessage implements ActionCallback {
	public final double durationMs;
	public final Bounds2D bounds;
	public final Float angle;
	public final na.v_2 largestRect;
	public final Vector2 symmetry;
	public final na.s_2 largestArea;

	public RectDebugSupplier(Bounds2D bounds, Float angle, na.v_2 largestRect, Vector2 symmetry,
													 na.s_2 largestArea, double durationMs) {
		super(0);
		this.bounds = bounds;
		this.angle = angle;
		this.largestRect = largestRect;
		this.symmetry = symmetry;
		this.largestArea = largestArea;
		this.durationMs = durationMs;
	}

	@Override
	public Object call() {
		// A null angle or symmetry prints as "null", but a null largestRect or largestArea throws
		// NullPointerException when the text is built.
		return " bounds=" + bounds + " angle=" + angle + " ** largestRect=" + largestRect.x + " sym=" + symmetry
				+ " largestArea=" + largestArea.x + "    -- (in " + durationMs + " ms)" ;
	}
}
