package q;

/** Stand-in (stubs/) for Compose's PaddingValues(start, top, end, bottom) under its obfuscated name; b is the top padding under its shrunk field name. */
public class o0_2 extends foundation.PaddingValues {
    public final float b;

    public o0_2(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
        this.b = top;
    }
}
