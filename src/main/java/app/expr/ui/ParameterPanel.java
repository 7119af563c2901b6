/*
 * Draws the controls for one slider parameter, with the constructor used deciding the layout. The
 * constructor taking the parameter first sets variant 1, which forwards to
 * ParameterSets.renderParameter. The constructor taking the value first sets variant 0. That
 * variant draws a sized, colored box holding a padded row with a c0.l_2.a control and a "Default"
 * text. The control's Boolean is whether the value equals UnspecifiedValue.INSTANCE, and its
 * callback is a remembered SliderValueHandler for the parameter.
 */
package app.expr.ui;

import androidx.compose.ui.platform.j2_2;

import animation.AnimationHelpers;

import app.effects2.SliderParameter;

import app.imagefx.ui.UiUtilsKt;

import c0.k2_2;

import compose.runtime.internal.b2_2;
import compose.runtime.internal.s2_2;

import expr.UnspecifiedValue;

import app.cymevia.ui.q5_2;

public final class ParameterPanel extends na.j_2 implements ma.n_2 {
    /**
     * Fixed by the constructor, never passed in directly: (parameter, value, dirty) gives 1, and
     * (value, parameter, dirty) gives 0.
     */
    public final int variant;
    public final SliderParameter $parameter;
    public final Object $value$inlined;
    /**
     * Read only in variant 1, where bit 0 is forced on before g5.g_2.n1; variant 0 ignores it.
     */
    public final int $$dirty;

    public ParameterPanel(SliderParameter sliderParameter, Object obj, int i) {
        super(2);
        this.variant = 1;
        this.$parameter = sliderParameter;
        this.$value$inlined = obj;
        this.$$dirty = i;
    }

    public ParameterPanel(Object obj, SliderParameter sliderParameter, int i) {
        super(2);
        this.variant = 0;
        this.$value$inlined = obj;
        this.$parameter = sliderParameter;
        this.$$dirty = i;
    }

    /**
     * Both cases make the same call. `render` itself switches on `variant`, and the result is
     * always `kotlin.Unit.INSTANCE`.
     */
    @Override
    public final Object C(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void render(e0.i_2 composer, int iIntValue) {
        SliderParameter parameter = this.$parameter;
        Object value = this.$value$inlined;
        switch (this.variant) {
            case 0:
                {
                    // When (iIntValue & 0xb) equals 2 and y() returns true, only S() runs and
                    // nothing is drawn. Values 2 and 6 can take this path, while 3 never does.
                    if ((iIntValue & 0xb) == 2) {
                        e0.x_2 composer2 = (e0.x_2) composer;
                        if (composer2.y()) {
                            composer2.S();
                            return;
                        }
                    }
                    p0.i_2 companion = p0.i_2.x;
                    // The box size comes from q.a1_2.i with 100 followed by q.a1_2.h, and the
                    // background color is the scheme's u() value applied through e5.a_2.z.
                    p0.l_2 sizeModifier = q.a1_2.h(q.a1_2.i(companion, 100));
                    s2_2 colorSchemeLocal = c0.n_2.a_3;
                    e0.x_2 composer22 = (e0.x_2) composer;
                    p0.l_2 modifierBackground = e5.a_2.z(sizeModifier, ((c0.m_2) composer22.k(colorSchemeLocal)).u());
                    composer22.X(733328855);
                    h1.f0_2 measureColumn$default = q.p_2.c(oc.s_2.z, false, composer);
                    composer22.X(-1323940314);
                    s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
                    b2.b_2 density = (b2.b_2) composer22.k(densityLocal);
                    s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) composer22.k(layoutDirectionLocal);
                    s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
                    j2_2 viewConfiguration = (j2_2) composer22.k(viewConfigurationLocal);
                    k2_2 constructor = j1.g_2.b;
                    l0.b_2 modifierMaterialized = androidx.compose.ui.layout.a_2.k(modifierBackground);
                    // validApplier is computed once and checked before both layout nodes. If the
                    // applier is not an e0.c_2, s0() runs, and otherwise throw null raises a
                    // NullPointerException.
                    boolean validApplier = composer22.a instanceof e0.c_2;
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer22.a0();
                    // L chooses between l(constructor) and m0() for this node; x is reset to false
                    // before the setters run.
                    if (composer22.L) {
                        composer22.l(constructor);
                    } else {
                        composer22.m0();
                    }
                    composer22.x = false;
                    q5_2 setMeasurePolicy = j1.g_2.e;
                    // Both nodes write their properties through the same four setters in the same
                    // order: measure policy, density, layout direction and view configuration. The
                    // outer node's last write goes through createLayoutGuard.
                    g5.g_2.Z0(composer, measureColumn$default, setMeasurePolicy);
                    q5_2 setDensity = j1.g_2.d;
                    g5.g_2.Z0(composer, density, setDensity);
                    q5_2 setLayoutDirection = j1.g_2.f;
                    g5.g_2.Z0(composer, layoutDirection, setLayoutDirection);
                    q5_2 setViewConfiguration = j1.g_2.g;
                    AnimationHelpers.applyEffect(0, modifierMaterialized, AnimationHelpers.createLayoutGuard(composer, viewConfiguration, setViewConfiguration, composer22, composer), composer, composer22, 2058660585);
                    // The row modifier is 16 padding on all sides followed by a q.j_2 alignment
                    // built from oc.s_2.C; the padded modifier is first given to n6.b_2.B with the
                    // label "<this>".
                    p0.l_2 modifierPadding = UiUtilsKt.paddingAll(companion, 16);
                    p0.f_2 centerStart = oc.s_2.C;
                    n6.b_2.B(modifierPadding, "<this>");
                    p0.l_2 alignedModifier = modifierPadding.m(new q.j_2(centerStart, false));
                    composer22.X(693286680);
                    // The row's measure policy comes from q.v0_2.a with q.i_2.a and oc.s_2.G.
                    // Density, direction and configuration are read again from the same locals for
                    // this node.
                    h1.f0_2 measurePolicyMeasure = q.v0_2.a(q.i_2.a, oc.s_2.G, composer);
                    composer22.X(-1323940314);
                    b2.b_2 density2 = (b2.b_2) composer22.k(densityLocal);
                    b2.j_2 layoutDirection2 = (b2.j_2) composer22.k(layoutDirectionLocal);
                    j2_2 viewConfiguration2 = (j2_2) composer22.k(viewConfigurationLocal);
                    l0.b_2 modifierMaterialized2 = androidx.compose.ui.layout.a_2.k(alignedModifier);
                    if (!validApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    composer22.a0();
                    if (composer22.L) {
                        composer22.l(constructor);
                    } else {
                        composer22.m0();
                    }
                    composer22.x = false;
                    g5.g_2.Z0(composer, measurePolicyMeasure, setMeasurePolicy);
                    g5.g_2.Z0(composer, density2, setDensity);
                    g5.g_2.Z0(composer, layoutDirection2, setLayoutDirection);
                    g5.g_2.Z0(composer, viewConfiguration2, setViewConfiguration);
                    // Unlike the outer box, this node calls q() after its setters, then calls the
                    // materialized modifier's B with a new b2_2 wrapping the composer.
                    composer22.q();
                    modifierMaterialized2.B(new b2_2(composer), composer, 0);
                    composer22.X(2058660585);
                    q.e1_2 switchModifier = new q.e1_2();
                    // The result of comparing value with UnspecifiedValue.INSTANCE through
                    // n6.b_2.u becomes the first argument to c0.l_2.a below.
                    boolean zAreEqual = n6.b_2.u(value, UnspecifiedValue.INSTANCE);
                    composer22.X(1157296644);
                    // A variant-0 SliderValueHandler is built only when e(parameter) returns true
                    // or B() gives the n0_2.K marker, and is then stored with k0. Otherwise the
                    // instance from B() is reused as the callback.
                    boolean changed = composer22.e(parameter);
                    Object rememberedValue = composer22.B();
                    if (changed || rememberedValue == androidx.compose.ui.platform.n0_2.K) {
                        rememberedValue = new SliderValueHandler(parameter, 0);
                        composer22.k0(rememberedValue);
                    }
                    composer22.r(false);
                    c0.l_2.a(zAreEqual, (ma.k_2) rememberedValue, switchModifier, false, null, null, composer, 0, 56);
                    c0.j2_2.Text("Default", new q.e1_2(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131068);
                    // Two identical recordFlags calls, each passing (false, true, false, false),
                    // end this variant after the text.
                    AnimationHelpers.recordFlags(composer22, false, true, false, false);
                    AnimationHelpers.recordFlags(composer22, false, true, false, false);
                    return;
                }
            default:
                // $$dirty has bit 0 forced on before g5.g_2.n1, for example 4 becomes 5.
                ParameterSets.renderParameter(parameter, value, composer, g5.g_2.n1(this.$$dirty | 1));
                return;
        }
    }
}
