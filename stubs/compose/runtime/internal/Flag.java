package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's MutableState (mutableStateOf): holds one value. A write that the
 * policy (equals when none is given) finds equivalent to the current value is dropped; other writes replace it. Nothing is
 * scheduled: the stand-in runtime recomposes only when asked. It is the real MutableState, for the Kotlin code that
 * takes one.
 */
public class Flag<T> implements e0.b1_2, StateHolder, app.preferences.StateHolder, saveable.StateHolder,
        e0.i2_2, MutableIntState, IntFlag, e1_2, state.MutableValue, androidx.compose.runtime.MutableState<T> {
    /** Volatile: jobs off the main thread write it, and the main thread reads it. */
    public volatile T value;
    public final EqualityPolicy policy;

    /**
     * Counts the changes made to any stand-in state on the main thread outside a composition (a tap's handler, a
     * gesture): a real snapshot state, so that the host that reads it (ui.MainScreen) composes the stand-in content
     * again, as Compose does for a state that the content read. Changes made while composing don't count.
     */
    public static final androidx.compose.runtime.MutableState<Integer> outsideWrites =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public Flag(T value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public Flag(T value) {
        this(value, null);
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object newValue) {
        if (policy == null ? !java.util.Objects.equals(value, newValue) : !policy.equivalent(value, newValue)) {
            value = (T) newValue;
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
                    && !androidx.compose.runtime.snapshots.Snapshot.Companion.isInSnapshot()) {
                outsideWrites.setValue(outsideWrites.getValue() + 1);
            }
        }
    }

    @Override
    public T component1() {
        return value;
    }

    @Override
    public kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
        return newValue -> {
            setValue(newValue);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
