/*
 * Composes a panel of three nested layout nodes. The outer one is a box whose modifier is clipped
 * and filled with a color from the composer's color scheme local. Inside it is a column padded by
 * the padding value, and inside that a weighted, scrollable box. The column first gets the text
 * together with a PickerCallbacks bound to the view model, then the scrolling box, whose content
 * is an EffectPanelLambda built from the items, selection set, environment, view model and
 * padding. After the nodes, drawOkCancelDialog is called with the title "Create Effect" and two
 * DebugStateLambda callbacks on the same view model.
 */
package app.effect4;

import androidx.compose.ui.platform.j2_2;
import app.actions.PickerCallbacks;
import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import c0.k2_2;
import compose.runtime.internal.b2_2;
import compose.runtime.internal.s2_2;
import expr.Environment2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import animation.AnimationHelpers;
import panel.EffectPanelLambda;
import app.cymevia.ui.b7_2;
import app.cymevia.ui.q5_2;

/**
 * Function2 body that takes the composer and the caller's changed flags. All six fields are set
 * once by the constructor and only read afterwards.
 */
public final class CreateEffectPanel extends Lambda implements Function2 {
    public final float padding;
    public final String text;
    public final EditorViewModel editorViewModel;
    public final List items;
    public final Set selected;
    public final Environment2 environment;

    public CreateEffectPanel(float f, String str, EditorViewModel editorViewModel, List list, Set set, Environment2 environment2) {
        super(2);
        this.padding = f;
        this.text = str;
        this.editorViewModel = editorViewModel;
        this.items = list;
        this.selected = set;
        this.environment = environment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        // The bits under mask 11 come from the caller's flags. The body runs in full unless they
        // equal 2 and the composer's y() check also holds; in that case S() is the only call and
        // nothing is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && ((e0.x_2) composer).y()) {
            ((e0.x_2) composer).S();
        } else {
            p0.i_2 modifier = p0.i_2.x;
            p0.l_2 clip = androidx.compose.ui.draw.a_2.b(modifier, v.g_2.a(16));
            s2_2 colorSchemeLocal = c0.n_2.a_3;
            e0.x_2 composer2 = (e0.x_2) composer;
            p0.l_2 background = e5.a_2.z(clip, ((c0.m_2) composer2.k(colorSchemeLocal)).a());
            float f = this.padding;
            String str = this.text;
            EditorViewModel editorViewModel = this.editorViewModel;
            List list = this.items;
            Set set = this.selected;
            Environment2 environment2 = this.environment;
            composer2.X(733328855);
            p0.f_2 alignment = oc.s_2.z;
            // The box measure policy is built from this alignment and false, and the same
            // alignment is reused for the inner scrolling box further down.
            h1.f0_2 boxMeasurePolicy = q.p_2.c(alignment, false, composer);
            composer2.X(-1323940314);
            s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
            b2.b_2 density = (b2.b_2) composer2.k(densityLocal);
            s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
            b2.j_2 layoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
            s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
            j2_2 viewConfiguration = (j2_2) composer2.k(viewConfigurationLocal);
            j1.h_2.o.getClass();
            k2_2 composeNodeFactory = j1.g_2.b;
            l0.b_2 materializerOf = androidx.compose.ui.layout.a_2.k(background);
            // The applier check is computed once and reused for all three nodes. When the applier
            // is not an e0.c_2, s0() is called and the throw ends the method, so no node is
            // emitted.
            boolean z = composer2.a instanceof e0.c_2;
            if (!z) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            // Either branch is followed by the same Z0 updates. So the node receives the measure
            // policy, density, layout direction and view configuration whether or not it went
            // through the node factory.
            if (composer2.L) {
                composer2.l(composeNodeFactory);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            q5_2 setMeasurePolicy = j1.g_2.e;
            g5.g_2.Z0(composer, boxMeasurePolicy, setMeasurePolicy);
            q5_2 setDensity = j1.g_2.d;
            g5.g_2.Z0(composer, density, setDensity);
            q5_2 setLayoutDirection = j1.g_2.f;
            g5.g_2.Z0(composer, layoutDirection, setLayoutDirection);
            q5_2 setViewConfiguration = j1.g_2.g;
            // The view configuration update is handed to createLayoutGuard and the outer
            // materializer to applyEffect. 2058660585 is the same key that is later passed to X
            // before each inner content.
            AnimationHelpers.applyEffect(0, materializerOf, AnimationHelpers.createLayoutGuard(composer, viewConfiguration, setViewConfiguration, composer2, composer), composer, composer2, 2058660585);
            // The padding value feeds both this column modifier and the list content, so one
            // change moves the column inset and what the list receives together.
            p0.l_2 paddedModifier = h6.a_2.P0(q.a1_2.t(modifier, null, 3), f);
            composer2.X(-483455358);
            q.f_2 arrangement = q.i_2.a;
            h1.f0_2 columnMeasurePolicy = q.x_2.a(composer);
            composer2.X(-1323940314);
            b2.b_2 density2 = (b2.b_2) composer2.k(densityLocal);
            b2.j_2 layoutDirection2 = (b2.j_2) composer2.k(layoutDirectionLocal);
            j2_2 viewConfiguration2 = (j2_2) composer2.k(viewConfigurationLocal);
            l0.b_2 materializerOf2 = androidx.compose.ui.layout.a_2.k(paddedModifier);
            if (!z) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(composeNodeFactory);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            g5.g_2.Z0(composer, columnMeasurePolicy, setMeasurePolicy);
            g5.g_2.Z0(composer, density2, setDensity);
            g5.g_2.Z0(composer, layoutDirection2, setLayoutDirection);
            g5.g_2.Z0(composer, viewConfiguration2, setViewConfiguration);
            composer2.q();
            materializerOf2.B(new b2_2(composer), composer, 0);
            composer2.X(2058660585);
            // The stored text is passed first, then PickerCallbacks variant 1 bound to the view
            // model. The true in the fifteenth position and the trailing flag words are fixed for
            // this call.
            b7_2.a(str, new PickerCallbacks(editorViewModel, 1), null, false, false, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 24576, 1032188);
            // The list box takes the rest of the column (weight 1 in the column scope) and scrolls.
            p0.l_2 scrollable = dd.z.R(q.y_2.a.weight(modifier, 1.0f, true), dd.z.c0(composer));
            composer2.X(733328855);
            h1.f0_2 boxMeasurePolicy2 = q.p_2.c(alignment, false, composer);
            composer2.X(-1323940314);
            b2.b_2 density3 = (b2.b_2) composer2.k(densityLocal);
            b2.j_2 layoutDirection3 = (b2.j_2) composer2.k(layoutDirectionLocal);
            j2_2 viewConfiguration3 = (j2_2) composer2.k(viewConfigurationLocal);
            l0.b_2 materializerOf3 = androidx.compose.ui.layout.a_2.k(scrollable);
            if (!z) {
                g5.g_2.s0();
                throw null;
            }
            composer2.a0();
            if (composer2.L) {
                composer2.l(composeNodeFactory);
            } else {
                composer2.m0();
            }
            composer2.x = false;
            g5.g_2.Z0(composer, boxMeasurePolicy2, setMeasurePolicy);
            g5.g_2.Z0(composer, density3, setDensity);
            g5.g_2.Z0(composer, layoutDirection3, setLayoutDirection);
            g5.g_2.Z0(composer, viewConfiguration3, setViewConfiguration);
            composer2.q();
            materializerOf3.B(new b2_2(composer), composer, 0);
            composer2.X(2058660585);
            // The list content receives the same five values a FormatItemList constructor takes,
            // in the same order, plus variant 1.
            e5.a_2.f(null, null, null, false, null, null, null, false, new EffectPanelLambda(list, set, environment2, editorViewModel, f, 1), composer, 0, 255);
            composer2.r(false);
            composer2.r(true);
            composer2.r(false);
            composer2.r(false);
            // Both callbacks are DebugStateLambda instances on the same view model, told apart
            // only by variants 2 and 3. 6 and 116 are fixed flag words for this call.
            ChartUtils.drawOkCancelDialog("Create Effect", new DebugStateLambda(editorViewModel, 2), null, new DebugStateLambda(editorViewModel, 3), 0.0f, false, false, composer, 6, 116);
            AnimationHelpers.recordFlags(composer2, false, true, false, false);
            AnimationHelpers.recordFlags(composer2, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
