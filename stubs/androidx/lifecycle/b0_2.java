package androidx.lifecycle;

/**
 * Stands in for androidx's MutableLiveData under its shrunk name: is a real MutableLiveData. Its callers post a value
 * by hand (the body of postValue, inlined): under the lock a, they put it in f, and schedule j on the main thread
 * only if f held k (nothing pending); j then sets the pending value.
 */
public class b0_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        setValue(value);
    };
}
