/*
 * Runs when a drag on an item selector ends. It first tells ItemJobs to update the offset from the
 * current drag position. It then takes the largest-magnitude sample in the controller's buffer as
 * a velocity and converts it to pixels. If that velocity is above the threshold, it starts a decay
 * animation over the item list. The buffer is then emptied so the next gesture starts with no
 * samples.
 */
package app.selector;

import app.cache2.AppLogger;
import app.cache2.BufferHolder;
import app.cache2.Path2;
import app.export.FloatLogMessage;
import app.jobs.ItemJobs;
import app.render.CompositeComparator;
import app.render.UniformNameTransform;
import app.ui2.AbstractLogMessage;
import collections.CollectionUtils2;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;
import functions.Evaluator;
import java.util.List;
import unit.Density;
import unit.FloatFormatter;

public final class ItemSelectAction extends AbstractLogMessage implements ActionCallback {
    public final Density density;
    public final float threshold;
    public final Flag offsetState;
    public final Flag items;
    public final Flag selectedState;
    public final Flag rangeState;
    public final CoroutineScope scope;
    public final int index;
    public final Evaluator onSelect;
    public final Flag controllerState;

    public ItemSelectAction(Density density, float threshold, Flag offsetState, Flag items, Flag selectedState, Flag rangeState, CoroutineScope scope, int index, Evaluator onSelect, Flag controllerState) {
        super(0);
        this.density = density;
        this.threshold = threshold;
        this.offsetState = offsetState;
        this.items = items;
        this.selectedState = selectedState;
        this.rangeState = rangeState;
        this.scope = scope;
        this.index = index;
        this.onSelect = onSelect;
        this.controllerState = controllerState;
    }

    @Override
    public final Object invoke() {
        ItemJobs.updateOffset(this.items, this.selectedState, this.rangeState, this.scope, this.index, this.onSelect, this.offsetState, (int) ItemJobs.currentOffset(this.offsetState) + 0.5f);
        ReadableState readableState = this.controllerState;
        BufferHolder holder = (BufferHolder) readableState.getValue();
        // The comparator orders samples by magnitude, so the fastest sample in either direction is
        // chosen. An empty buffer gives null, which becomes 0.
        Float f = (Float) CollectionUtils2.maxWithOrNull(holder.buffer, new CompositeComparator(3, IconLambda.FloatAbsComparator));
        float maxValue = f != null ? f.floatValue() : 0.0f;
        // The sample is taken as density-independent and converted to pixels, so the threshold is
        // compared in pixels.
        float velocity = this.density.toPx(maxValue);
        // Only a speed above the threshold starts a decay, and a slower release keeps the position
        // just set by updateOffset.
        if (Math.abs(velocity) > this.threshold) {
            AppLogger.INSTANCE.debugLazy("ItemSelector", new FloatLogMessage(4, velocity));
            Flag flag2 = this.selectedState;
            // a new transition only has to be launched when none is running yet
            int wasIdle = (ItemTransition) flag2.getValue() == null ? 1 : 0;
            long now = System.currentTimeMillis();
            // The decay starts from the current time, the velocity, the current range value and
            // the current item list.
            DecayAnimation animation = new DecayAnimation(now, velocity, ((FloatFormatter) this.rangeState.getValue()).value, (List) this.items.getValue());
            // The new transition replaces any running one, so a running transition job picks up
            // this decay instead of a second job starting.
            flag2.setValue(new ItemTransition(animation, new UniformNameTransform(3, animation), -1, true));
            if (wasIdle != 0) {
                ItemJobs.launchTransition(this.scope, flag2, this.index, this.onSelect, this.rangeState, this.items, this.offsetState);
            }
        }
        // The reset runs whether or not a decay started. The start, write index and size are
        // zeroed with the list, so stale samples never join the next gesture.
        Path2 buffer = ((BufferHolder) readableState.getValue()).buffer;
        buffer.buffer.clear();
        buffer.start = 0;
        buffer.writeIndex = 0;
        buffer.size = 0;
        return Unit.INSTANCE;
    }
}
