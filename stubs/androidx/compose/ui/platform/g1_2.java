package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;
import unit.DensityValue;
import unit.Direction;

/**
 * Stand-in (stubs/) for Compose UI's CompositionLocals under their obfuscated holder name: e is
 * LocalDensity, k LocalLayoutDirection, p LocalViewConfiguration, h the font family resolver, i
 * LocalHapticFeedback. The stand-in runtime gives a density of 1, left-to-right, the default view
 * configuration and a haptic feedback that does nothing (no device) when a host provides none.
 */
public final class g1_2 {
    public static final e0.s2_2 e = new e0.s2_2(new DensityValue(1f, 1f));
    public static final e0.s2_2 k = new e0.s2_2(Direction.Ltr);
    public static final e0.s2_2 p = new e0.s2_2(DefaultViewConfiguration.INSTANCE);
    public static final e0.s2_2 h = new e0.s2_2(missing("LocalFontFamilyResolver"));
    public static final e0.s2_2 i = new e0.s2_2((a1.b_2) type -> { });

    private g1_2() {
    }

    static Function0<Object> missing(String name) {
        return () -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        };
    }
}
