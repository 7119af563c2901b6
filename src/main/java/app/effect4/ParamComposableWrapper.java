/*
 * Stores every argument of one s6.h0_2.U call so that the call can be replayed. C takes the
 * composer as its first argument, unboxes and then discards the second, and reruns the call with
 * the stored fields.
 */
package app.effect4;

// Restart lambda for the labelled button composable.
public final class ParamComposableWrapper extends na.j_2 implements ma.n_2 {
    public final String label;
    public final Object value;
    public final long duration;
    public final p0.l_2 modifier;
    public final ma.a_2 content;
    public final int flags;
    public final int flags2;

    public ParamComposableWrapper(String label, Object value, long duration, p0.l_2 modifier, ma.a_2 content, int flags, int flags2) {
        super(2);
        this.label = label;
        this.value = value;
        this.duration = duration;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final /* Unit */ Object C(Object p1, Object p2) {
        e0.i_2 c = (e0.i_2) p1;
        ((Number) p2).intValue();
        // The stored flags are ORed with 1 before g5.g_2.n1, so 6 becomes 7, while flags2 goes
        // through untouched.
        s6.h0_2.U(label, value, duration, modifier, content, c, g5.g_2.n1(flags | 1), flags2);
        return kotlin.Unit.INSTANCE;
    }
}
