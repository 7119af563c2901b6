package app.cache2;

public final class SynchronizedSubject extends ObserverList implements ObservableItemCollector {
    @Override
    public void accept(Object obj) {
        Iterable<ma.k_2> iterable;
        // Only the read of items holds the lock. Observers are called after it is released.
        synchronized (this) {
            iterable = da.t_2.j2(this.items);
        }
        for (ma.k_2 update : iterable) {
            update.G(obj);
        }
    }
}
