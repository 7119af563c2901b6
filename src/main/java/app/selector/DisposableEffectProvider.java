package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import checks.Checks;
import compose.runtime.internal.DisposableEffectScope;
import observation.StateObserver;

/**
 * Disposable effect that starts the observer when the effect enters composition and stops it when disposed.
 */
public final class DisposableEffectProvider extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final StateObserver observer;

    public DisposableEffectProvider(StateObserver observer, int i2) {
        super(1);
        this.mode = i2;
        this.observer = observer;
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return disposableEffect((DisposableEffectScope) obj);
            default:
                return disposableEffect((DisposableEffectScope) obj);
        }
    }

    public final e0.o0_2 disposableEffect(DisposableEffectScope DisposableEffect) {
        switch (this.mode) {
            case 0:
                Checks.requireParam(DisposableEffect, "$this$DisposableEffect");
                // The observer starts before the disposer is returned; disposing stops it. Both
                // modes do the same.
                this.observer.start();
                return () -> this.observer.stop();
            default:
                Checks.requireParam(DisposableEffect, "$this$DisposableEffect");
                this.observer.start();
                return () -> this.observer.stop();
        }
    }
}
