/*
 * Moves a scrolling selector to a new position and keeps the selection in step. The value is
 * clamped to the allowed range and turned into a target offset, which is matched against each
 * item's range. A change of selection updates selectedIndex, calls onSelect and launches
 * ItemSelectCoroutine on the shared dispatcher. The position state is written last. A
 * ConcurrentModificationException during the walk is caught and logged when logging is enabled,
 * and the position is then left unwritten.
 */
package app.selector;

import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import concurrency.DispatcherDefaults;
import kotlinx.coroutines.CoroutineScope;
import helpers.ColorFilters;
import kotlin.ranges.ClosedFloatingPointRange;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import app.imagefx.ui.UiUtilsKt;
import parsing.ExpressionParser;
import kotlin.Unit;

public final class ItemSelector2dMover extends AbstractLogMessage implements Evaluator {
    public final Flag position;
    public final List itemRanges;
    public final Flag rangeState;
    public final Flag visibleState;
    public final Flag velocity;
    public final Flag viewportHeight;
    public final Evaluator onSelect;
    public final CoroutineScope scope;
    public final Flag selectedIndex;
    public final List items;

    public ItemSelector2dMover(Flag position, List itemRanges, Flag rangeState, Flag visibleState, Flag velocity, Flag viewportHeight, Evaluator onSelect, CoroutineScope scope, Flag selectedIndex, List items) {
        super(1);
        this.position = position;
        this.itemRanges = itemRanges;
        this.rangeState = rangeState;
        this.visibleState = visibleState;
        this.velocity = velocity;
        this.viewportHeight = viewportHeight;
        this.onSelect = onSelect;
        this.scope = scope;
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        Flag positionState = this.position;
        ReadableState range = this.rangeState;
        try {
            // A value outside the range hides the view and zeroes the velocity, but the move still
            // goes on to the nearest bound.
            if (!((ClosedFloatingPointRange) range.getValue()).contains(fFloatValue)) {
                this.visibleState.setValue(Boolean.FALSE);
                this.velocity.setValue(0.0F);
            }
            float clamped = ExpressionParser.clamp(fFloatValue, ((Number) ((ClosedFloatingPointRange) range.getValue()).getStart()).floatValue(), ((Number) ((ClosedFloatingPointRange) range.getValue()).getEndInclusive()).floatValue());
            float current = ((Number) positionState.getValue()).floatValue();
            // The target is the viewport height plus the current position minus the clamped one:
            // height 100, current 40 and clamped 30 give 110, which is then looked up in the item
            // ranges.
            float target = ChartUtils.readFloatState(this.viewportHeight) + current - clamped;
            Flag selected = this.selectedIndex;
            Iterator iterator = this.itemRanges.iterator();
            int index = 0;
            // Select the item whose range contains the new position
            while (iterator.hasNext()) {
                Object itemRange = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    UiUtilsKt.indexOverflow();
                    throw null;
                }
                // The index check means only a real change triggers onSelect and the coroutine. If
                // several ranges contain the target, each match that differs from the current
                // selection updates it in turn, so the last match wins.
                if (((ClosedFloatingPointRange) itemRange).contains(target) && ChartUtils.readIntValue(selected) != index) {
                    selected.setValue(index);
                    this.onSelect.invoke(ChartUtils.readIntValue(selected));
                    ColorFilters.launchTask(this.scope, DispatcherDefaults.shared, 0, new ItemSelectCoroutine(this.items, selected, null), 2);
                }
                index = next;
            }
            positionState.setValue(clamped);
        } catch (ConcurrentModificationException unused) {
            AppLogger logger = AppLogger.INSTANCE;
            if (AppLogger.enabled) {
                logger.error("ItemSelector2d", "ConcurrentModificationException in moveTo");
            }
        }
        return Unit.INSTANCE;
    }
}
