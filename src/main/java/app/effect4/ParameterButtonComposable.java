/*
 * Draws the icon of a parameter button inside a content scope, which arrives as the first argument
 * of B. B unboxes the change bits and delegates to renderContent, which folds the scope's change
 * state into those bits and may skip drawing altogether. Kind 0 draws the icon at once, aligned in
 * the scope. Other kinds resolve the icon, unwrap a SizedIcon to get its size, open a layout node
 * and draw the icon inside it, scaled by the global setting.
 */
package app.effect4;

import androidx.compose.ui.platform.j2_2;

import app.cache2.AppLogger;
import app.media.AssetFiles;
import app.media.SizedIcon;
import c0.k2_2;
import compose.runtime.internal.s2_2;
import app.expr.ui.DebugMessage;
import app.actions.AppScreensKt;
import app.preferences2.InteractionSettings;
import app.cymevia.ui.q5_2;

// Icon content of a parameter button: kind 0 is placed below the text box,
// other kinds inside a box within it, sized by the interaction settings.
public final class ParameterButtonComposable extends na.j_2 implements ma.o_2 {
    /**
     * The argument order is flags first and kind second, the reverse of the field order below.
     * Swapping them selects a different branch without any error.
     */
    public ParameterButtonComposable(int i, int i2, Object obj, String str) {
        super(3);
        this.kind = i2;
        this.value = obj;
        this.label = str;
        this.flags = i;
    }

    public final int kind;
    /**
     * value is only passed to AssetFiles.iconFor and label only to renderIcon, while flags is only
     * shifted into renderIcon's first int argument.
     */
    public final Object value;
    public final String label;
    public final int flags;

    @Override
    public final /* Unit */ Object B(Object p1, Object p2, Object p3) {
        q.q_2 q2 = (q.q_2) p1;
        e0.i_2 c = (e0.i_2) p2;
        renderContent(q2, c, ((Number) p3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(q.q_2 scope, e0.i_2 composer, int changed) {
        int changedFlags;
        p0.f_2 center = oc.s_2.C;
        p0.i_2 modifierCompanion = p0.i_2.x;
        switch (kind) {
            case 0:
                n6.b_2.B(scope, "$this$ContentAndTextBoxBottom");
                // When the bits under mask 14 of changed hold nothing for scope, the composer's
                // e(scope) answer picks 4 or 2 to OR in. Otherwise the caller's bits are kept as
                // they are.
                if ((changed & 14) == 0) {
                    changedFlags = changed | (((e0.x_2) composer).e(scope) ? 4 : 2);
                } else {
                    changedFlags = changed;
                }
                // A skip needs the masked bits to equal exactly 18. For example, changed 16 with
                // e(scope) false gives 18 and lets y() decide, while changed 0 gives 2 and always
                // draws.
                if ((changedFlags & 91) == 18) {
                    e0.x_2 composer2 = (e0.x_2) composer;
                    if (composer2.y()) {
                        composer2.S();
                        return;
                    }
                }
                // flags is shifted into bits 7 to 9 and merged with 27656, so flags 2 yields 128 |
                // 27656 = 27784. Kind 0 passes the icon even when iconFor returns null.
                parser.ExpressionParser.renderIcon(AssetFiles.iconFor(value, composer), scope.a(modifierCompanion, center), label, new u0.r_2(u0.r_2.e), 1.0f, composer, (flags << 6 & 896) | 27656, 0);
                return;
            default:
                n6.b_2.B(scope, "$this$ContentAndTextBox");
                if ((changed & 14) == 0) {
                    changedFlags = changed | (((e0.x_2) composer).e(scope) ? 4 : 2);
                } else {
                    changedFlags = changed;
                }
                if ((changedFlags & 91) == 18) {
                    e0.x_2 composer2 = (e0.x_2) composer;
                    if (composer2.y()) {
                        composer2.S();
                        return;
                    }
                }
                Object icon = AssetFiles.iconFor(value, composer);
                // Unlike kind 0, a null icon here draws nothing and opens no layout node.
                if (icon != null) {
                    AppLogger.INSTANCE.debugLazy("ParameterButton", new DebugMessage(1, icon));
                    float iconSize = 24;
                    // The size defaults to 24. A SizedIcon supplies its own size and is replaced
                    // by its inner icon, unless that inner icon is null, in which case the wrapper
                    // itself is drawn.
                    SizedIcon caption = icon instanceof SizedIcon ? (SizedIcon) icon : null;
                    if (caption != null) {
                        iconSize = caption.size;
                        Object inner = caption.icon;
                        if (inner != null) {
                            icon = inner;
                        }
                    }
                    p0.l_2 modifierA = scope.a(modifierCompanion, center);
                    e0.x_2 composer2 = (e0.x_2) composer;
                    // The keys, the node creation and the four setter writes opened from here must
                    // stay in step with the closing l.a_2.z call further down.
                    composer2.X(733328855);
                    h1.f0_2 measurePolicyC = q.p_2.c(oc.s_2.z, false, composer2);
                    composer2.X(-1323940314);
                    s2_2 localDensity = androidx.compose.ui.platform.g1_2.e;
                    b2.b_2 density = (b2.b_2) composer2.k(localDensity);
                    s2_2 localLayoutDirection = androidx.compose.ui.platform.g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) composer2.k(localLayoutDirection);
                    s2_2 localViewConfiguration = androidx.compose.ui.platform.g1_2.p;
                    j2_2 viewConfigurationLocal = (j2_2) composer2.k(localViewConfiguration);
                    j1.h_2.o.getClass();
                    k2_2 composeNodeFactory = j1.g_2.b;
                    l0.b_2 composableLambdaA = androidx.compose.ui.layout.a_2.k(modifierA);
                    if (!(composer2.a instanceof e0.c_2)) {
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
                    q5_2 nodeSetter = j1.g_2.e;
                    g5.g_2.Z0(composer2, measurePolicyC, nodeSetter);
                    q5_2 nodeSetter2 = j1.g_2.d;
                    g5.g_2.Z0(composer2, density, nodeSetter2);
                    q5_2 nodeSetter3 = j1.g_2.f;
                    g5.g_2.Z0(composer2, layoutDirection, nodeSetter3);
                    q5_2 nodeSetter4 = j1.g_2.g;
                    l.a_2.x(0, composableLambdaA, l.a_2.h(composer2, viewConfigurationLocal, nodeSetter4, composer2), composer2, 2058660585);
                    // The drawn size is the global scaling times iconSize. Scaling 1.5 gives 36
                    // with the default 24 and 48 with a SizedIcon of 32. flags >> 3 & 896 maps
                    // flags 2048 to 256, which is sent as 264.
                    parser.ExpressionParser.renderIcon(icon, q.a1_2.n(modifierCompanion, ((InteractionSettings) composer2.k(AppScreensKt.uiSettingsLocal)).rememberGlobalScaling(composer2) * iconSize), label, new u0.r_2(((c0.m_2) composer2.k(c0.n_2.a_3)).i()), 0.0f, composer2, (flags >> 3 & 896) | 8, 16);
                    l.a_2.z(composer2, false, true, false, false);
                    return;
                }
                return;
        }
    }
}
