/*
 * Builds a modifier inside a composition from the stored callbacks and flags. B keeps three values
 * across calls: a state holder, an n.f0_2 object tied to flow, and a channel. It wraps onAction,
 * evaluator and an l0_2 content object in state holders, and passes toolSets with a u0_2 object to
 * h6.a_2.w. It then returns a modifier keyed on key, isEnabled and isSelected. The u0_2 and x0_2
 * objects both receive the same channel, which links the two.
 */
package app.dispatch;

import app.dispatch.a1_2;
import o.f1_2;
import app.dispatch.l0_2;
import app.dispatch.u0_2;
import app.dispatch.x0_2;

public final class ComposedModifier extends na.j_2 implements ma.o_2 {
    public final p.m_2 flow;
    public final ma.a_2 onAction;
    public final ma.k_2 evaluator;
    public final ma.o_2 contentFn;
    public final ma.o_2 fallbackFn;
    public final a1_2 toolSets;
    public final f1_2 key;
    public final boolean isEnabled;
    public final boolean isSelected;

    public ComposedModifier(a1_2 toolSets, f1_2 key, p.m_2 flow, ma.a_2 onAction, ma.k_2 evaluator, ma.o_2 contentFn, ma.o_2 fallbackFn, boolean z, boolean z2) {
        super(3);
        this.flow = flow;
        this.onAction = onAction;
        this.evaluator = evaluator;
        this.contentFn = contentFn;
        this.fallbackFn = fallbackFn;
        this.toolSets = toolSets;
        this.key = key;
        this.isEnabled = z;
        this.isSelected = z2;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        p0.l_2 modifier = (p0.l_2) obj;
        e0.i_2 composer = (e0.i_2) obj2;
        ((Number) obj3).intValue();
        n6.b_2.B(modifier, "$this$composed");
        e0.x_2 composerImpl = (e0.x_2) composer;
        // Each remembered slot follows one pattern. The slot is read, and only while it still
        // equals the sentinel from n0_2.K is a value created and stored with k0, so later calls
        // get the same object back.
        Object rememberedState = l.a_2.k(composerImpl, 597193710, -492369756);
        b0.z empty = androidx.compose.ui.platform.n0_2.K;
        if (rememberedState == empty) {
            rememberedState = g5.g_2.N0(null);
            composerImpl.k0(rememberedState);
        }
        composerImpl.r(false);
        e0.b1_2 state = (e0.b1_2) rememberedState;
        composerImpl.X(511388516);
        boolean stateChanged = composerImpl.e(state);
        p.m_2 flow = this.flow;
        // The non-short-circuit | makes both e calls run on every pass. The n.f0_2 object is
        // rebuilt when either state or flow reports a change, or when the slot is still empty.
        boolean changed = stateChanged | composerImpl.e(flow);
        Object rememberedEffect = composerImpl.B();
        if (changed || rememberedEffect == empty) {
            rememberedEffect = new n.f0_2(state, flow, 3);
            composerImpl.k0(rememberedEffect);
        }
        composerImpl.r(false);
        h6.a_2.p(flow, (ma.k_2) rememberedEffect, composerImpl);
        composerImpl.X(-492369756);
        Object rememberedChannel = composerImpl.B();
        if (rememberedChannel == empty) {
            // Created only on the first pass and kept in its slot, so u0_2 and x0_2 share this one
            // channel across recompositions.
            rememberedChannel = q6.e_2.c(Integer.MAX_VALUE, null, 6);
            composerImpl.k0(rememberedChannel);
        }
        composerImpl.r(false);
        kotlinx.coroutines.channels.Channel channel = (kotlinx.coroutines.channels.Channel) rememberedChannel;
        // onAction and evaluator go into holders through g5.g_2.W0. The l0_2 object combines
        // contentFn, fallbackFn, the remembered state and flow.
        e0.b1_2 onActionState = g5.g_2.W0(this.onAction, composerImpl);
        e0.b1_2 evaluatorState = g5.g_2.W0(this.evaluator, composerImpl);
        e0.b1_2 contentState = g5.g_2.W0(new l0_2(this.contentFn, this.fallbackFn, state, flow), composerImpl);
        a1_2 toolSets = this.toolSets;
        h6.a_2.w(toolSets, new u0_2(channel, toolSets, contentState, this.key, null), composerImpl);
        // The keys array holds key, isEnabled and isSelected, and the x0_2 handler gets the
        // evaluator and onAction holders plus the shared channel.
        p0.l_2 result = e1.n0_2.c(p0.i_2.x, new Object[]{this.key, this.isEnabled, this.isSelected}, new x0_2(this.isEnabled, evaluatorState, onActionState, this.key, channel, this.isSelected, null));
        composerImpl.r(false);
        return result;
    }
}
