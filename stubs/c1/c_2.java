package c1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stands in for Kotlin and coroutine helpers that the shrinker merged into this class (BuildersKt,
 * CharsKt) and for the packing of an IntSize as Compose does; each member does what its comment says.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    /** An icon cache field (SingletonLambda builds its icon once and keeps it here). */
    public static y0.e_2 x_3;

    /** The restart icon, built once on first use (IconLambda). */
    public static y0.e_2 M;

    private c_2() {
    }

    /** launch(scope, context, start, block) with Kotlin's default-argument mask; start is the ordinal of CoroutineStart. */
    public static Job a0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launching.ColorFilters.launch(scope, context, start, block, mask);
    }

    /** withContext(context, block): the continuation comes first here. */
    public static Object C0(Continuation continuation, CoroutineContext context, Function2 block) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** IntSize(width, height): the two ints packed into one long, width in the high half. */
    public static long f(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** CharsKt.isWhitespace(c). */
    public static boolean Z(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /**
     * rememberSaveable(inputs, saver, init): remember(init) on the composer, the value saved with the host's instance
     * state (the saver's save block, m0.o_2) and read back by the next activity's first pass (its restore block). The
     * key is the init's class, as each caller hands its own (rememberSaveable keys by the place in the composition).
     */
    public static Object n0(Object[] inputs, Object saver, kotlin.jvm.functions.Function0 init, e0.i_2 composer, int changed) {
        compose.runtime.internal.Composer2 c = (compose.runtime.internal.Composer2) composer;
        Object remembered = c.rememberedValue();
        if (remembered == compose.runtime.internal.Composer2.EMPTY) {
            androidx.compose.runtime.saveable.SaveableStateRegistry registry = c.consume(androidx.compose.runtime.saveable.SaveableStateRegistryKt.getLocalSaveableStateRegistry());
            String key = init.getClass().getName();
            Object saved = registry == null ? null : registry.consumeRestored(key);
            m0.o_2 blocks = (m0.o_2) saver;
            remembered = saved != null ? ((kotlin.jvm.functions.Function1) blocks.b).invoke(saved) : init.invoke();
            if (registry != null) {
                Object value = remembered;
                registry.registerProvider(key, () -> ((kotlin.jvm.functions.Function2) blocks.a).invoke((androidx.compose.runtime.saveable.SaverScope) registry::canBeSaved, value));
            }
            c.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
