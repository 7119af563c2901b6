package x;

/**
 * Stand-in (stubs/) for Compose foundation's selection-magnifier constants under their obfuscated holder name:
 * a the magnifier spring (magnifier.MagnifierDefaults.animationSpec), b the Offset converter (an Offset,
 * packed as t0.c_2, to and from a two-value vector), c the displacement threshold Offset(0.01, 0.01).
 */
public final class q_2 {
    public static final m.p_2 a = magnifier.MagnifierDefaults.animationSpec;
    public static final m.j1_2 b = new m.j1_2(
            offset -> new androidx.compose.animation.core.AnimationVector2D(t0.c_2.d(((t0.c_2) offset).a), t0.c_2.e(((t0.c_2) offset).a)),
            vector -> new t0.c_2(t0.c_2.pack(((androidx.compose.animation.core.AnimationVector2D) vector).getV1(),
                    ((androidx.compose.animation.core.AnimationVector2D) vector).getV2())));
    public static final long c = t0.c_2.pack(0.01f, 0.01f);

    private q_2() {
    }
}
