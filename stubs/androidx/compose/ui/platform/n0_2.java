package androidx.compose.ui.platform;

import markers.Sentinel;

/**
 * Stand-in (stubs/) for the obfuscated holder of Compose's Composer.Empty marker (K); O is a key
 * object of its own type.
 */
public final class n0_2 {
    public static final Sentinel K = Sentinel.INSTANCE;
    public static final n0_2 O = new n0_2();

    private n0_2() {
    }
}
