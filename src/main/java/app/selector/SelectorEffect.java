/*
 * Serves as a coroutine body that records a selected index and may start scrolling toward it.
 * invoke makes a fresh copy through create and runs its body at once. The body logs the index,
 * writes it to selection and, when the index passes a size check and the threshold state is
 * non-zero, launches AutoScrollToItem on the default dispatcher, passing along the captured
 * states.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import app.ui.DebugMessages;
import app.cache2.AppLogger;
import c1.ColorFilters;
import kotlinx.coroutines.CoroutineScope;
import dd.DispatcherDefaults;
import kotlin.coroutines.Continuation;
import ha.SuspendLambda;
import ma.SuspendFunction2;
import kotlin.Unit;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;

import java.util.List;

public final class SelectorEffect extends SuspendLambda implements SuspendFunction2 {
    public final int selectedIndex;
    public final List items;
    public final CoroutineScope $scope;
    public final Flag selection;
    public final Flag threshold;
    public final Flag flag;
    public final Flag callback;
    public final Flag anchor;
    public final Flag offset;
    public final ReadableState result;

    public SelectorEffect(int selectedIndex, List items, CoroutineScope scope, Flag selection, Flag threshold, Flag flag, Flag callback, Flag anchor, Flag offset, ReadableState result, Continuation continuation) {
        super(2, continuation);
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.$scope = scope;
        this.selection = selection;
        this.threshold = threshold;
        this.flag = flag;
        this.callback = callback;
        this.anchor = anchor;
        this.offset = offset;
        this.result = result;
    }

    @Override // ma.SuspendFunction2
    public final Object invoke(Object scope, Object continuation) {
        // The copy, not this instance, runs the body, and Unit is returned whatever the body does.
        SelectorEffect effect = (SelectorEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored: the receiver scope is never stored, so the body only ever
        // uses $scope.
        return new SelectorEffect(this.selectedIndex, this.items, this.$scope, this.selection, this.threshold, this.flag, this.callback, this.anchor, this.offset, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        n6.b_2.L0(resultValue);
        int i = this.selectedIndex;
        AppLogger.INSTANCE.debugLazy("ItemSelector", new DebugMessages(i, 9));
        Integer selected = i;
        this.selection.setValue(selected);
        // Only an upper bound is checked; for example, with 5 items, index 5 does not scroll,
        // while 4, or even -1, passes the size test.
        if (this.items.size() > i && ChartUtils.readFloatState(this.threshold) != 0.0f) {
            CoroutineScope scope = this.$scope;
            // The job is launched in the captured $scope, not in the scope passed to invoke.
            ColorFilters.launch(scope, DispatcherDefaults.DEFAULT, 0, new AutoScrollToItem(this.selection, this.items, this.flag, scope, this.callback, this.threshold, this.anchor, this.offset, this.result, null), 2);
        }
        return Unit.INSTANCE;
    }
}
