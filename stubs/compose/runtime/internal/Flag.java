package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's MutableState (mutableStateOf): holds one value. A write that the
 * policy (equals when none is given) finds equivalent to the current value is dropped; other writes replace it. A change
 * made on the main thread outside a pass, or by a job on another thread, composes again what read it (invalidate). It is the real MutableState, for the
 * Kotlin code that takes one.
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

    /** The restart scopes of the stand-in composer that read it in a pass, and whether a pass read it outside them. */
    private final java.util.ArrayList<e0.o1_2> readers = new java.util.ArrayList<>();
    private boolean readOutside;
    /** The scopes that a change made invalid, composed again at the main looper's next turn. */
    private static final java.util.LinkedHashSet<e0.o1_2> invalid = new java.util.LinkedHashSet<>();

    @Override
    public T getValue() {
        e0.x_2 composer = e0.x_2.active;
        if (composer != null && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
                && (e0.x_2.recomposing || androidx.compose.runtime.snapshots.Snapshot.Companion.isInSnapshot())) {
            e0.o1_2 scope = composer.readingScope();
            if (scope == null) {
                readOutside = true;
            } else if (!readers.contains(scope)) {
                readers.removeIf(old -> !e0.x_2.live(old));
                readers.add(scope);
            }
        }
        return value;
    }

    /**
     * A change made on the main thread outside a pass: the scopes that read it compose again on their own, parents
     * first (Compose's invalid scopes); read outside them, or by none still there, the whole content does.
     */
    private void invalidate() {
        java.util.List<e0.o1_2> scopes = readOutside ? java.util.List.of() : readers.stream().filter(e0.x_2::live).toList();
        boolean waiting = !invalid.isEmpty();
        if (scopes.isEmpty()) {
            outsideWrites.setValue(outsideWrites.getValue() + 1);
        } else if (invalid.addAll(scopes) && !waiting) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                java.util.List<e0.o1_2> due = new java.util.ArrayList<>(invalid);
                invalid.clear();
                due.sort(java.util.Comparator.comparingInt(scope -> ((java.util.List<?>) scope.place[0]).size()));
                for (e0.o1_2 scope : due) {
                    if (e0.x_2.live(scope)) {
                        scope.composer.recomposeScope(scope);
                    }
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object newValue) {
        if (policy == null ? !java.util.Objects.equals(value, newValue) : !policy.equivalent(value, newValue)) {
            value = (T) newValue;
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
                    && !androidx.compose.runtime.snapshots.Snapshot.Companion.isInSnapshot() && !e0.x_2.recomposing) {
                invalidate();
            } else if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this::invalidate);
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
