/*
 * Three-argument callback that emits a layout node holding UiUtilsKt.LabeledButton and, when
 * expanded is true, a second node with an image nested inside it. If the masked flags equal 16 and
 * the composer's y() returns true, it calls S() instead. Each node follows the same sequence. It
 * opens groups with X, builds a measure policy with q.p_2.c and reads density, layout direction
 * and view configuration through composerImpl.k. It then creates the node or calls m0(), stores
 * those values with the j1.g_2 setters, and calls l.a_2.x with the materialized modifier.
 */
package app.expr.ui;

import androidx.compose.ui.platform.j2_2;

import app.effects2.DrawablePainters;
import app.imagefx.ui.UiUtilsKt;

import c0.k2_2;

import com.bravotec.cymevia.R;

import compose.runtime.internal.s2_2;

import app.cymevia.ui.q5_2;

public final class StyledButtonContent extends na.j_2 implements ma.o_2 {
    public final float width;
    public final float height;
    public final Object content;
    public final String label;
    public final int changed;
    public final boolean expanded;

    public StyledButtonContent(float width, float height, Object content, String label, int changed, boolean expanded) {
        super(3);
        this.width = width;
        this.height = height;
        this.content = content;
        this.label = label;
        this.changed = changed;
        this.expanded = expanded;
    }

    @Override
    public final Object B(Object scopeArg, Object composerArg, Object flagsArg) {
        q.w0_2 scope = (q.w0_2) scopeArg;
        e0.i_2 composer = (e0.i_2) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        n6.b_2.B(scope, "$this$ParameterStyledButton");
        e0.x_2 skipping;
        if ((intValue & 0x51) == 16 && (skipping = (e0.x_2) composer).y()) {
            skipping.S();
        } else {
            float width = this.width;
            float height = this.height;
            Object content = this.content;
            String label = this.label;
            e0.x_2 composerImpl = (e0.x_2) composer;
            composerImpl.X(733328855);
            p0.i_2 modifier = p0.i_2.x;
            p0.f_2 alignment = oc.s_2.z;
            h1.f0_2 measurePolicy = q.p_2.c(alignment, false, composerImpl);
            composerImpl.X(-1323940314);
            s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
            b2.b_2 density = (b2.b_2) composerImpl.k(densityLocal);
            s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
            b2.j_2 layoutDirection = (b2.j_2) composerImpl.k(layoutDirectionLocal);
            s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
            j2_2 viewConfiguration = (j2_2) composerImpl.k(viewConfigurationLocal);
            j1.h_2.o.getClass();
            k2_2 nodeConstructor = j1.g_2.b;
            l0.b_2 materialized = androidx.compose.ui.layout.a_2.k(modifier);
            // The node is built only while composerImpl.a is an e0.c_2. Otherwise g5.g_2.s0 is
            // called and the method does not return normally.
            boolean validApplier = composerImpl.a instanceof e0.c_2;
            if (!validApplier) {
                g5.g_2.s0();
                throw null;
            }
            composerImpl.a0();
            // When composerImpl.L is true, a node is created with nodeConstructor. Otherwise m0()
            // is called instead. The nested node repeats this choice with the same constructor.
            if (composerImpl.L) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.m0();
            }
            composerImpl.x = false;
            q5_2 setMeasurePolicy = j1.g_2.e;
            g5.g_2.Z0(composerImpl, measurePolicy, setMeasurePolicy);
            q5_2 setDensity = j1.g_2.d;
            g5.g_2.Z0(composerImpl, density, setDensity);
            q5_2 setLayoutDirection = j1.g_2.f;
            g5.g_2.Z0(composerImpl, layoutDirection, setLayoutDirection);
            q5_2 setViewConfiguration = j1.g_2.g;
            l.a_2.x(0, materialized, l.a_2.h(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
            int changed = this.changed;
            int shifted = changed >> 9;
            // Here bits 10 to 15 shift down by nine, not six: changed 0x403 gives shifted 2, so
            // 0x202, plus 0x400 from bit 1 moved up nine, for 0x602.
            UiUtilsKt.LabeledButton(width, height, content, label, composerImpl, shifted & 0x70 | (shifted & 0xe | 0x200) | changed << 9 & 0x1c00);
            if (expanded) {
                // Expand indicator drawn over the button
                p0.l_2 padded = UiUtilsKt.padding(modifier, 4);
                // The image node is placed by padded.m with indicatorAlignment, while its own
                // children are still measured with the outer alignment.
                p0.f_2 indicatorAlignment = oc.s_2.D;
                n6.b_2.B(padded, "<this>");
                p0.l_2 aligned = padded.m(new q.j_2(indicatorAlignment, false));
                composerImpl.X(733328855);
                h1.f0_2 indicatorMeasurePolicy = q.p_2.c(alignment, false, composerImpl);
                composerImpl.X(-1323940314);
                b2.b_2 indicatorDensity = (b2.b_2) composerImpl.k(densityLocal);
                b2.j_2 indicatorLayoutDirection = (b2.j_2) composerImpl.k(layoutDirectionLocal);
                j2_2 indicatorViewConfiguration = (j2_2) composerImpl.k(viewConfigurationLocal);
                l0.b_2 indicatorMaterialized = androidx.compose.ui.layout.a_2.k(aligned);
                if (!validApplier) {
                    g5.g_2.s0();
                    throw null;
                }
                composerImpl.a0();
                if (composerImpl.L) {
                    composerImpl.l(nodeConstructor);
                } else {
                    composerImpl.m0();
                }
                composerImpl.x = false;
                l.a_2.x(0, indicatorMaterialized, l.a_2.i(composerImpl, indicatorMeasurePolicy, setMeasurePolicy, composerImpl, indicatorDensity, setDensity, composerImpl, indicatorLayoutDirection, setLayoutDirection, composerImpl, indicatorViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
                // The image is the ic_triangle_right_8dp drawable loaded through
                // DrawablePainters.load. It is passed to ParameterSets.image together with the
                // string "expand".
                x0.b_2 painter = DrawablePainters.load(R.drawable.ic_triangle_right_8dp, composerImpl);
                int colorConstant = u0.s_2.b;
                ParameterSets.image(painter, "expand", null, null, null, 0.0F, b0.z.i(((c0.m_2) composerImpl.k(c0.n_2.a_3)).i(), 5), composerImpl, 56, 60);
                // This l.a_2.z call ends the nested block before the one after the if, which runs
                // on both paths and ends the outer block, matching the order in which the two X
                // pairs were opened.
                l.a_2.z(composerImpl, false, true, false, false);
            }
            l.a_2.z(composerImpl, false, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
