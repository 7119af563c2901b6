package app.ui;

import compose.runtime.internal.Callback;

/**
 * A Callback (and DisposableEffect result) whose run does nothing. The int constructor argument is ignored.
 */
public final class NoOpCallback implements Callback, e0.o0_2 {
    public NoOpCallback(int i) {
    }

    @Override
    public final void run() {
    }

    @Override
    public final void a() {
    }
}
