package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's MutableState (mutableStateOf): holds one value. A write that the
 * policy (equals when none is given) finds equivalent to the current value is dropped; other writes replace it. Nothing is
 * scheduled: the stand-in runtime recomposes only when asked.
 */
public class Flag<T> implements e0.b1_2, StateHolder, app.preferences.StateHolder, saveable.StateHolder,
        e0.i2_2, MutableIntState, IntFlag, e1_2, state.MutableValue {
    public T value;
    public final EqualityPolicy policy;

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
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
