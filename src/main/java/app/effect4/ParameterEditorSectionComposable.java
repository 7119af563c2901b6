/*
 * Chooses editor content for one view model by kind. C unboxes the change bits and calls
 * renderSection, which may skip drawing for any kind. Kind 0 hands the view model to s6.h0_2.M and
 * kind 1 hands it to s6.h0_2.w. Other kinds build a box holding a row of two s6.h0_2.U buttons,
 * with a 16-unit gap between them, each given a DebugStateLambda over the same view model.
 */
package app.effect4;

import androidx.compose.ui.platform.j2_2;

import app.effects2.EditorViewModel;
import c0.k2_2;
import compose.runtime.internal.s2_2;
import app.cymevia.ui.q5_2;

// Editor content for a view model: kinds 0 and 1 show one section each, other
// kinds a scrolling row with the "Effect" and "Parameters" buttons.
public final class ParameterEditorSectionComposable extends na.j_2 implements ma.n_2 {
    /**
     * The view model comes first and the kind second. The kind fixed here decides which branch of
     * renderSection runs on every later call.
     */
    public ParameterEditorSectionComposable(EditorViewModel editorViewModel, int i) {
        super(2);
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    public final int kind;
    public final EditorViewModel viewModel;

    @Override
    public final /* Unit */ Object C(Object p1, Object p2) {
        // All three cases make the same call, so a new kind needs only a new branch in
        // renderSection.
        switch (kind) {
            case 0:
                e0.i_2 c = (e0.i_2) p1;
                renderSection(c, ((Number) p2).intValue());
                break;
            case 1:
                e0.i_2 c2 = (e0.i_2) p1;
                renderSection(c2, ((Number) p2).intValue());
                break;
            default:
                e0.i_2 c3 = (e0.i_2) p1;
                renderSection(c3, ((Number) p2).intValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void renderSection(e0.i_2 composer, int changed) {
        switch (kind) {
            case 0:
                // Under mask 11, only values whose masked bits equal 2 let y() decide on a skip.
                // Changed 2 or 6 qualifies, while 0, 3 or 10 always draws.
                if ((changed & 11) == 2) {
                    e0.x_2 composer2 = (e0.x_2) composer;
                    if (composer2.y()) {
                        composer2.S();
                        return;
                    }
                }
                s6.h0_2.M(viewModel, composer, 8);
                return;
            case 1:
                if ((changed & 11) == 2) {
                    e0.x_2 composer2 = (e0.x_2) composer;
                    if (composer2.y()) {
                        composer2.S();
                        return;
                    }
                }
                s6.h0_2.w(viewModel, composer, 8);
                return;
            default:
                if ((changed & 11) == 2) {
                    e0.x_2 composer2 = (e0.x_2) composer;
                    if (composer2.y()) {
                        composer2.S();
                        return;
                    }
                }
                // The outer box node takes its measure policy from oc.s_2.z. The density, layout
                // direction and view configuration read here are read again later for the inner
                // row.
                e0.x_2 c = (e0.x_2) composer;
                c.X(733328855);
                p0.i_2 mod = p0.i_2.x;
                h1.f0_2 measurePolicy = q.p_2.c(oc.s_2.z, false, c);
                c.X(-1323940314);
                s2_2 localDensity = androidx.compose.ui.platform.g1_2.e;
                b2.b_2 density = (b2.b_2) c.k(localDensity);
                s2_2 localLayoutDirection = androidx.compose.ui.platform.g1_2.k;
                b2.j_2 layoutDirection = (b2.j_2) c.k(localLayoutDirection);
                s2_2 localViewConfiguration = androidx.compose.ui.platform.g1_2.p;
                j2_2 viewConfiguration = (j2_2) c.k(localViewConfiguration);
                j1.h_2.o.getClass();
                k2_2 composeNodeFactory = j1.g_2.b;
                l0.b_2 composableLambdaA = androidx.compose.ui.layout.a_2.k(mod);
                // When c.a is not an e0.c_2, g5.g_2.s0 runs and throw null follows, so no node is
                // created.
                if (!(c.a instanceof e0.c_2)) {
                    g5.g_2.s0();
                    throw null;
                }
                c.a0();
                if (c.L) {
                    c.l(composeNodeFactory);
                } else {
                    c.m0();
                }
                c.x = false;
                q5_2 nodeSetter = j1.g_2.e;
                g5.g_2.Z0(c, measurePolicy, nodeSetter);
                q5_2 nodeSetter2 = j1.g_2.d;
                g5.g_2.Z0(c, density, nodeSetter2);
                q5_2 nodeSetter3 = j1.g_2.f;
                g5.g_2.Z0(c, layoutDirection, nodeSetter3);
                q5_2 nodeSetter4 = j1.g_2.g;
                composableLambdaA.B(l.a_2.h(c, viewConfiguration, nodeSetter4, c), c, 0);
                c.X(2058660585);
                // The row's modifier is built from mod through h6.a_2.A0 and dd.z.R, with
                // dd.z.c0(c) as the second input. It is then given box data aligned by oc.s_2.C
                // with false.
                p0.l_2 fillMaxSize = dd.z.R(h6.a_2.A0(mod), dd.z.c0(c));
                p0.f_2 boxAlignment = oc.s_2.C;
                n6.b_2.B(fillMaxSize, "<this>");
                p0.l_2 withBoxData = fillMaxSize.m(new q.j_2(boxAlignment, false));
                c.X(693286680);
                // The row gets its own measure policy from q.v0_2.a and reuses the outer node
                // factory and all four setters in a single l.a_2.i call.
                h1.f0_2 boxMeasurePolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, c);
                c.X(-1323940314);
                b2.b_2 density2 = (b2.b_2) c.k(localDensity);
                b2.j_2 layoutDirection2 = (b2.j_2) c.k(localLayoutDirection);
                j2_2 viewConfiguration2 = (j2_2) c.k(localViewConfiguration);
                l0.b_2 composableLambdaA2 = androidx.compose.ui.layout.a_2.k(withBoxData);
                if (!(c.a instanceof e0.c_2)) {
                    g5.g_2.s0();
                    throw null;
                }
                c.a0();
                if (c.L) {
                    c.l(composeNodeFactory);
                } else {
                    c.m0();
                }
                c.x = false;
                l.a_2.x(0, composableLambdaA2, l.a_2.i(c, boxMeasurePolicy, nodeSetter, c, density2, nodeSetter2, c, layoutDirection2, nodeSetter3, c, viewConfiguration2, nodeSetter4, c), c, 2058660585);
                s2_2 colorSchemeLocal = c0.n_2.a_3;
                // Each button gets a label, a second string, a scheme color put through u0.r_2.b
                // with 0.3f (s() for Effect, q() for Parameters), a null modifier and a
                // DebugStateLambda of kind 9 or 10. Both use the flags 54 and 8.
                s6.h0_2.U("Effect", "Filter", u0.r_2.b(((c0.m_2) c.k(colorSchemeLocal)).s(), 0.3f, 0.0f, 0.0f, 0.0f, 14), null, new DebugStateLambda(viewModel, 9), c, 54, 8);
                h6.a_2.L(q.a1_2.q(mod, 16), c, 6);
                s6.h0_2.U("Parameters", "Parameters", u0.r_2.b(((c0.m_2) c.k(colorSchemeLocal)).q(), 0.3f, 0.0f, 0.0f, 0.0f, 14), null, new DebugStateLambda(viewModel, 10), c, 54, 8);
                // The two closing calls match the two nodes opened above, the inner row first and
                // then the outer box.
                l.a_2.z(c, false, true, false, false);
                l.a_2.z(c, false, true, false, false);
                return;
        }
    }

}
