/*
 * Observer registry that forwards adding, removing and clearing observers, and accepting values,
 * to an ObserverCollection it creates itself. Observers are Function1 callbacks and accepted
 * values must be AppStorage; both are checked as non-null before they are forwarded.
 */
package app.effects2;

import app.cache2.ObservableItemCollector;
import app.cache2.ObserverCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableStore implements ObservableItemCollector {
    public final ObservableItemCollector delegate;
    public final ArrayList items;
    public final LinkedHashMap entries;

    public ObservableStore() {
        ObserverCollection observerCollection = new ObserverCollection();
        this.delegate = observerCollection;
        this.items = new ArrayList<>();
        this.entries = new LinkedHashMap<>();
    }

    @Override
    public final void add2(Object obj) {
        // A non-Function1 argument fails this cast with ClassCastException before the null check.
        Function1 function1 = (Function1) obj;
        Intrinsics.checkNotNullParameter(function1, "observer");
        this.delegate.add2(function1);
    }

    @Override
    public final void clear2() {
        this.delegate.clear2();
    }

    @Override
    public final void remove2(Object obj) {
        Function1 function1 = (Function1) obj;
        Intrinsics.checkNotNullParameter(function1, "observer");
        this.delegate.remove2(function1);
    }

    @Override
    public final void accept(Object obj) {
        // Anything that is not AppStorage fails this cast with ClassCastException.
        AppStorage appStorage = (AppStorage) obj;
        Intrinsics.checkNotNullParameter(appStorage, "value");
        this.delegate.accept(appStorage);
    }
}
