/*
 * Builds a debug text from a payload and a width and height, reading the payload as an error or as
 * an int array depending on kind.
 */
package effects.rotate;

import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import java.io.Serializable;

public final class FrameLogSupplier extends AbstractLogMessage implements ActionCallback {
	public final Serializable payload;
	public final int width;
	public final int height;
	public final int kind;

	public FrameLogSupplier(Serializable payload, int width, int height, int kind) {
		super(0);
		this.kind = kind;
		this.payload = payload;
		this.width = width;
		this.height = height;
	}

	public String describe() {
		// Kind 0 needs an Exception payload and any other kind an int[], whose length is printed;
		// a payload of the other type throws ClassCastException when the text is built.
		switch (kind) {
		case 0:
			return "Got error: " + (Exception) payload + " - outWidth=" + width + " outHeight=" + height;
		default:
			return "-------------- findFrame " + (((int[]) payload)).length + " w=" + width + " h=" + height;
		}
	}

	@Override
	public Object call() {
		return describe();
	}
}
