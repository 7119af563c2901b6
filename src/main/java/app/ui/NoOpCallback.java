package app.ui;

import compose.runtime.internal.Callback;

/**
 * A Callback whose run does nothing. The int constructor argument is ignored.
 */
public final class NoOpCallback implements Callback {
    public NoOpCallback(int i) {
    }

    @Override
    public final void run() {
    }
}
