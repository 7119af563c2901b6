package lists;

/** Stands in for kotlin.collections.CollectionsKt under another made-up name: a Lists, plus asReversed. */
public class Logger extends Lists {
    /** asReversed(list): a reversed read-only view of the list. */
    public static java.util.List asReversed(java.util.List list) {
        return kotlin.collections.CollectionsKt.asReversed(list);
    }
}
