/*
 * Callback taking a packed pointer offset. It snaps the drawer index through
 * ComposeHelpersKt.snapDrawerIndex with the anchor and flag states, sets readyState to true, then
 * copies the float read from sourceState into sizeState.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import callbacks.Evaluator;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import pointer.PackedOffset;
import kotlin.Unit;

public final class SelectionStateUpdater extends AbstractLogMessage implements Evaluator {
    public final Flag sizeState;
    public final Flag anchorState;
    public final int index;
    public final Flag flagState;
    public final Flag readyState;
    public final ReadableState sourceState;

    public SelectionStateUpdater(Flag sizeState, Flag anchorState, int i2, Flag flagState, Flag readyState, ReadableState sourceState) {
        super(1);
        this.sizeState = sizeState;
        this.anchorState = anchorState;
        this.index = i2;
        this.flagState = flagState;
        this.readyState = readyState;
        this.sourceState = sourceState;
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object obj) {
        // The argument must be a PackedOffset; any other type throws ClassCastException.
        long position = ((PackedOffset) obj).packed;
        ComposeHelpersKt.snapDrawerIndex(this.index, this.anchorState, this.flagState);
        this.readyState.setValue(Boolean.TRUE);
        Float value = ComposeHelpersKt.floatValue(this.sourceState);
        this.sizeState.setValue(value);
        return Unit.INSTANCE;
    }
}
