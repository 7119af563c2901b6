/*
 * Supplies the three-argument content for a BoxWithConstraints scope in the editor. B first
 * registers a BoundsUpdater built from the density, the state flag and the box scope. It then
 * reads the view model's lastError and isOverlayOpen values, and lays out an aligned column only
 * when a NodeCacheKey is present and the overlay is open. That column shows the effects screen in
 * random mode and, when showOverlay is set, a padded row with the node tree and an animated side
 * panel. The key, pendingEffect and activeTab it reads are the values PickerCallbacks kinds 5, 4
 * and 12 post.
 */
package app.actions;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import c0.k2_2;

import compose.runtime.internal.s2_2;

import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.NodeCacheKey;
import app.effects2.VisibilityPanel;

import app.selector.TreeLayout;

import app.colorpicker.ChartUtils;

import app.ui.MainScreen;
import app.ui.StateSetterLambda;

import app.cymevia.ui.q5_2;

public final class BoxConstraintsContent extends na.j_2 implements ma.o_2 {
    public final EditorViewModel viewModel;
    /**
     * Read with state and the box scope to decide when the remembered BoundsUpdater is rebuilt.
     */
    public final b2.b_2 density;
    public final e0.b1_2 state;
    /**
     * When false, only the column and the optional effects screen are built, and the node tree row
     * is left out.
     */
    public final boolean showOverlay;
    /**
     * True hides the animated panel whatever the remembered flag holds; it is also passed to each
     * EffectListRenderer.
     */
    public final boolean isWide;
    /**
     * Shared by both ModelActions instances (kinds 0 and 1) and the MainScreen panel content.
     */
    public final EditorViewModel2 settings;
    public final float cornerRadius;

    public BoxConstraintsContent(EditorViewModel viewModel, b2.b_2 density, e0.b1_2 flag, boolean z, boolean z2, EditorViewModel2 editorViewModel2, float f) {
        super(3);
        this.viewModel = viewModel;
        this.density = density;
        this.state = flag;
        this.showOverlay = z;
        this.isWide = z2;
        this.settings = editorViewModel2;
        this.cornerRadius = f;
    }

    /**
     * Returns Unit on every path; all UI work is done through calls on the composer, after the
     * arguments are cast to the box scope, the composer and an int of bit flags.
     */
    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        q.t_2 boxWithConstraintsScope = (q.t_2) obj;
        e0.i_2 composer = (e0.i_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        n6.b_2.B(boxWithConstraintsScope, "$this$BoxWithConstraints");
        e0.x_2 skippingComposer;
        // The 0xe bits of the flags are filled in only when they are all zero: 4 is ORed in if
        // e(scope) returns true, else 2. The body is bypassed only when the result masked with
        // 0x5b equals 18 and y() is true. For example, flags 18 stay 18 (18 & 0xe is 2) and 18 &
        // 0x5b is 18, whereas flags 0 become 2 or 4, which never match, so the body runs.
        if ((((iIntValue & 0xe) == 0 ? iIntValue | (((e0.x_2) composer).e(boxWithConstraintsScope) ? 4 : 2) : iIntValue) & 0x5b) == 18
                && (skippingComposer = (e0.x_2) composer).y()) {
            skippingComposer.S();
        } else {
            EditorViewModel editorViewModel = this.viewModel;
            NodeCacheKey nodeCacheKey = (NodeCacheKey) g5.g_2.C(editorViewModel.lastError, null, composer, 1).getValue();
            e0.x_2 composer3 = (e0.x_2) composer;
            composer3.X(1618982084);
            b2.b_2 currentDensity = this.density;
            boolean densityChanged = composer3.e(currentDensity);
            e0.b1_2 currentState = this.state;
            // A change in any one of the three inputs is enough to rebuild; the non-short-circuit
            // | makes all three e calls run each time.
            boolean zChanged = densityChanged | composer3.e(currentState) | composer3.e(boxWithConstraintsScope);
            Object objRememberedValue = composer3.B();
            b0.z emptyValue = androidx.compose.ui.platform.n0_2.K;
            // A slot still holding the emptyValue marker is also rebuilt, so that marker never
            // reaches the Function0 cast below.
            if (zChanged || objRememberedValue == emptyValue) {
                objRememberedValue = new BoundsUpdater(currentDensity, boxWithConstraintsScope, currentState, 0);
                composer3.k0(objRememberedValue);
            }
            composer3.r(false);
            h6.a_2.K((kotlin.jvm.functions.Function0) objRememberedValue, composer3);
            Boolean bool = Boolean.FALSE;
            boolean zBooleanValue = (Boolean) g5.g_2.B(editorViewModel.isOverlayOpen, bool, null, composer3, 2).getValue();
            // Both must hold: a null key or a closed overlay leaves the box empty apart from the
            // BoundsUpdater registration above.
            if (nodeCacheKey != null && zBooleanValue) {
                g5.g_2.P(new SelectionSummary(nodeCacheKey, 1));
                composer3.X(-492369756);
                Object objRememberedValue2 = composer3.B();
                // This slot has no change inputs, so the Boolean state from N0(false) is created
                // once and then kept; the DrawTree callback and the animated panel both read it.
                if (objRememberedValue2 == emptyValue) {
                    objRememberedValue2 = g5.g_2.N0(bool);
                    composer3.k0(objRememberedValue2);
                }
                composer3.r(false);
                e0.b1_2 flag = (e0.b1_2) objRememberedValue2;
                p0.i_2 modifierCompanion = p0.i_2.x;
                p0.f_2 alignment = oc.s_2.E;
                p0.l_2 modifierAlign = ((q.u_2) boxWithConstraintsScope).a(modifierCompanion, alignment);
                composer3.X(-483455358);
                q.f_2 arrangement = q.i_2.a;
                h1.f0_2 columnMeasurePolicy = q.x_2.a(composer3);
                composer3.X(-1323940314);
                s2_2 localDensity = g1_2.e;
                b2.b_2 nodeDensity = (b2.b_2) composer3.k(localDensity);
                s2_2 localLayoutDirection = g1_2.k;
                b2.j_2 layoutDirection = (b2.j_2) composer3.k(localLayoutDirection);
                s2_2 localViewConfiguration = g1_2.p;
                j2_2 viewConfiguration = (j2_2) composer3.k(localViewConfiguration);
                j1.h_2.o.getClass();
                k2_2 nodeConstructor = j1.g_2.b;
                l0.b_2 materialized = androidx.compose.ui.layout.a_2.k(modifierAlign);
                // The column's node is built only when composer3.a is an e0.c_2; otherwise s0 runs
                // and the method ends by throwing.
                boolean validApplier = composer3.a instanceof e0.c_2;
                if (!validApplier) {
                    g5.g_2.s0();
                    throw null;
                }
                composer3.a0();
                if (composer3.L) {
                    composer3.l(nodeConstructor);
                } else {
                    composer3.m0();
                }
                composer3.x = false;
                q5_2 setMeasurePolicy = j1.g_2.e;
                g5.g_2.Z0(composer3, columnMeasurePolicy, setMeasurePolicy);
                q5_2 setDensity = j1.g_2.d;
                g5.g_2.Z0(composer3, nodeDensity, setDensity);
                q5_2 setLayoutDirection = j1.g_2.f;
                g5.g_2.Z0(composer3, layoutDirection, setLayoutDirection);
                q5_2 setViewConfiguration = j1.g_2.g;
                q.k0_2.l(0, materialized, l.a_2.h(composer3, viewConfiguration, setViewConfiguration, composer3), composer3, 2058660585, -1915635951);
                // EffectsScreen is added to the column only while isRandomMode returns true.
                if (editorViewModel.isRandomMode(composer3)) {
                    ChartUtils.EffectsScreen(editorViewModel, composer3, 8);
                }
                composer3.r(false);
                if (this.showOverlay) {
                    p0.l_2 modifierPadding = h6.a_2.P0(modifierCompanion, 8);
                    composer3.X(693286680);
                    h1.f0_2 rowMeasurePolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, composer3);
                    composer3.X(-1323940314);
                    b2.b_2 density2 = (b2.b_2) composer3.k(localDensity);
                    b2.j_2 layoutDirection2 = (b2.j_2) composer3.k(localLayoutDirection);
                    j2_2 viewConfiguration2 = (j2_2) composer3.k(localViewConfiguration);
                    l0.b_2 materialized2 = androidx.compose.ui.layout.a_2.k(modifierPadding);
                    // Reuses the column's validApplier result instead of testing composer3.a
                    // again.
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer3.a0();
                    if (composer3.L) {
                        composer3.l(nodeConstructor);
                    } else {
                        composer3.m0();
                    }
                    composer3.x = false;
                    l.a_2.x(0, materialized2, l.a_2.i(composer3, rowMeasurePolicy, setMeasurePolicy, composer3, density2, setDensity, composer3, layoutDirection2, setLayoutDirection, composer3, viewConfiguration2, setViewConfiguration, composer3), composer3,
                            2058660585);
                    q.x0_2 rowScope = q.x0_2.a;
                    NodeCacheKey pendingEffect = (NodeCacheKey) g5.g_2.C(editorViewModel.pendingEffect, null, composer3, 1).getValue();
                    NodeCacheKey activeTab = (NodeCacheKey) g5.g_2.C(editorViewModel.activeTab, null, composer3, 1).getValue();
                    EditorViewModel2 editorViewModel2;
                    // ModelActions kinds 0 and 1 over the same settings object become the tree's
                    // two action callbacks.
                    ModelActions modelActions = new ModelActions(editorViewModel2 = this.settings, 0);
                    ModelActions modelActions2 = new ModelActions(editorViewModel2, 1);
                    boolean zBooleanValue2 = (Boolean) flag.getValue();
                    composer3.X(1157296644);
                    boolean zChanged2 = composer3.e(flag);
                    Object objRememberedValue3 = composer3.B();
                    // Keyed only on flag, so the StateSetterLambda(flag, 3) handed to DrawTree is
                    // rebuilt only when that state object changes.
                    if (zChanged2 || objRememberedValue3 == emptyValue) {
                        objRememberedValue3 = new StateSetterLambda(flag, 3);
                        composer3.k0(objRememberedValue3);
                    }
                    composer3.r(false);
                    boolean wide;
                    TreeLayout.DrawTree(nodeCacheKey, pendingEffect, activeTab, modelActions, modelActions2, zBooleanValue2, (ma.k_2) objRememberedValue3,
                            na.i_2.F(composer3, 663681338, new EffectListRenderer(wide = this.isWide, editorViewModel)), modifierCompanion, composer3, 113246792, 0);
                    // Visible only when the layout is narrow and flag holds false: isWide false
                    // with flag false gives true, and any other pair gives false.
                    VisibilityPanel.AnimatedPanel(rowScope, !wide && !(Boolean) flag.getValue(), null, null, null, null,
                            na.i_2.F(composer3, 984470993, new MainScreen(this.cornerRadius, editorViewModel, editorViewModel2, 1)), composer3, 1572870, 30);
                    l.a_2.z(composer3, false, true, false, false);
                }
                l.a_2.z(composer3, false, true, false, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
