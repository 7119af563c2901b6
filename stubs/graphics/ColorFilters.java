package graphics;

/**
 * Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters.
 * The shrinker merged Compose geometry's Size(width, height) here too: sizeOf packs the two floats (t0.c_2.pack).
 */
public class ColorFilters extends launching.ColorFilters {
    public static long sizeOf(float width, float height) {
        return t0.c_2.pack(width, height);
    }
}
