package t0;

/** Stand-in (stubs/) for Compose's Rect under its obfuscated name: left, top, right, bottom; a its centre, d translates it by an offset. */
public final class d_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public d_2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The centre as a packed Offset. */
    public long a() {
        return c_2.pack((left + right) / 2f, (top + bottom) / 2f);
    }

    public d_2 d(long offset) {
        float dx = c_2.d(offset);
        float dy = c_2.e(offset);
        return new d_2(left + dx, top + dy, right + dx, bottom + dy);
    }
}
