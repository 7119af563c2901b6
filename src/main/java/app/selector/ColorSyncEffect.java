/*
 * Suspend block run with a PointerInputScope. h makes a fresh copy bound to the scope, and C calls
 * h and then l. l starts two coroutines in the captured coroutineScope: ScrollSettleJob with both
 * states and the flag, and SelectorInitJob with the source state. l returns Unit right after
 * launching, so neither job is awaited here.
 */
package app.selector;

import app.drawing.ColorFilters;

// Composable coroutine effect
public final class ColorSyncEffect extends ha.h_2 implements ma.n_2 {
    /**
     * Set only by h. l reads it as the PointerInputScope, so l has to run on an instance that h
     * created.
     */
    public Object scope;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final e0.r2_2 sourceState;
    public final e0.r2_2 targetState;
    public final e0.b1_2 flag;

    public ColorSyncEffect(kotlinx.coroutines.CoroutineScope coroutineScope, e0.r2_2 sourceState, e0.r2_2 targetState, e0.b1_2 flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coroutineScope = coroutineScope;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.flag = flag;
    }

    @Override
    public final Object l(Object obj) {
        // Passes the resume value to L0 before either launch.
        n6.b_2.L0(obj);
        androidx.compose.ui.input.pointer.PointerInputScope pointerScope = (androidx.compose.ui.input.pointer.PointerInputScope) this.scope;
        ColorFilters.launch(this.coroutineScope, null, 0, new ScrollSettleJob(pointerScope, this.sourceState, this.targetState, this.flag, null), 3);
        ColorFilters.launch(this.coroutineScope, null, 0, new SelectorInitJob(pointerScope, this.sourceState, null), 3);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        ColorSyncEffect colorSyncEffect = new ColorSyncEffect(this.coroutineScope, this.sourceState, this.targetState, this.flag, continuation);
        colorSyncEffect.scope = obj;
        return colorSyncEffect;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        ColorSyncEffect colorSyncEffect = (ColorSyncEffect) h((androidx.compose.ui.input.pointer.PointerInputScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        colorSyncEffect.l(unit);
        return unit;
    }
}
