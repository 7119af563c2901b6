package androidx.activity;

/**
 * Stand-in (stubs/) for the animation library's lambdas that R8 merged under this shrunk name: C is the
 * colour converter for a colour space (Compose's Color.VectorConverter), handing on to the real one.
 */
public final class y_2 implements ma.k_2 {
    public static final y_2 C = new y_2();

    private y_2() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object G(Object colorSpace) {
        return m.j1_2.of((androidx.compose.animation.core.TwoWayConverter) androidx.compose.animation.ColorVectorConverterKt
                .getVectorConverter(androidx.compose.ui.graphics.Color.Companion)
                .invoke((androidx.compose.ui.graphics.colorspace.ColorSpace) colorSpace));
    }
}
