/*
 * Implements h1.v_2 by forwarding each of its four methods to a method of the measurable, passing
 * the size argument unchanged and ignoring the measure scope; all four are final, so subclasses
 * cannot change the forwarding.
 */
package animation;

import h1.i0_2;
import h1.o_2;

public abstract class AbstractIntrinsicSizePolicy implements h1.v_2 {

    @Override
    public final int a(i0_2 measureScope, o_2 measurable, int height) {
        return measurable.n0(height);
    }

    @Override
    public final int b(i0_2 measureScope, o_2 measurable, int height) {
        return measurable.d0(height);
    }

    @Override
    public final int c(i0_2 measureScope, o_2 measurable, int width) {
        return measurable.e(width);
    }

    @Override
    public final int e(i0_2 measureScope, o_2 measurable, int width) {
        return measurable.j0(width);
    }
}
