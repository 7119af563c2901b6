package b2;

/** Stand-in (stubs/) for Compose's Density under its obfuscated name; unit.DensityValue implements it. */
public interface b_2 extends unit.Density {
    /** toPx of a dp value. */
    default float x(float dp) {
        return dp * getDensity();
    }

    /** toDp of a px count. */
    default float i0(int px) {
        return px / getDensity();
    }

    /** toDp of a px value. */
    default float w(float px) {
        return px / getDensity();
    }

    /** toDpSize of a packed Size: both halves as dp, packed the same way (DpSize). */
    default long w(long size) {
        return t0.c_2.pack(w(t0.c_2.d(size)), w(t0.c_2.e(size)));
    }
}
