package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;
import unit.DensityValue;
import unit.Direction;

/**
 * Stand-in (stubs/) for Compose UI's CompositionLocals under their obfuscated holder name: e is
 * LocalDensity, k LocalLayoutDirection, p LocalViewConfiguration, h the font family resolver, i
 * LocalHapticFeedback, uriHandler LocalUriHandler. The stand-in runtime gives a density of 1, left-to-right,
 * the default view configuration and a haptic feedback that does nothing (no device) when a host provides none;
 * a ("ProvideCommonCompositionLocals") provides the owner's values.
 */
public final class g1_2 {
    public static final e0.s2_2 e = new e0.s2_2(new DensityValue(1f, 1f));
    public static final e0.s2_2 k = new e0.s2_2(Direction.Ltr);
    public static final e0.s2_2 p = new e0.s2_2(DefaultViewConfiguration.INSTANCE);
    public static final e0.s2_2 h = new e0.s2_2(missing("LocalFontFamilyResolver"));
    public static final e0.s2_2 i = new e0.s2_2((a1.b_2) type -> { });
    public static final e0.s2_2 uriHandler = new e0.s2_2(missing("LocalUriHandler"));

    private g1_2() {
    }

    /**
     * ProvideCommonCompositionLocals(owner, uriHandler, content): the owner's density, layout direction and view
     * configuration and the uri handler are provided while content (the third parameter) runs.
     */
    public static void a(app.node.LayoutNodeRef owner, h2_2 uriHandler, kotlin.jvm.functions.Function2<?, ?, ?> content,
            e0.i_2 composer, int changed) {
        runtime.ComposeRuntime.provideValues(new compose.runtime.internal.m1_2[] {
                e.b(owner.getDensity()), k.b(owner.getLayoutDirection()), p.b(owner.getViewConfiguration()),
                g1_2.uriHandler.b(uriHandler)}, content, composer, changed >> 3);
    }

    static Function0<Object> missing(String name) {
        return () -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        };
    }
}
