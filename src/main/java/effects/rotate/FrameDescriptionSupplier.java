/*
 * Builds a debug text about an evaluation context's specimenChooser and an output size, with kind
 * choosing between two wordings.
 */
package effects.rotate;

import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import expr.EvalContext;

public final class FrameDescriptionSupplier extends AbstractLogMessage implements ActionCallback {
	public final EvalContext context;
	public final int outputWidth;
	public final int outputHeight;
	public final int kind;

	public FrameDescriptionSupplier(EvalContext context, int outputWidth, int outputHeight, int kind) {
		super(0);
		this.kind = kind;
		this.context = context;
		this.outputWidth = outputWidth;
		this.outputHeight = outputHeight;
	}

	public String describe() {
		// Kinds 0 and 1 give the same getOutputFrame text; any other kind gives the drawRectangles
		// text, which ends with "at " and nothing after it.
		switch (kind) {
		case 0:
			return "getOutputFrame " + context.specimenChooser + " outputWidth=" + outputWidth
					+ " outputHeight=" + outputHeight;
		case 1:
			return "getOutputFrame " + context.specimenChooser + " outputWidth=" + outputWidth
					+ " outputHeight=" + outputHeight;
		case 2:
			return "%%% Eval regular drawRectangles at " + context.specimenChooser + ' '
					+ outputWidth + " x " + outputHeight + " at ";
		default:
			return "%%% Eval regular drawRectangles at " + context.specimenChooser + ' '
					+ outputWidth + " x " + outputHeight + " at ";
		}
	}

	@Override
	public Object call() {
		return describe();
	}
}
