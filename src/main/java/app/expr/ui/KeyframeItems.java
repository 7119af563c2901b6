/*
 * Supplies two composable bodies selected by variant, both reading the same editor view model and
 * source list. Variant 0 draws one expression node as an image inside a box. When that node is
 * found in the source list, it also draws a second box with a text label showing the node's
 * one-based position. Any other variant forwards a receiver, the view model, the list and an
 * adjusted changed mask to n6.b_2.j, unless the mask and y() lead to S() instead. Every path
 * returns kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import androidx.compose.ui.platform.j2_2;

import animation.AnimationHelpers;

import app.cache2.AppLogger;

import app.effects2.EditorViewModel;
import app.effects2.ShowPickerCoroutine;

import c0.k2_2;

import compose.runtime.internal.s2_2;

import expr.ExprNode;

import java.util.List;

import app.ui.DebugMessages;

import app.cymevia.ui.n7_2;
import app.cymevia.ui.q5_2;

public final class KeyframeItems extends na.j_2 implements ma.o_2 {
    public final int variant;
    /**
     * Shared by both variants: variant 0 builds a ShowPickerCoroutine from it for the image, and
     * the other variant forwards it to n6.b_2.j.
     */
    public final EditorViewModel $this_ExprItemsVerticalView;
    /**
     * Variant 0 looks the node up here with indexOf, so matching relies on the node's equals. The
     * other variant forwards the list unchanged.
     */
    public final List $sources;

    public KeyframeItems(int i, EditorViewModel filterState, List list) {
        super(3);
        this.variant = i;
        this.$this_ExprItemsVerticalView = filterState;
        this.$sources = list;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EditorViewModel editorViewModel = this.$this_ExprItemsVerticalView;
        List list = this.$sources;
        switch (this.variant) {
            case 0:
                {
                    ExprNode it = (ExprNode) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    ((Number) obj3).intValue();
                    n6.b_2.B(it, "expr");
                    e0.x_2 composer2 = (e0.x_2) composer;
                    composer2.X(733328855);
                    p0.l_2 companion = p0.i_2.x;
                    p0.f_2 topStart = oc.s_2.z;
                    h1.f0_2 measureColumn$default = q.p_2.c(topStart, false, composer2);
                    composer2.X(-1323940314);
                    s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
                    b2.b_2 density = (b2.b_2) composer2.k(densityLocal);
                    s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
                    s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
                    j2_2 viewConfiguration = (j2_2) composer2.k(viewConfigurationLocal);
                    k2_2 constructor = j1.g_2.b;
                    l0.b_2 modifierMaterialized = androidx.compose.ui.layout.a_2.k(companion);
                    // If the composer's applier is not an e0.c_2, s0() is called and, should it
                    // return, throw null raises a NullPointerException before any node is built.
                    boolean validApplier = composer2.a instanceof e0.c_2;
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    // L selects whether l(constructor) or m0() is called for this node; x is reset
                    // to false afterwards, before the property setters run.
                    if (composer2.L) {
                        composer2.l(constructor);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    q5_2 setMeasurePolicy = j1.g_2.e;
                    // Properties are written in a fixed order: measure policy, density, layout
                    // direction, then view configuration, which is folded into the
                    // createLayoutGuardNoLeak call.
                    g5.g_2.Z0(composer2, measureColumn$default, setMeasurePolicy);
                    q5_2 setDensity = j1.g_2.d;
                    g5.g_2.Z0(composer2, density, setDensity);
                    q5_2 setLayoutDirection = j1.g_2.f;
                    g5.g_2.Z0(composer2, layoutDirection, setLayoutDirection);
                    q5_2 setViewConfiguration = j1.g_2.g;
                    AnimationHelpers.applyEffectNoComposer(0, modifierMaterialized, AnimationHelpers.createLayoutGuardNoLeak(composer2, viewConfiguration, setViewConfiguration, composer2), composer2, 2058660585);

                    p0.f_2 center = oc.s_2.C;
                    q.j_2 fillMaxSize = new q.j_2(center, false);

                    companion.m(fillMaxSize);

                    // getClass() dereferences the view model, so a null view model throws here,
                    // before the coroutine is built. A new coroutine object, given 40000 and the
                    // view model, is created on every pass.
                    editorViewModel.getClass();
                    ShowPickerCoroutine imageEffectKeyword = new ShowPickerCoroutine(40000, editorViewModel, null);

                    MediaGridKt.showImage(it, null, 0, imageEffectKeyword, fillMaxSize, composer2, 4104, 6);

                    // indexOf returns -1 for a node not in the list, which skips the label box
                    // below. With duplicates, it returns the first match.
                    int itemIndex = list.indexOf(it);

                    AppLogger logger = AppLogger.INSTANCE;
                    Integer boxedIndex = itemIndex;

                    // The DebugMessages supplier is rebuilt only when e(boxedIndex) returns true
                    // or B() returns the n0_2.K marker, and is then stored with k0. Otherwise the
                    // stored instance from B() is reused.
                    composer2.X(1157296644);
                    boolean changed = composer2.e(boxedIndex);
                    Object rememberedValue = composer2.B();

                    if (changed || rememberedValue == androidx.compose.ui.platform.n0_2.K) {
                        rememberedValue = new DebugMessages(itemIndex, 1);
                        composer2.k0(rememberedValue);
                    }
                    composer2.r(false);

                    logger.debugLazy("KeyframeSelector", (kotlin.jvm.functions.Function0) rememberedValue);

                    // The label box exists only for nodes found in the list; it reuses the same
                    // center alignment and local readers as the outer box.
                    if (itemIndex >= 0) {
                        q.j_2 centered = new q.j_2(center, false);
                        companion.m(centered);
                        // The label modifier chain starts from the centered alignment, applies
                        // q.a1_2.n with 25, then draw.a_2.b with v.g_2.a, and then e5.a_2.z with
                        // the color scheme's s() value, in that order.
                        p0.l_2 borderModifier = androidx.compose.ui.draw.a_2.b(q.a1_2.n(centered, 25), v.g_2.a);

                        s2_2 colorSchemeLocal = c0.n_2.a_3;
                        p0.l_2 surfaceModifier = e5.a_2.z(borderModifier, ((c0.m_2) composer2.k(colorSchemeLocal)).s());

                        composer2.X(733328855);
                        h1.f0_2 boxMeasure = q.p_2.c(topStart, false, composer2);
                        composer2.X(-1323940314);

                        b2.b_2 density3 = (b2.b_2) composer2.k(densityLocal);
                        b2.j_2 layoutDirection3 = (b2.j_2) composer2.k(layoutDirectionLocal);
                        j2_2 viewConfiguration3 = (j2_2) composer2.k(viewConfigurationLocal);

                        l0.b_2 boxLambda = androidx.compose.ui.layout.a_2.k(surfaceModifier);

                        // validApplier was computed once above and is reused, so the same applier
                        // check guards this inner node as well.
                        if (!validApplier) {
                            g5.g_2.s0();
                            throw null;
                        }
                        composer2.a0();
                        if (composer2.L) {
                            composer2.l(constructor);
                        } else {
                            composer2.m0();
                        }
                        composer2.x = false;
                        boxLambda.B(AnimationHelpers.createMultiLayoutGuard(composer2, boxMeasure, setMeasurePolicy, composer2, density3, setDensity, composer2, layoutDirection3, setLayoutDirection, composer2, viewConfiguration3, setViewConfiguration, composer2), composer2, 0);
                        composer2.X(2058660585);
                        // The label is one-based: itemIndex 0 shows "1" and itemIndex 4 shows "5".
                        // Its color comes from the scheme's k(), and a z1.l_2 built with 3 is
                        // passed as the tenth argument.
                        String string = String.valueOf(itemIndex + 1);

                        long j = ((c0.m_2) composer2.k(colorSchemeLocal)).k();

                        q.j_2 textAlignment;
                        companion.m(textAlignment = new q.j_2(center, false));
                        n7_2.b(string, textAlignment, j, 0L, null, null, null, 0L, null, new z1.l_2(3), 0L, 0, false, 0, 0, null,
                                null, composer2, 0, 0, 130552);

                        // A found node reaches recordFlags twice (here and after the block), while
                        // a node with index -1 reaches it once.
                        AnimationHelpers.recordFlags(composer2, false, true, false, false);
                    }
                    AnimationHelpers.recordFlags(composer2, false, true, false, false);

                    return unit;
                }
            default:
                {
                    q.y_2 $this$ExprItemsVerticalView2 = (q.y_2) obj;
                    e0.i_2 composer = (e0.i_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    n6.b_2.B($this$ExprItemsVerticalView2, "$this$ExprItemsVerticalView2");
                    // Mask 14 covers bits 1 to 3. When all are clear, 4 is added if e(receiver)
                    // returns true, and 2 otherwise.
                    if ((changed & 14) == 0) {
                        changed |= ((e0.x_2) composer).e($this$ExprItemsVerticalView2) ? 4 : 2;
                    }
                    // 91 covers bits 0, 1, 3, 4 and 6, so skipping needs exactly bits 1 and 4
                    // among them. For example, changed 16 plus 2 gives 18 and can skip, but 16
                    // plus 4 gives 20 & 91 = 16 and draws.
                    if ((changed & 91) == 18) {
                        e0.x_2 composer2 = (e0.x_2) composer;
                        if (composer2.y()) {
                            composer2.S();
                            return unit;
                        }
                    }
                    // Only the receiver bits (changed & 14) are kept, and 576 (bits 6 and 9) is
                    // OR-ed in. For example, changed 18 gives 2 | 576 = 578.
                    n6.b_2.j($this$ExprItemsVerticalView2, editorViewModel, list, composer, (changed & 14) | 576);
                    return unit;
                }
        }
    }
}
