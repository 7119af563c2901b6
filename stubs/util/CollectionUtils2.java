package util;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with joinToString$default. */
public class CollectionUtils2 extends collections.CollectionUtils2 {
    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                              CharSequence postfix, kotlin.jvm.functions.Function1<?, ?> transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
