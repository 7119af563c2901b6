package app.geometry;

/**
 * Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters.
 * The shrinker merged Compose's IntOffset(x, y) here too: pack puts x in the high 32 bits (c1.c_2.f).
 */
public class ColorFilters extends launching.ColorFilters {
    public static long pack(int x, int y) {
        return c1.c_2.f(x, y);
    }
}
