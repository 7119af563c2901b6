package app.effects2;

import linalg.Mat3;

/**
 * Shared layer with an empty name; apply leaves the window matrix untouched.
 */
public final class EmptyLayer extends ActionCallbackBase {
  public static final EmptyLayer EMPTY = new EmptyLayer();

  public EmptyLayer() {
    super("");
  }

  @Override
  public final void apply(Mat3 window) {
  }
}
