package app.effects2;

import adapters.CallbackLambda;
import app.cache2.BasicObservable;
import app.cache2.ObservableItemCollector;
import app.cache2.UndoHistory;
import functions.Evaluator;

/**
 * Forwards all observer operations to an internal BasicObservable.
 */
public final class ObservableDelegate implements ObservableItemCollector {
    public final ObservableItemCollector delegate;
    public final CallbackLambda observerAdapter;

    public ObservableDelegate(EditSession editSession) {
        BasicObservable observable = new BasicObservable();
        this.delegate = observable;
        this.observerAdapter = new CallbackLambda(26, this);
        UndoHistory history = editSession.defaultHistory;
        // The adapter is registered on the session's default history during construction, so
        // history changes reach this object from then on.
        history.observers.add(this.observerAdapter);
    }

    @Override
    public final void clear2() {
        this.delegate.clear2();
    }

    @Override
    public final void accept(Object obj) {
        UndoHistory undoHistory = (UndoHistory) obj;
        this.delegate.accept(undoHistory);
    }

    @Override
    public final void add(Object obj) {
        Evaluator observer = (Evaluator) obj;
        this.delegate.add(observer);
    }

    @Override
    public final void remove(Object obj) {
        Evaluator observer = (Evaluator) obj;
        this.delegate.remove(observer);
    }
}
