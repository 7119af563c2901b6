/*
 * Builds a debug text showing a 3x3 transform; kind 0 selects the FlipAndRotate90 wording, any
 * other kind a plain transform line.
 */
package effects.rotate;

import app.ui2.AbstractLogMessage;

import callbacks.ActionCallback;

import linalg.Mat3;

public final class FlipAndRotateLogSupplier extends AbstractLogMessage implements ActionCallback {
	public final Mat3 transform;
	public final int kind;

	public FlipAndRotateLogSupplier(Mat3 transform, int kind) {
		super(0);
		this.kind = kind;
		this.transform = transform;
	}

	public String describe() {
		switch (kind) {
			case 0 :
				return "- FlipAndRotate90 transform: " + transform;
			default : return "transform = " + transform;
		}
	}

	@Override
	public Object call() {
		return describe();
	}
}
