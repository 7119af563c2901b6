package app.animation;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

/**
 * Stand-in (stubs/) for Compose foundation's MutableIntervalList (final) under a made-up name: the
 * intervals of a lazy list's content; add(size, content) is addInterval. Hands on to the real one.
 */
public class SnapshotList<T> implements IntervalList<T> {
    private final MutableIntervalList<T> intervals = new MutableIntervalList<>();

    public final void add(int size, T value) {
        intervals.addInterval(size, value);
    }

    @Override
    public int getSize() {
        return intervals.getSize();
    }

    @Override
    public void forEach(int fromIndex, int toIndex,
            kotlin.jvm.functions.Function1<? super IntervalList.Interval<? extends T>, kotlin.Unit> block) {
        intervals.forEach(fromIndex, toIndex, block);
    }

    @Override
    public IntervalList.Interval<T> get(int index) {
        return intervals.get(index);
    }
}
