package vector;

/**
 * Stand-in (stubs/) for Compose's VectorPainter under a made-up name: the painter of a vector whose
 * viewport size (vector.viewportWidth, vector.viewportHeight) its content is laid out in.
 */
public class VectorPainter {
    public final Viewport vector;

    public VectorPainter(float viewportWidth, float viewportHeight) {
        this.vector = new Viewport(viewportWidth, viewportHeight);
    }

    /** The vector's viewport size. */
    public static final class Viewport {
        public final float viewportWidth;
        public final float viewportHeight;

        Viewport(float viewportWidth, float viewportHeight) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
        }
    }
}
