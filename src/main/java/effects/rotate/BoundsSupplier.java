/*
 * Wraps a Bounds2D and returns, chosen by kind, a log text, a width-to-height ratio or a corner
 * point from call().
 */
package effects.rotate;

import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import plot.geometry.Bounds2D;

import linalg.Vector2;

public final class BoundsSupplier extends AbstractLogMessage implements ActionCallback {
	// selects what call() produces
	public final int kind;
	public final Bounds2D bounds;

	public BoundsSupplier(Bounds2D bounds, int kind) {
		super(0);
		this.bounds = bounds;
		this.kind = kind;
	}

	/**
	 * Kind 13 pairs topRight's x with bottomLeft's y; every other kind, 14 included, pairs
	 * bottomLeft's x with topRight's y.
	 */
	public Vector2 getCorner() {
		switch (kind) {
		case 13: {
			return new Vector2(bounds.topRight.x, bounds.bottomLeft.y);
		}
		default:
			return new Vector2(bounds.bottomLeft.x, bounds.topRight.y);
		}
	}

	public String describe() {
		// Kinds 0 to 10 give the same newBounds text, kind 11 prints both corners for export, and
		// any other kind reports the available screen.
		switch (kind) {
		case 0:
			return "newBounds " + bounds;
		case 1:
			return "newBounds " + bounds;
		case 2:
			return "newBounds " + bounds;
		case 3:
			return "newBounds " + bounds;
		case 4:
			return "newBounds " + bounds;
		case 5:
			return "newBounds " + bounds;
		case 6:
			return "newBounds " + bounds;
		case 7:
			return "newBounds " + bounds;
		case 8:
			return "newBounds " + bounds;
		case 9:
			return "newBounds " + bounds;
		case 10:
			return "newBounds " + bounds;
		case 11:
			return "export - area: " + bounds.bottomLeft + " - " + bounds.topRight;
		default:
			return "WorldViewState availableScreen set to: " + bounds;
		}
	}

	@Override
	public Object call() {
		// Kind 12 divides in double arithmetic, so 200 by 100 gives 2.0 and a zero height yields
		// infinity or NaN rather than an exception.
		switch (kind) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			return describe();
		case 12: {
			return (double) bounds.getWidth() / bounds.getHeight();
		}
		case 13:
		case 14:
			return getCorner();
		default:
			return describe();
		}
	}
}
