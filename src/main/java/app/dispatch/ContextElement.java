/*
 * Acts as a single context element. Its fold j calls the operation once with the accumulator and
 * this element, c, d and u pass this element and their argument to helper functions, and q always
 * returns 1.0f.
 */
package app.dispatch;

public final class ContextElement implements p0.m_2 {
    @Override
    public final fa.h_2 c(fa.h_2 context) {
        n6.b_2.B(context, "context");
        return s6.h0_2.k2(this, context);
    }

    @Override
    public final fa.f_2 d(fa.g_2 key) {
        n6.b_2.B(key, "key");
        return na.e_2.k0(this, key);
    }

    @Override
    public final Object j(Object obj, ma.n_2 operation) {
        return operation.C(obj, this);
    }

    @Override
    public final float q() {
        return 1.0f;
    }

    @Override
    public final fa.h_2 u(fa.g_2 key) {
        n6.b_2.B(key, "key");
        return na.e_2.d1(this, key);
    }
}
