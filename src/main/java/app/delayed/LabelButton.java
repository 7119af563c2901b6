/*
 * Content that draws its label in a theme colour read through c0.n_2.a_3 and, on release, runs the
 * stored onClick.
 */
package app.delayed;

import app.animation.AnimationUpdate;

import compose.runtime.internal.o1_2;
import compose.runtime.internal.x_2;

import app.cymevia.ui.n7_2;

public final class LabelButton extends ComposableSlot {
    public final ma.a_2 onClick;
    public final String label;

    public LabelButton(String label, ma.a_2 onClick) {
        super();
        n6.b_2.B(onClick, "onClick");
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final void render(e0.i_2 composer, int changed) {
        x_2 impl = (x_2) composer;
        impl.Y(-651373480);
        // Drawing is skipped only when the widened changed value & 0xb is 2 and impl.y() is true;
        // changed is widened with 4 or 2 from impl.e(this) when its low bits are 0.
        if ((((changed & 0xe) == 0 ? (impl.e(this) ? 4 : 2) | changed : changed) & 0xb) == 2 && impl.y()) {
            impl.S();
        } else {
            n7_2.b(this.label, null, ((c0.m_2) impl.k(c0.n_2.a_3)).m(), 0L, null, null, null, 0L, null,
                    new z1.l_2(5), 0L, 0, false, 0, 0, null, null, impl, 0, 0, 130554);
        }
        // A non-null result gets an AnimationUpdate with this slot, changed and tag 9.
        o1_2 scope = impl.t();
        if (scope != null) {
            scope.d = new AnimationUpdate(this, changed, 9);
        }
    }

    @Override
    public final void release() {
        // onClick runs only here, through p(); render never calls it.
        this.onClick.p();
    }
}
