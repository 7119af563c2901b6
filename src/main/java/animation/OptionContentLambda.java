/*
 * Packs the arguments of one of three composable calls into a two-argument function object and
 * replays them in render, chosen by classId. Branches 0 and 1 forward the stored fields to
 * j9.b0_2.a, or to the e method of the l0.b_2 held in state. The default branch builds a picker
 * inline: a box holding a clickable row with a label and the selected option's name, followed by a
 * menu call fed the options map and onSelect. Two StateLambda callbacks over expanded are cached
 * through the composer.
 */
package animation;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import c0.k2_2;

import compose.runtime.internal.b1_2;
import compose.runtime.internal.s2_2;

import java.util.LinkedHashMap;

import animation.a_2;
import animation.e0_2;
import animation.f0_2;

import m.f1_2;

import app.compose.a1_2;

import app.cymevia.ui.n7_2;
import app.cymevia.ui.q5_2;

public final class OptionContentLambda extends na.j_2 implements ma.n_2 {
    /**
     * The first constructor sets this to 2. The second takes it as an argument, so any value other
     * than 0 or 1 also reaches the default branch.
     */
    public final int classId;
    public final Object state;
    public final Object options;
    public final Object optionsMap;
    public final Object selectedOption;
    public final Object safeOption;
    public final int changedFlags;
    public final Object onSelect;

    /**
     * Stores expanded in state, label in options and description in safeOption, which is where the
     * default branch of render reads them back.
     */
    public OptionContentLambda(b1_2 expanded, String label, LinkedHashMap optionsMap, Object selectedOption, String description, int changedFlags, ma.k_2 onSelect) {
        super(2);
        this.classId = 2;
        this.state = expanded;
        this.options = label;
        this.optionsMap = optionsMap;
        this.selectedOption = selectedOption;
        this.safeOption = description;
        this.changedFlags = changedFlags;
        this.onSelect = onSelect;
    }

    /**
     * The caller picks classId here and must supply field types that match the casts in that
     * branch of render.
     */
    public OptionContentLambda(Object state, Object onSelect, Object options, Object optionsMap, Object selectedOption, Object safeOption, int changedFlags, int classId) {
        super(2);
        this.classId = classId;
        this.state = state;
        this.onSelect = onSelect;
        this.options = options;
        this.optionsMap = optionsMap;
        this.selectedOption = selectedOption;
        this.safeOption = safeOption;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object C(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((e0.i_2) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    public final void render(e0.i_2 composer, int changed) {
        int classId = this.classId;
        Object safeOption = this.safeOption;
        Object selectedOption = this.selectedOption;
        Object optionsMap = this.optionsMap;
        Object options = this.options;
        Object onSelect = this.onSelect;
        int changedFlags = this.changedFlags;
        Object state = this.state;
        switch (classId) {
            case 0:
                // changedFlags | 1 sets the lowest bit before forwarding, so for example 4 becomes
                // 5.
                j9.b0_2.a((f1_2) state, (ma.k_2) onSelect, (p0.l_2) options, (e0_2) optionsMap, (f0_2) selectedOption, (ma.o_2) safeOption, composer, changedFlags | 1);
                return;
            case 1:
                {
                    ((l0.b_2) state).e(this.onSelect, this.options, this.optionsMap, this.selectedOption, this.safeOption, composer, changedFlags | 1);
                    return;
                }
            default:
                {
                    // nothing changed and the composer may skip this group
                    if ((changed & 0xb) == 2) {
                        // 0xb masks bits 0, 1 and 3, so changed values 2 and 6 pass this test
                        // while 3 and 10 do not. The group returns early only if y() also returns
                        // true, after calling S().
                        e0.x_2 skipComposer = (e0.x_2) composer;
                        if (skipComposer.y()) {
                            skipComposer.S();
                            return;
                        }
                    }
                    // These casts assume the field layout set by the first constructor: a b1_2 in
                    // state, Strings in options and safeOption, a LinkedHashMap in optionsMap and
                    // an ma.k_2 in onSelect.
                    b1_2 expanded = (b1_2) state;
                    String label = (String) options;
                    LinkedHashMap map = (LinkedHashMap) optionsMap;
                    String description = (String) safeOption;
                    ma.k_2 onSelectCallback = (ma.k_2) onSelect;
                    e0.x_2 composer2 = (e0.x_2) composer;

                    // outer box
                    composer2.X(733328855);
                    p0.i_2 modifier = p0.i_2.x;
                    h1.f0_2 boxMeasurePolicy = q.p_2.c(oc.s_2.z, false, composer2);
                    composer2.X(-1323940314);
                    s2_2 densityLocal = g1_2.e;
                    b2.b_2 density = (b2.b_2) composer2.k(densityLocal);
                    s2_2 layoutDirectionLocal = g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
                    s2_2 viewConfigurationLocal = g1_2.p;
                    j2_2 viewConfiguration = (j2_2) composer2.k(viewConfigurationLocal);
                    k2_2 nodeFactory = j1.g_2.b;
                    l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(modifier);
                    // When composer2.a is not an e0.c_2, g5.g_2.s0() is called, and throw null
                    // raises NullPointerException if s0 returns. The row below reuses this result
                    // rather than checking again.
                    boolean validApplier = composer2.a instanceof e0.c_2;
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    if (composer2.L) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    q5_2 setMeasurePolicy = j1.g_2.e;
                    g5.g_2.Z0(composer2, boxMeasurePolicy, setMeasurePolicy);
                    q5_2 setDensity = j1.g_2.d;
                    g5.g_2.Z0(composer2, density, setDensity);
                    q5_2 setLayoutDirection = j1.g_2.f;
                    g5.g_2.Z0(composer2, layoutDirection, setLayoutDirection);
                    q5_2 setViewConfiguration = j1.g_2.g;
                    AnimationHelpers.applyEffectNoComposer(0, boxContent, AnimationHelpers.createLayoutGuardNoLeak(composer2, viewConfiguration, setViewConfiguration, composer2), composer2, 2058660585);

                    // clickable row that toggles the menu
                    p0.l_2 paddedModifier = h6.a_2.P0(modifier, 16);
                    composer2.X(1157296644);
                    // The toggle callback is rebuilt only when e reports a change for expanded or
                    // B returns the n0_2.K sentinel. Otherwise the instance from B is reused, so
                    // the row keeps the same ma.a_2.
                    boolean stateChanged = composer2.e(expanded);
                    Object toggleCallback = composer2.B();
                    b0.z emptyMarker = androidx.compose.ui.platform.n0_2.K;
                    if (stateChanged || toggleCallback == emptyMarker) {
                        // The tag, 6 here and 7 for the menu's callback, is the only difference
                        // between the two StateLambda instances; both wrap the same expanded
                        // state.
                        toggleCallback = new app.actions.StateLambda((e0.b1_2) expanded, 6);
                        composer2.k0(toggleCallback);
                    }
                    composer2.r(false);
                    p0.l_2 rowModifier = dd.z.t(paddedModifier, (ma.a_2) toggleCallback);
                    composer2.X(693286680);
                    h1.f0_2 rowMeasurePolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, composer2);
                    composer2.X(-1323940314);
                    b2.b_2 rowDensity = (b2.b_2) composer2.k(densityLocal);
                    b2.j_2 rowLayoutDirection = (b2.j_2) composer2.k(layoutDirectionLocal);
                    j2_2 rowViewConfiguration = (j2_2) composer2.k(viewConfigurationLocal);
                    l0.b_2 rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer2.a0();
                    if (composer2.L) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    composer2.x = false;
                    AnimationHelpers.applyEffectNoComposer(0, rowContent, AnimationHelpers.createMultiLayoutGuard(composer2, rowMeasurePolicy, setMeasurePolicy, composer2, rowDensity, setDensity, composer2, rowLayoutDirection, setLayoutDirection, composer2, rowViewConfiguration, setViewConfiguration, composer2), composer2, 2058660585);
                    q.x0_2 rowScope = q.x0_2.a;
                    // A null label gives a null content slot instead of a TextContentLambda, so
                    // w.v0_2.q then receives null in that position.
                    l0.b_2 labelContent = label == null ? null : na.i_2.F(composer2, 685320460, new app.debug.ui.TextContentLambda(label, 2));
                    // The label gets the fraction 0.8F and the value text further down gets 0.2F,
                    // both through q.w0_2.a on the same base modifier.
                    w.v0_2.q(q.w0_2.a(rowScope, modifier, 0.8F), null, labelContent, false, null, null,
                            na.i_2.F(composer2, -336301098, new app.delayed.TextLambda(changedFlags, 8, description)), composer2, 1572864, 58);
                    p0.l_2 valueModifier = rowScope.b(q.w0_2.a(rowScope, modifier, 0.2F));
                    long textColor = ((c0.m_2) composer2.k(c0.n_2.a_3)).m();
                    // The lookup is by key, so a selectedOption that is missing from the map, or
                    // mapped to null, shows "?". For example, with keys 1 and 2, a selectedOption
                    // of 3 displays "?".
                    String selectedName = (String) map.get(selectedOption);
                    if (selectedName == null) {
                        selectedName = "?";
                    }
                    n7_2.b(selectedName, valueModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer2, 0, 0, 131064);
                    AnimationHelpers.recordFlags(composer2, false, true, false, false);

                    // dropdown menu with the options
                    p0.l_2 menuModifier = a1_2.h(modifier);
                    // expanded is read once per render, and a null value would throw
                    // NullPointerException on unboxing. The menu call receives this snapshot.
                    boolean isExpanded = (Boolean) expanded.getValue();
                    composer2.X(1157296644);
                    boolean stateChanged2 = composer2.e(expanded);
                    Object dismissCallback = composer2.B();
                    // This callback is cached the same way as the toggle callback, through its own
                    // e and B calls on expanded.
                    if (stateChanged2 || dismissCallback == emptyMarker) {
                        dismissCallback = new app.actions.StateLambda((e0.b1_2) expanded, 7);
                        composer2.k0(dismissCallback);
                    }
                    composer2.r(false);
                    // SwitchLambda receives the map, onSelectCallback and expanded, so the menu
                    // content is built from the same map used for the value text above.
                    w.v0_2.g(isExpanded, (ma.a_2) dismissCallback, menuModifier, 0L, null,
                            na.i_2.F(composer2, 655954924, new compose.runtime.internal.SwitchLambda(map, onSelectCallback, expanded, 5)), composer2, 196992, 24);
                    AnimationHelpers.recordFlags(composer2, false, true, false, false);
                    return;
                }
        }
    }
}
