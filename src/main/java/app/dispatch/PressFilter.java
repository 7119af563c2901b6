/*
 * A singleton predicate that accepts a q_2 event unless its h field equals 2. An h of 2 gives
 * false, and an h of 0 or 1 gives true.
 */
package app.dispatch;

import e1.q_2;

public final class PressFilter extends na.j_2 implements ma.k_2 {
    public static final PressFilter INSTANCE = new PressFilter();

    public PressFilter() {
        super(1);
    }

    @Override
    public final Object G(Object obj) {
        q_2 down = (q_2) obj;
        n6.b_2.B(down, "down");
        return Boolean.valueOf(!(down.h == 2));
    }
}
