/*
 * Tap callback for one item of a scrolling selector. It logs the tap, then compares the captured
 * index with the value in the selected-index flag. On a match it launches ItemClickSuspendLambda
 * in the captured scope to run the item's click handler. Otherwise it stores the new index,
 * derives a velocity from the velocity mapper, and adds that velocity to the animation buffer once
 * per element it held. It then marks the size state as Transitioning and starts the scroll
 * animation with the shared states.
 */
package app.selector;

import app.cache2.AppLogger;
import app.cache2.Path2;
import app.colorpicker.ChartUtils;
import app.ui2.BitmapInfoHolder;
import app.ui2.Lambda;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import functions.Evaluator;
import geometry.Offset;
import rendering.ColorFilters;

public final class TapHandlerLambda extends Lambda implements Evaluator {
    public final Flag $anchorState$delegate;
    public final BitmapInfoHolder $animationFrame;
    public final int $index;
    public final Flag $indexState$delegate;
    public final CoroutineScope $scope;
    public final Flag $selectedIndex;
    public final Flag $sizeState$delegate;
    public final ItemData $state;
    public final float $targetScroll;
    public final Flag $targetScroll$delegate;
    public final ReadableState $velocityMapper$delegate;
    public final Flag $velocityState$delegate;
    public final ReadableState $scrollMapper$delegate;

    public TapHandlerLambda(int i, CoroutineScope coroutineScope, Flag flag, ItemData itemData, BitmapInfoHolder bitmapInfoHolder, Flag flag2, ReadableState readableState, Flag flag3, Flag flag4, float f, Flag flag5, Flag flag6, ReadableState readableState2) {
        super(1);
        this.$index = i;
        this.$scope = coroutineScope;
        this.$selectedIndex = flag;
        this.$state = itemData;
        this.$animationFrame = bitmapInfoHolder;
        this.$indexState$delegate = flag2;
        this.$velocityMapper$delegate = readableState;
        this.$velocityState$delegate = flag3;
        this.$sizeState$delegate = flag4;
        this.$targetScroll = f;
        this.$targetScroll$delegate = flag5;
        this.$anchorState$delegate = flag6;
        this.$scrollMapper$delegate = readableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        long pressedOffset = ((Offset) obj).packedValue;
        AppLogger appLogger = AppLogger.INSTANCE;
        int i = this.$index;
        appLogger.debug("ItemSelector", "TAP " + i);
        // A tap on the selected item runs its click handler; any other item is scrolled to
        if (ChartUtils.readIntValue(this.$selectedIndex) == i) {
            // Built with a null continuation and handed to ColorFilters.launch on the captured
            // scope.
            ItemClickSuspendLambda clickLambda = new ItemClickSuspendLambda(i, this.$state, null);
            ColorFilters.launch(this.$scope, null, 0, clickLambda, 3);
        } else {
            CoroutineScope coroutineScope = this.$scope;
            float f = this.$targetScroll;
            Flag targetScroll = this.$targetScroll$delegate;
            Flag anchorState = this.$anchorState$delegate;
            ReadableState scrollMapper = this.$scrollMapper$delegate;
            // The index state is updated first, so it already holds the new index while the
            // velocity is computed and logged.
            this.$indexState$delegate.setValue(Integer.valueOf(i));
            ReadableState velocityMapper = this.$velocityMapper$delegate;
            // The velocity is the mapper's output at 0 doubled, so a mapper returning 1.5 gives
            // 3.0.
            Float velocity = ((Number) ((Evaluator) velocityMapper.getValue()).invoke(0.0F)).floatValue() * 2;
            Flag velocityState = this.$velocityState$delegate;
            velocityState.setValue(velocity);
            appLogger.debug("ItemSelector", "Selecting " + i + " with velocity " + ChartUtils.readFloatValue(velocityState));
            BitmapInfoHolder animationFrame = this.$animationFrame;
            // The size is read once before the loop, so add runs exactly that many times, each
            // with the stored velocity; a size of 4 gives four calls.
            int i2 = ((Path2) animationFrame.x).size;
            for (int i3 = 0; i3 < i2; i3++) {
                ((Path2) animationFrame.x).add(ChartUtils.readFloatValue(velocityState));
            }
            Flag sizeState = this.$sizeState$delegate;
            // Set before launchScrollAnimation, which receives this same flag.
            sizeState.setValue(TransitionState.Transitioning);
            // The animation receives the scope, the buffer, the target scroll value and every
            // shared state except the index and selected-index flags.
            ChartUtils.launchScrollAnimation(coroutineScope, animationFrame, f, targetScroll, velocityState, anchorState, scrollMapper, velocityMapper, sizeState);
        }
        return Unit.INSTANCE;
    }
}
