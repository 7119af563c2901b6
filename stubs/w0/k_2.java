package w0;

/** Stand-in (stubs/) for Compose's Stroke draw style under its obfuscated name (width, miter, cap, join; Kotlin's default mask). */
public final class k_2 {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public k_2(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4f : miter;
        this.cap = cap;
        this.join = join;
    }
}
