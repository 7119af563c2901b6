package vector;

/** Stand-in (stubs/) for Compose's vector defaults under a made-up name: defaultFillType (y0.i1_2.a, NonZero). */
public final class VectorConstants {
    public static final int defaultFillType = y0.i1_2.a;

    private VectorConstants() {
    }
}
