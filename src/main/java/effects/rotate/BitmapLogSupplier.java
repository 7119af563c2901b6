/*
 * Builds a debug text about an ImageValue on demand, with kind choosing which of three messages
 * call() returns.
 */
package effects.rotate;

import app.effect.ImageValue;
import app.media.MediaBitmap;
import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import expr.ProceduralForm;

public final class BitmapLogSupplier extends AbstractLogMessage implements ActionCallback {
	public final int kind;
	public final ImageValue source;

	public BitmapLogSupplier(ImageValue source, int kind) {
		super(0);
		this.kind = kind;
		this.source = source;
	}

	public String describe() {
		// Kind 0 prints the frame dimensions, kind 1 the procedural form's hash code (0 when there
		// is none), and any other kind the bitmap size, which reads "null x null" when the source
		// has no bitmap.
		switch (kind) {
			case 0 :
				return "sourceOrigDim = " + source.frame.dimensions;
			case 1 : {
				ProceduralForm form = source.proceduralForm;
				int code = (form != null) ? form.hashCode() : 0;
				return "Using procedural form " + code;
			}
			default : {
				MediaBitmap bitmap = source.bitmap;
				Integer width = (bitmap != null) ? Integer.valueOf(bitmap.getWidth()) : null;
				MediaBitmap bitmapAgain = source.bitmap;
				Integer height = (bitmapAgain != null) ? Integer.valueOf(bitmapAgain.getHeight()) : null;
				return "removed bitmap of size " + width + " x " + height;
			}
		}
	}

	@Override
	public Object call() {
		return describe();
	}
}
