package o1;

/**
 * Stand-in (stubs/) for Compose's SpanStyle under its obfuscated name: the font attributes of a span, each
 * unset (null) or given: c weight, d style, e synthesis, f family.
 */
public final class u_2 {
    public final t1.i0_2 c;
    public final t1.c0_2 d;
    public final t1.d0_2 e;
    public final t1.u_2 f;

    public u_2(t1.i0_2 c, t1.c0_2 d, t1.d0_2 e, t1.u_2 f) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
