/*
 * Callback that reports a drawer index from the current offset and item list. Once the offset
 * reaches the last item's index it reports the saved value in wasScrolled; otherwise it stores
 * targetIndex there and reports the negated last index. It then calls onIndexChanged and queues a
 * lazy debug message with offset, target, size and saved state.
 */
package app.selector;

import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;
import callbacks.Evaluator;
import compose.runtime.internal.Flag;
import compose.runtime.internal.IntFlag;
import compose.runtime.internal.ReadableState;
import java.util.List;
import app.export.PixelOrHideCountMessage;
import kotlin.Unit;

public final class BottomDrawerUpdater extends AbstractLogMessage implements ActionCallback {
    public final ReadableState offset;
    public final Flag items;
    public final Evaluator onIndexChanged;
    public final int targetIndex;
    public final Flag wasScrolled;

    public BottomDrawerUpdater(IntFlag offset, Flag items, Evaluator onIndexChanged, int pixelCount, Flag wasScrolled) {
        super(0);
        this.offset = offset;
        this.items = items;
        this.onIndexChanged = onIndexChanged;
        this.targetIndex = pixelCount;
        this.wasScrolled = wasScrolled;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int offsetValue = ((Number) this.offset.getValue()).intValue();
        int size = ((List) this.items.getValue()).size();
        int lastIndex = size - 1;
        int target = this.targetIndex;
        Flag savedState = this.wasScrolled;
        int index;
        // With 4 items lastIndex is 3, so an offset of 3 or more reports wasScrolled's value,
        // while an offset of 1 stores targetIndex and reports -3. An empty list gives lastIndex
        // -1, so any offset of -1 or more takes the first branch.
        if (offsetValue >= lastIndex) {
            index = ((Number) savedState.getValue()).intValue();
        } else {
            // Not yet at the last item: remember the target and report a negative index
            savedState.setValue(target);
            AppLogger.INSTANCE.debugLazy("BottomDrawer", new BottomDrawerLabel(size, savedState, 0));
            index = -lastIndex;
        }
        this.onIndexChanged.invoke(Integer.valueOf(index));
        AppLogger.INSTANCE.debugLazy("BottomDrawer", new PixelOrHideCountMessage(offsetValue, target, size, savedState));
        return Unit.INSTANCE;
    }
}
