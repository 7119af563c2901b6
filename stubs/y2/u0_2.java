package y2;

import java.util.WeakHashMap;

/** Stands in for androidx.core.view.ViewCompat's view-property-animator map under its shrunk name (a; private in the library). */
public final class u0_2 {
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap a = new WeakHashMap();

    private u0_2() {
    }
}
