/*
 * Provides a no-argument callback that restarts item selection. It clears the selected index to
 * -1, switches resultState to TransitionState.Selecting, and then starts the scroll animation with
 * the captured scope, list state, offset and states, including resultState itself.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.colorpicker.ChartUtils;
import ma.ActionCallback;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;

public final class SelectingReset extends AbstractLogMessage implements ActionCallback {
    public final Flag selectedState;
    public final Flag resultState;
    public final CoroutineScope scope;
    public final BitmapInfoHolder listState;
    public final float offset;
    public final Flag threshold;
    public final Flag callback;
    public final Flag flag;
    public final ReadableState anchor;
    public final ReadableState result;

    public SelectingReset(Flag selectedState, Flag resultState, CoroutineScope scope, BitmapInfoHolder listState, float offset, Flag threshold, Flag callback, Flag flag, ReadableState anchor, ReadableState result) {
        super(0);
        this.selectedState = selectedState;
        this.resultState = resultState;
        this.scope = scope;
        this.listState = listState;
        this.offset = offset;
        this.threshold = threshold;
        this.callback = callback;
        this.flag = flag;
        this.anchor = anchor;
        this.result = result;
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        // -1 is used as the value meaning no item is selected.
        Integer none = -1;
        this.selectedState.setValue(none);
        TransitionState selecting = TransitionState.Selecting;
        this.resultState.setValue(selecting);
        // The two state writes come first, so the animation is launched after the selection is
        // cleared and resultState already holds Selecting.
        ChartUtils.launchScrollAnimation(this.scope, this.listState, this.offset, this.threshold, this.callback, this.flag, this.anchor, this.result, this.resultState);
        return Unit.INSTANCE;
    }
}
