/*
 * Two-argument callback that takes a composer and an int flags value, draws a q.p_2 element when
 * visible is true, and returns Unit in all cases.
 */
package app.selector;

public final class OverlayContent extends na.j_2 implements ma.n_2 {
    public final boolean visible;

    public OverlayContent(boolean visible) {
        super(2);
        this.visible = visible;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composerValue = (e0.i_2) obj;
        e0.x_2 composerImpl;
        // Flags are masked with 11. When the result is 2 and composer y() is true, S() is called
        // and nothing is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (e0.x_2) composerValue).y()) {
            composerImpl.S();
        } else if (visible) {
            q.p_2.a(e5.a_2.z(androidx.compose.ui.draw.a_2.b(q.a1_2.n(p0.i_2.x, 10), v.g_2.a), u0.r_2.f), composerValue, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
