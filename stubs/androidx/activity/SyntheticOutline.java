package androidx.activity;

/**
 * Stand-in (stubs/) for a shrinker's outlined helper under a made-up name in this package: use(value)
 * is what stays of a value that the inlined library code reads and drops (Navigator.navigate's
 * navOptions); it does nothing with it.
 */
public final class SyntheticOutline {
    private SyntheticOutline() {
    }

    public static void use(Object value) {
    }
}
