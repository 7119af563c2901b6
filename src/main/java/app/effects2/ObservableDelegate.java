/*
 * Wraps a new ObserverCollection and, at construction, hooks an EffectCallbacks adapter for itself
 * into the edit session's default undo history. Each interface method casts its argument to the
 * expected type and hands it straight to the collection.
 */
package app.effects2;

import app.cache2.ObserverCollection;
import app.dispatch2.EffectCallbacks;
import app.cache2.ObservableItemCollector;
import app.cache2.UndoHistory;
import functions.Evaluator;

/**
 * Forwards all observer operations to an internal ObserverCollection.
 */
public final class ObservableDelegate implements ObservableItemCollector {
    public final ObservableItemCollector delegate;
    public final EffectCallbacks observerAdapter;

    public ObservableDelegate(EditSession editSession) {
        ObserverCollection observable = new ObserverCollection();
        this.delegate = observable;
        // Registration happens in the constructor, so every instance is attached to the session's
        // default history from creation, and nothing in this class removes it.
        this.observerAdapter = new EffectCallbacks(26, this);
        UndoHistory history = editSession.defaultHistory;
        history.observers.add2(this.observerAdapter);
    }

    @Override
    public final void clear2() {
        this.delegate.clear2();
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an UndoHistory here and an Evaluator in add2 and remove2; any other
        // type throws ClassCastException before reaching the collection.
        UndoHistory undoHistory = (UndoHistory) obj;
        this.delegate.accept(undoHistory);
    }

    @Override
    public final void add2(Object obj) {
        Evaluator observer = (Evaluator) obj;
        this.delegate.add2(observer);
    }

    @Override
    public final void remove2(Object obj) {
        Evaluator observer = (Evaluator) obj;
        this.delegate.remove2(observer);
    }
}
