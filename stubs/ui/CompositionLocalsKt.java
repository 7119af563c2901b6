package ui;

import androidx.compose.ui.platform.g1_2;

/** Stand-in (stubs/): Compose UI's platform CompositionLocalsKt for the Java composables; the locals of androidx.compose.ui.platform.g1_2. */
public final class CompositionLocalsKt {
    public static final e0.s2_2 LocalDensity = g1_2.e;
    public static final e0.s2_2 LocalLayoutDirection = g1_2.k;
    public static final e0.s2_2 LocalViewConfiguration = g1_2.p;

    private CompositionLocalsKt() {
    }

    public static e0.s2_2 getLocalDensity() {
        return LocalDensity;
    }

    public static e0.s2_2 getLocalLayoutDirection() {
        return LocalLayoutDirection;
    }

    public static e0.s2_2 getLocalViewConfiguration() {
        return LocalViewConfiguration;
    }
}
