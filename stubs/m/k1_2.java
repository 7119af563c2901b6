package m;

/**
 * Stand-in (stubs/) for Compose animation's VectorConvertersKt under its obfuscated name: a is Float's
 * VectorConverter, c is Dp's; both the library's own converters (m.j1_2.of).
 */
public final class k1_2 {
    public static final j1_2 a = j1_2.of(
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE));
    public static final j1_2 c = j1_2.of(
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(androidx.compose.ui.unit.Dp.Companion));

    private k1_2() {
    }
}
