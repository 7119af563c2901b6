package q6;

import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

/**
 * Stands in for Kotlin standard-library and coroutine helpers that the shrinker merged into this one
 * class (RangesKt, MapsKt, StringsKt, LazyKt, JobKt, ChannelKt); each member hands on to the real
 * function named in its comment.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {
    }

    /** MapsKt.getValue(map, key): the value a map-delegated property reads; the key comes first. */
    public static Object m0(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** MapsKt.mapCapacity(expectedSize). */
    public static int J0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** StringsKt.trimIndent(text). */
    public static String i1(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    /** RangesKt.coerceIn(value, min, max) for floats. */
    public static float A(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** RangesKt.coerceAtMost(value, max). */
    public static int C(int value, int max) {
        return Math.min(value, max);
    }

    /** RangesKt.coerceIn(value, range) for a floating-point range. */
    public static Comparable E(Comparable value, ta.d_2 range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return value.compareTo(range.j()) < 0 ? range.j() : value.compareTo(range.m()) > 0 ? range.m() : value;
    }

    /** RangesKt.until(from, to): from..to-1 as a ta.h_2 (IntRange). */
    public static ta.h_2 k1(int from, int to) {
        return to <= Integer.MIN_VALUE ? new ta.h_2(1, 0) : new ta.h_2(from, to - 1);
    }

    /** LazyKt.lazy(mode, initializer); the mode is the ordinal of LazyThreadSafetyMode. */
    public static ca.d_2 H0(int mode, Function0 initializer) {
        return new ca.j_2(kotlin.LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer));
    }

    /** JobKt.ensureActive(context): throws the cancellation when the context's job is cancelled. */
    public static void T(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** ChannelKt.Channel(capacity) with the default overflow and no undelivered-element handler. */
    public static Channel c(int capacity, Object unused, int mask) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    /**
     * kotlin-reflect's findNonGenericClassAcrossDependencies(module, classId, notFoundClasses): the lookup runs
     * over descriptors that only kotlin-reflect builds (see xa.t1_2), so the stand-in does not look up.
     */
    public static db.g_2 Z(db.b0_2 module, bc.b_2 classId, g.h_2 notFoundClasses) {
        throw new UnsupportedOperationException("kotlin-reflect finds classes itself: " + classId);
    }
}
