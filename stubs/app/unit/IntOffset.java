package app.unit;

/**
 * Stand-in (stubs/) for Compose's IntOffset helpers under a made-up name: UNSPECIFIED is the packed
 * offset (Int.MAX_VALUE, Int.MAX_VALUE) that marks an offset not yet assigned.
 */
public final class IntOffset {
    public static final long UNSPECIFIED = c1.c_2.f(Integer.MAX_VALUE, Integer.MAX_VALUE);

    private IntOffset() {
    }
}
