/*
 * Runs one of four behaviours for a single argument. The behaviour is chosen by kind when the
 * object is built, and it uses a state slot and six captured slots whose types differ by kind.
 * Kind 0 handles a focus change: it records the focus flag, calls b() or c() on a handle kept in
 * captured1, and passes a block built for that direction to c1.c_2.a0. Kind 1 snaps the held value
 * to the nearest entry of a step list, then either hands a y.d3_2 block to c1.c_2.a0 or calls a
 * finish callback. Kind 2 folds a float delta into a stored offset, snaps it to the nearest anchor
 * and reports the position, normalised by the track span, through a callback. Any other kind fills
 * a LazyColumn with a header, an availability item, license-dependent plan cards and a fixed last
 * item.
 */
package app.ui;

import app.debug.ui.ComposableHolder;
import app.debug.ui.HeaderItem;
import app.debug.ui.ItemContent;
import app.effects2.EditSession;
import app.preferences2.ExpiryMode;
import app.preferences2.SettingsLicenseState;
import app.media.ModelContext;
import billing.Availability;
import app.effects2.EditorViewModel;
import billing.IapViewModel;

import java.util.Iterator;
import java.util.List;

import app.cymevia.ui.u3_2;

/**
 * Each instance holds one kind, a state object and six captured objects. The constructors fill the
 * same fields in different argument orders, so a slot's type depends on kind, and every read in G
 * or applyFloat casts it back.
 */
public final class ContentLambda extends na.j_2 implements ma.k_2 {
    /**
     * Selects the branch in G and applyFloat: 0 is focus handling, 1 is step snapping, 2 is anchor
     * snapping, and any other value is the list content. It never changes after construction.
     */
    public final int kind;
    /**
     * Kind 0 reads this as the focus flag holder, kinds 1 and 2 as a float holder, and the list
     * kind as an EditorViewModel.
     */
    public final Object state;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;

    /**
     * Builds kind 2. captured4 is the anchor array and captured6 the output range, both read by
     * applyFloat's default branch.
     */
    public ContentLambda(e0.b1_2 state, e0.b1_2 captured1, e0.b1_2 captured2, e0.b1_2 captured3, float[] captured4, e0.b1_2 captured5, ta.c_2 captured6) {
        super(1);
        this.kind = 2;
        this.state = state;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    /**
     * Builds kind 1. The step list goes into captured3, and the x values of captured1 and
     * captured2 are the bounds each step is mapped through.
     */
    public ContentLambda(e0.b1_2 state, List list, na.s_2 captured1, na.s_2 captured2, kotlinx.coroutines.CoroutineScope captured4, y.y2_2 captured5, ma.a_2 captured6) {
        super(1);
        this.kind = 1;
        this.state = state;
        this.captured3 = list;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    /**
     * Generic form for any kind. Its parameter order differs from the field order, so a caller
     * must put each object in the slot its kind reads, or a cast in G fails.
     */
    public ContentLambda(Object captured3, Object captured4, Object state, Object captured1, Object captured2, Object captured5, Object captured6, int kind) {
        super(1);
        this.kind = kind;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.state = state;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    @Override
    public final Object G(Object argument) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Object captured6 = this.captured6;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured4 = this.captured4;
        Object captured2 = this.captured2;
        Object captured5 = this.captured5;
        Object state = this.state;
        // Kinds 1 and 2 share applyFloat; kind 0 and every other kind are handled inline. All of
        // them return Unit.
        switch (kind) {
            case 0:
                {
                    s0.m_2 focusState = (s0.m_2) argument;
                    n6.b_2.B(focusState, "it");
                    e0.b1_2 focusedFlag = (e0.b1_2) state;
                    // The new focus value is stored first, so the read through n.c1_2.d just below
                    // sees this event's value rather than the previous one.
                    focusedFlag.setValue(((s0.n_2) focusState).a());
                    boolean focused = n.c1_2.d(focusedFlag);
                    e0.b1_2 pinnedState = (e0.b1_2) captured1;
                    kotlinx.coroutines.CoroutineScope scope;
                    ma.n_2 block;
                    // Focus gained: b() runs on the captured handle, and the handle is then stored
                    // so that a later loss can call c() on the same object.
                    if (focused) {
                        s.r_2 pinnable = (s.r_2) captured3;
                        if (pinnable != null) {
                            pinnable.b();
                        } else {
                            pinnable = null;
                        }
                        pinnedState.setValue(pinnable);
                        scope = (kotlinx.coroutines.CoroutineScope) captured4;
                        e0.b1_2 interactionState = (e0.b1_2) captured2;
                        p.m_2 interactionSource = (p.m_2) captured5;
                        androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) captured6;
                        // Only the focused block receives the BringIntoViewRequester; the
                        // unfocused block gets the interaction source and state alone.
                        block = new n.z0_2(interactionState, interactionSource, requester, null);
                    } else {
                        // Focus lost: c() runs on the handle stored at the last gain, and the slot
                        // is cleared, so a second loss in a row finds null and skips the call.
                        s.r_2 pinned = (s.r_2) pinnedState.getValue();
                        if (pinned != null) {
                            pinned.c();
                        }
                        pinnedState.setValue(null);
                        scope = (kotlinx.coroutines.CoroutineScope) captured4;
                        e0.b1_2 interactionState = (e0.b1_2) captured2;
                        p.m_2 interactionSource = (p.m_2) captured5;
                        block = new n.a1_2(interactionSource, interactionState, null);
                    }
                    // Both paths pass their block to c1.c_2.a0 with the same scope, so every focus
                    // change, gained or lost, produces one block.
                    c1.c_2.a0(scope, null, 0, block, 3);
                    return unit;
                }
            case 1:
                applyFloat(((Number) argument).floatValue());
                return unit;
            case 2:
                applyFloat(((Number) argument).floatValue());
                return unit;
            default:
                {
                    r.j0_2 listScope = (r.j0_2) argument;
                    n6.b_2.B(listScope, "$this$LazyColumn");
                    EditorViewModel editorViewModel = (EditorViewModel) state;
                    ModelContext modelContext = (ModelContext) captured1;
                    // Items are added in call order: the header, the availability item, the
                    // license-dependent cards, and ComposableHolder's item last.
                    r.j0_2.a(listScope, na.i_2.G(1232108458, new HeaderItem(editorViewModel, modelContext, 1), true));
                    Availability availability = (Availability) captured2;
                    r.j0_2.a(listScope, na.i_2.G(-1580029549, new animation.ComposeLambda(12, availability), true));
                    SettingsLicenseState licenseState = (SettingsLicenseState) captured3;
                    Object content;
                    int key;
                    // When the license is Pro or higher and the mode is Renewable, only the Pro
                    // one-time card is added. Otherwise ItemContent (the Pro plan) is added below
                    // Pro, and the Plus plan card while unlicensed. Both may appear together. Each
                    // check reads the license flow separately.
                    if (SettingsLicenseState.isProOrHigher((Availability) licenseState.licenseFlow.getValue()) && (ExpiryMode) captured4 == ExpiryMode.Renewable) {
                        IapViewModel iapViewModel = (IapViewModel) captured5;
                        EditSession editSession = (EditSession) captured6;
                        // SwitchLambda stores its second argument in the slot that kind 4 reads as the session.
                        content = new compose.runtime.internal.SwitchLambda(modelContext, editSession, iapViewModel, 4);
                        key = -1957987601;
                        r.j0_2.a(listScope, na.i_2.G(key, content, true));
                    } else {
                        // Pro-or-higher with a mode other than Renewable also lands here. In that
                        // case the first check below fails, and only the isLicensed check can add
                        // a card.
                        kotlinx.coroutines.flow.e1_2 availabilityFlow = licenseState.licenseFlow;
                        if (!SettingsLicenseState.isProOrHigher((Availability) availabilityFlow.getValue())) {
                            IapViewModel iapViewModel = (IapViewModel) captured5;
                            EditSession editSession = (EditSession) captured6;
                            ExpiryMode expiryMode = (ExpiryMode) captured4;
                            r.j0_2.a(listScope, na.i_2.G(2015185611, new ItemContent(modelContext, iapViewModel, editSession, expiryMode, editorViewModel), true));
                        }
                        if (!SettingsLicenseState.isLicensed((Availability) availabilityFlow.getValue())) {
                            IapViewModel iapViewModel = (IapViewModel) captured5;
                            EditSession editSession = (EditSession) captured6;
                            content = new app.jobs.ComposableContent(modelContext, iapViewModel, editSession, editorViewModel, 6);
                            key = -2005269900;
                            r.j0_2.a(listScope, na.i_2.G(key, content, true));
                        }
                    }
                    // Added on every path, so it is always the final item whatever the license
                    // state.
                    r.j0_2.a(listScope, ComposableHolder.composableLambda);
                    return unit;
                }
        }
    }

    /**
     * Handles the float for kinds 1 and 2. Kind 1 takes case 1; kind 2, and any other kind, takes
     * the default branch.
     */
    public final void applyFloat(float f) {
        int kind = this.kind;
        Object captured4 = this.captured4;
        Object captured5 = this.captured5;
        Object captured6 = this.captured6;
        // settled starts at 1 and is cleared only when the snap target differs from the current
        // value.
        int settled = 1;
        // Stays null when the anchor array is empty, which makes the default branch keep the raw
        // position.
        Number nearestAnchor = null;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        Object captured3 = this.captured3;
        Object state = this.state;
        switch (kind) {
            case 1:
                {
                    float current = ((Number) ((e0.b1_2) state).getValue()).floatValue();
                    Iterable steps = (List) captured3;
                    float start = ((na.s_2) captured1).x;
                    float end = ((na.s_2) captured2).x;
                    float sliderConstant = u3_2.a;
                    // Picks the step whose dd.z.X(start, end, step) value lies closest to current.
                    // For example, with mapped values 10, 20 and 30 and current 24, the distances
                    // are 14, 4 and 6, so the second step wins. Only a strictly smaller distance
                    // replaces the best, so a tie keeps the earlier step.
                    Iterator iterator = steps.iterator();
                    Object closest;
                    if (!iterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = iterator.next();
                        if (iterator.hasNext()) {
                            float bestDistance = Math.abs(dd.z.X(start, end, ((Number) closest).floatValue()) - current);
                            do {
                                Object candidate = iterator.next();
                                float distance = Math.abs(dd.z.X(start, end, ((Number) candidate).floatValue()) - current);
                                if (Float.compare(bestDistance, distance) > 0) {
                                    closest = candidate;
                                    bestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    // With an empty list, closest is null and target equals current, so nothing is
                    // handed off and only the finish callback can run.
                    Number closestStep = (Float) closest;
                    float target = closestStep != null ? dd.z.X(start, end, closestStep.floatValue()) : current;
                    // Exact float comparison: any difference at all, however small, counts as off
                    // target.
                    if (current != target) {
                        settled = 0;
                    }
                    // Off target: a y.d3_2 built from captured5, current, target, the incoming
                    // float and the callback is passed to c1.c_2.a0 with the captured scope.
                    if (settled == 0) {
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) captured4;
                        c1.c_2.a0(scope, null, 0, new y.d3_2((y.y2_2) captured5, current, target, f, (ma.a_2) captured6, null), 3);
                    } else if (!((Boolean) ((y.y2_2) captured5).b.getValue()).booleanValue()) {
                        ma.a_2 onFinished = (ma.a_2) captured6;
                        if (onFinished != null) {
                            onFinished.p();
                        }
                    }
                    return;
                }
            default:
                {
                    float total = ((Number) ((e0.b1_2) state).getValue()).floatValue();
                    e0.r2_2 sizeState = (e0.b1_2) captured1;
                    // Example: a total of 300 with a size of 40 gives max 280 and min 20. A total
                    // of 10 with the same size gives max 0, since max(-10, 0) is 0, and then min
                    // is 0 too.
                    float max = Math.max(total - (((Number) sizeState.getValue()).floatValue() / 2), 0.0f);
                    float two = 2;
                    float min = Math.min(((Number) sizeState.getValue()).floatValue() / two, max);
                    e0.b1_2 offsetState = (e0.b1_2) captured2;
                    // The incoming delta plus the stored offset plus the pending amount becomes
                    // the new offset, and pending is then zeroed so it is counted only once. For
                    // example, f 5, offset 100 and pending 3 give 108.
                    float offset = f + ((Number) offsetState.getValue()).floatValue();
                    e0.b1_2 pendingState = (e0.b1_2) captured3;
                    offsetState.setValue(Float.valueOf(((Number) pendingState.getValue()).floatValue() + offset));
                    pendingState.setValue(Float.valueOf(0.0f));
                    float position = ((Number) offsetState.getValue()).floatValue();
                    float[] anchors = (float[]) captured4;
                    float anchorConstant = c0.e1_2.a;
                    if ((anchors.length == 0 ? 1 : 0) == 0) {
                        float nearest = anchors[0];
                        int lastIndex = anchors.length - 1;
                        if (lastIndex != 0) {
                            // Anchors are compared by their dd.z.X(min, max, anchor) value against
                            // position. A later anchor from the ta.h_2 iterator replaces nearest
                            // only when strictly closer, so ties keep the earlier anchor.
                            float bestDistance = Math.abs(dd.z.X(min, max, nearest) - position);
                            ta.g_2 indices = new ta.h_2(1, lastIndex).iterator();
                            while (indices.z) {
                                float candidate = anchors[indices.b()];
                                float distance = Math.abs(dd.z.X(min, max, candidate) - position);
                                if (Float.compare(bestDistance, distance) > 0) {
                                    nearest = candidate;
                                    bestDistance = distance;
                                }
                            }
                        }
                        nearestAnchor = Float.valueOf(nearest);
                    }
                    float snapped = nearestAnchor != null ? dd.z.X(min, max, nearestAnchor.floatValue()) : position;
                    // The callback is read from captured5 on each call, so a replaced callback
                    // takes effect on the next event.
                    ma.k_2 onChange = (ma.k_2) ((e0.r2_2) captured5).getValue();
                    ta.d_2 range = (ta.c_2) captured6;
                    float rangeStart = ((Number) range.j()).floatValue();
                    float rangeEnd = ((Number) range.m()).floatValue();
                    // When span is zero the ratio is 0, which avoids a division by zero. Otherwise
                    // it is (snapped - min) / span; for example, min 20, max 280 and snapped 150
                    // give 130 / 260 = 0.5. That ratio goes through q6.e_2.A with 0 and 1, then
                    // dd.z.X with the range ends.
                    float span = max - min;
                    onChange.G(dd.z.X(rangeStart, rangeEnd,
                            q6.e_2.A((span != 0.0f ? 0 : 1) != 0 ? 0.0f : (snapped - min) / span, 0.0f, 1.0f)));
                    return;
                }
        }
    }
}
