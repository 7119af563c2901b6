package collectionutil;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.collections.ArraysKt.joinToString under a made-up name: joins the items with no separator between prefix and postfix. */
public final class ArrayStringsKt {
    private ArrayStringsKt() {
    }

    public static <T> String joinClassNames(T[] items, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform) {
        return ArraysKt.joinToString(items, "", prefix, postfix, -1, "...", transform);
    }
}
