package geometry;

/** Stand-in (stubs/) for Compose's Size helpers under a made-up name: width and height of a packed Size (see t0.f_2). */
public class Sizes {
    protected Sizes() {
    }

    public static float width(long size) {
        return t0.f_2.d(size);
    }

    public static float height(long size) {
        return t0.f_2.b(size);
    }
}
