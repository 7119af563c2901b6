package y0;

/** Stand-in (stubs/) for Compose's VectorPainter under its obfuscated name: a painter of an image vector. */
public final class l1_2 extends x0.b_2 {
    public l1_2(Object image) {
        super(image);
    }
}
