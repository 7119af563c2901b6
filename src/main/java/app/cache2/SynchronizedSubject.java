/*
 * Delivers an accepted value to each Function1 observer. It takes da.t_2.j2 of items while holding
 * the lock and invokes the observers after releasing it.
 */
package app.cache2;

public final class SynchronizedSubject extends ObserverList implements ObservableItemCollector {
    @Override
    public void accept(Object obj) {
        Iterable<kotlin.jvm.functions.Function1> iterable;
        synchronized (this) {
            iterable = da.t_2.j2(this.items);
        }
        for (kotlin.jvm.functions.Function1 update : iterable) {
            update.invoke(obj);
        }
    }
}
