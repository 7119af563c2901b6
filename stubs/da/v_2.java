package da;

import java.util.List;

/** Stands in for kotlin.collections.EmptyList under its shrunk name: x is the real empty list. */
public final class v_2 {
    public static final List x = kotlin.collections.CollectionsKt.emptyList();

    private v_2() {
    }
}
