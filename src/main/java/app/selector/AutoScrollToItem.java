/*
 * Builds one coroutine step that keeps a list scrolled to whichever item is first visible. When
 * the first-visible index moves away from the stored target index, it records the new target. It
 * then works out a float distance from the viewport size, that item's size and the current offset.
 * Finally it marks the transition as running and launches a separate fling coroutine with that
 * distance. The nine captured state holders are shared with that fling job, which writes the
 * animated offset and transition state back through them.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import checks.Intrinsics;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherDefaults;
import functions.SuspendFunction2;
import graphics.ColorFilters;
import java.util.List;
import suspension.SuspendLambda;

public final class AutoScrollToItem extends SuspendLambda implements SuspendFunction2 {
    public final Flag firstVisibleState;
    public final List itemSizes;
    public final Flag itemOffsetState;
    public final CoroutineScope scope;
    public final Flag targetIndexState;
    public final Flag viewportSizeState;
    public final Flag transitionState;
    public final Flag animatedOffsetState;
    public final ReadableState scrollState;

    /**
     * Arity 2 is passed to the base class because the lambda is called with a scope and a
     * continuation.
     */
    public AutoScrollToItem(Flag flag, List list, Flag flag2, CoroutineScope coroutineScope, Flag flag3, Flag flag4, Flag flag5, Flag flag6, ReadableState readableState, Continuation continuation) {
        super(2, continuation);
        this.firstVisibleState = flag;
        this.itemSizes = list;
        this.itemOffsetState = flag2;
        this.scope = coroutineScope;
        this.targetIndexState = flag3;
        this.viewportSizeState = flag4;
        this.transitionState = flag5;
        this.animatedOffsetState = flag6;
        this.scrollState = readableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs it, so one instance can be started
        // many times without sharing progress.
        return ((AutoScrollToItem) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Flag flag = this.firstVisibleState;
        List list = this.itemSizes;
        Flag flag2 = this.itemOffsetState;
        CoroutineScope coroutineScope = this.scope;
        Flag flag3 = this.targetIndexState;
        Flag flag4 = this.viewportSizeState;
        Flag flag5 = this.transitionState;
        Flag flag6 = this.animatedOffsetState;
        ReadableState readableState = this.scrollState;
        // The copy gets the same captured state holders and only a new continuation, so every run
        // reads and writes the same shared state.
        return new AutoScrollToItem(flag, list, flag2, coroutineScope, flag3, flag4, flag5, flag6, readableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        List list = this.itemSizes;
        Flag flag = this.itemOffsetState;
        CoroutineScope coroutineScope = this.scope;
        Flag flag2 = this.targetIndexState;
        Flag flag3 = this.viewportSizeState;
        Flag flag4 = this.transitionState;
        Flag flag5 = this.animatedOffsetState;
        ReadableState readableState = this.scrollState;
        // The first-visible index is read once here, and the whole step compares against and
        // stores this one value.
        int i = ChartUtils.readIntValue(this.firstVisibleState);
        // Any exception thrown below, for example an index outside itemSizes, ends the step
        // quietly and it still returns Unit.
        try {
            // When the target already equals the first visible index, nothing happens, so repeated
            // runs with an unchanged index launch no new fling.
            if (ChartUtils.readIntState(flag2) != i) {
                flag2.setValue(i);
                // Distance is viewport size minus the target item's size plus the current item
                // offset, e.g. viewport 300, item 100, offset 20 gives 300 - 120 = 180.
                float iReadFloatState = ChartUtils.readFloatState(flag3) - (((Number) list.get(ChartUtils.readIntState(flag2))).floatValue() + ((Number) flag.getValue()).floatValue());
                // The transition is flagged before the launch, so readers already see it as
                // running while the fling job is still being scheduled.
                flag4.setValue(TransitionState.Transitioning);
                // The fling runs as its own job on the default dispatcher, so this step returns at
                // once instead of waiting for the animation.
                ColorFilters.launchCoroutine(coroutineScope, DispatcherDefaults.Default, 0, new FlingCoroutine(iReadFloatState, flag5, flag, (e0.r2_2) readableState, flag4, null), 2);
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
