package app.effect4;

// Restart lambdas for parameterless composables: the kind selects the composable,
// which is invoked again with the updated changed flags.
public final class ComposableThunk extends na.j_2 implements ma.n_2 {
    /**
     * Arguments arrive as flags first, then kind. Both are fixed for the life of the instance.
     */
    public ComposableThunk(int i, int i2) {
        super(2);
        this.kind = i2;
        this.flags = i;
    }

    public final int kind;
    public final int flags;

    /**
     * The second argument must be a Number, but its value is not used. The flags passed on always
     * come from the stored field with the lowest bit set, e.g. flags 6 becomes 7 before g5.g_2.n1.
     */
    @Override
    public final /* Unit */ Object C(Object p1, Object p2) {
        e0.i_2 c = (e0.i_2) p1;
        ((Number) p2).intValue();
        // Kind 0 goes through render, which calls na.e_2.m. Kinds 1 to 13 call their target
        // directly. Any other value, negatives included, falls to u9.k_2.a.
        switch (kind) {
            case 0:
                render(c, g5.g_2.n1(flags | 1));
                break;
            case 1:
                na.e_2.H(c, g5.g_2.n1(flags | 1));
                break;
            case 2:
                n6.b_2.b(c, g5.g_2.n1(flags | 1));
                break;
            case 3:
                s6.h0_2.a0(c, g5.g_2.n1(flags | 1));
                break;
            case 4:
                h6.a_2.q(c, g5.g_2.n1(flags | 1));
                break;
            case 5:
                h6.a_2.r(c, g5.g_2.n1(flags | 1));
                break;
            case 6:
                h6.a_2.s(c, g5.g_2.n1(flags | 1));
                break;
            case 7:
                h6.a_2.t(c, g5.g_2.n1(flags | 1));
                break;
            case 8:
                h6.a_2.A(c, g5.g_2.n1(flags | 1));
                break;
            case 9:
                h6.a_2.M(c, g5.g_2.n1(flags | 1));
                break;
            case 10:
                h6.a_2.N(c, g5.g_2.n1(flags | 1));
                break;
            case 11:
                s6.h0_2.t(c, g5.g_2.n1(flags | 1));
                break;
            case 12:
                s6.h0_2.C(c, g5.g_2.n1(flags | 1));
                break;
            case 13:
                h6.a_2.y(c, g5.g_2.n1(flags | 1));
                break;
            default:
                u9.k_2.a(c, g5.g_2.n1(flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The change argument is not read. For every kind other than 0, render reaches the same call
     * as C.
     */
    public final void render(e0.i_2 composer, int change) {
        switch (kind) {
            case 0:
                na.e_2.m(composer, g5.g_2.n1(flags | 1));
                return;
            case 1:
                na.e_2.H(composer, g5.g_2.n1(flags | 1));
                return;
            case 2:
                n6.b_2.b(composer, g5.g_2.n1(flags | 1));
                return;
            case 3:
                s6.h0_2.a0(composer, g5.g_2.n1(flags | 1));
                return;
            case 4:
                h6.a_2.q(composer, g5.g_2.n1(flags | 1));
                return;
            case 5:
                h6.a_2.r(composer, g5.g_2.n1(flags | 1));
                return;
            case 6:
                h6.a_2.s(composer, g5.g_2.n1(flags | 1));
                return;
            case 7:
                h6.a_2.t(composer, g5.g_2.n1(flags | 1));
                return;
            case 8:
                h6.a_2.A(composer, g5.g_2.n1(flags | 1));
                return;
            case 9:
                h6.a_2.M(composer, g5.g_2.n1(flags | 1));
                return;
            case 10:
                h6.a_2.N(composer, g5.g_2.n1(flags | 1));
                return;
            case 11:
                s6.h0_2.t(composer, g5.g_2.n1(flags | 1));
                return;
            case 12:
                s6.h0_2.C(composer, g5.g_2.n1(flags | 1));
                return;
            case 13:
                h6.a_2.y(composer, g5.g_2.n1(flags | 1));
                return;
            default:
                u9.k_2.a(composer, g5.g_2.n1(flags | 1));
                return;
        }
    }
}
