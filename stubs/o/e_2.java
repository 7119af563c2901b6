package o;

/**
 * Stand-in (stubs/) for Compose foundation's ContentInViewNode (the scroll container that brings a child
 * into view) under its obfuscated name: G is the viewport size (a packed IntSize, zero before it is
 * placed), and o(size, rect) the offset by which the container must scroll so that the rectangle lies
 * in a viewport of that size: on each axis nothing when it fits or overflows both edges, else the
 * nearer edge's distance.
 */
public class e_2 {
    public long G;

    public long o(long viewportSize, t0.d_2 rect) {
        float dx = distance(rect.left, rect.right, (int) (viewportSize >> 32));
        float dy = distance(rect.top, rect.bottom, (int) viewportSize);
        return t0.c_2.pack(dx, dy);
    }

    static float distance(float leading, float trailing, float parentSize) {
        if (leading >= 0 && trailing <= parentSize) {
            return 0f;
        }
        if (leading < 0 && trailing > parentSize) {
            return 0f;
        }
        return Math.abs(leading) < Math.abs(trailing - parentSize) ? leading : trailing - parentSize;
    }
}
