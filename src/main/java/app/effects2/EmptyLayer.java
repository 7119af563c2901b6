package app.effects2;

import linalg.Mat3;

/**
 * Shared layer with an empty name; execute leaves the window matrix untouched.
 */
public final class EmptyLayer extends NamedEffect {
  public static final EmptyLayer EMPTY = new EmptyLayer();

  public EmptyLayer() {
    super("");
  }

  @Override
  public final void execute(Mat3 window) {
  }
}
