package app.cache2;

import java.util.ArrayList;

public final class UndoHistory implements ObservableItemCollector {
    public int index;
    public final ObservableItemCollector observers = new ObserverCollection();
    public final ArrayList history = new ArrayList();

    /**
     * Returns a new list holding the same elements, so changes to it leave history untouched.
     */
    public final ArrayList snapshot() {
        ArrayList arrayList = this.history;
        ArrayList arrayList2 = new ArrayList(da.q_2.k1(arrayList));
        for (Object add : arrayList) {
            arrayList2.add(add);
        }
        return arrayList2;
    }

    /** The entry at index, the state the editor shows; null while the history is empty. */
    public final Object getActiveNode() {
        return this.history.isEmpty() ? null : this.history.get(this.index);
    }

    /**
     * Keeps node as an entry of its own after the active one (push), so the edits that follow
     * leave the state before them in the history.
     */
    public final void preserveAfterInsert(Object node) {
        push(node);
    }

    public final void push(Object obj) {
        // True at the last entry, and also on an empty history, where 0 >= -1. In both cases the
        // item is appended.
        if (this.index >= this.history.size() - 1) {
            this.history.add(obj);
            this.index = this.history.size() - 1;
        } else {
            // A push from mid-history overwrites the slot after index, then trims until size is
            // index + 1. With three entries and index 0, two remain.
            ArrayList arrayList = this.history;
            int i = this.index + 1;
            this.index = i;
            arrayList.set(i, obj);
            while (this.history.size() > this.index + 1) {
                da.s_2.v1(this.history);
            }
        }
        // Observers are told after every push, with this history as the value.
        this.observers.accept(this);
    }

    /**
     * Removes observers only; history and index stay as they are.
     */
    @Override
    public void clear2() {
        this.observers.clear2();
    }

    @Override
    public void accept(Object obj) {
        n6.b_2.B((UndoHistory) obj, "value");
        this.observers.accept(obj);
    }

    @Override
    public void add2(Object obj) {
        n6.b_2.B(obj, "observer");
        this.observers.add2(obj);
    }

    @Override
    public void remove2(Object obj) {
        n6.b_2.B(obj, "observer");
        this.observers.remove2(obj);
    }
}
