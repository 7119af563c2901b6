/*
 * Handles a pointer drag. It marks the selection state as Selecting, clears the edited flag,
 * stores the drag delta in valueState and adds it to store.x, then passes focused value plus delta
 * to the callback held in sliderValueState. The change is consumed only when the delta is nonzero
 * and the change position is not Offset.Zero.
 */
package app.selector;

import app.cache2.Path2;
import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.StyleOptions;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import geometry.Offset;
import intrinsics.Intrinsics;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class SelectingChangeHandler extends AbstractLogMessage implements SuspendFunction2 {
   public final Flag focusedState;
   public final BitmapInfoHolder store;
   public final Flag selectingState;
   public final Flag editedState;
   public final Flag valueState;
   public final ReadableState sliderValueState;

   public SelectingChangeHandler(Flag focused, BitmapInfoHolder store, Flag selectingState, Flag editedState, Flag valueState, ReadableState sliderValueState) {
      super(2);
      this.focusedState = focused;
      this.store = store;
      this.selectingState = selectingState;
      this.editedState = editedState;
      this.valueState = valueState;
      this.sliderValueState = sliderValueState;
   }

   @Override
   public final Object invoke(Object changeArg, Object dragArg) {
      PointerInputChange change = (PointerInputChange)changeArg;
      float value = ((Number)dragArg).floatValue();
      Intrinsics.checkNotNullParameter(change, "change");
      this.selectingState.setValue(TransitionState.Selecting);
      this.editedState.setValue(Boolean.FALSE);
      // value becomes the focused value plus the drag amount, e.g. focused 10 and drag 2.5 give
      // 12.5.
      value += ((Number)this.focusedState.getValue()).floatValue();
      Flag state = this.valueState;
      // Subtracting the focused value again recovers the drag amount, 2.5 in the example, though
      // float rounding can make it differ slightly from the raw drag for large focused values.
      Float difference = value - ((Number)this.focusedState.getValue()).floatValue();
      // store.x is cast to Path2 and receives the delta read back from valueState, and the
      // Evaluator held in sliderValueState then receives value, 12.5 in the example.
      state.setValue(difference);
      ((Path2)this.store.x).add(ChartUtils.readFloatValue(state));
      ((Evaluator)this.sliderValueState.getValue()).invoke(value);
      boolean moved = true;
      // A zero delta leaves the change unconsumed, so other handlers still see it.
      if (ChartUtils.readFloatValue(state) == 0.0F) {
         state = null;
      } else {
         state = this.valueState;
      }

      if (state != null) {
         // A change whose position equals Offset.Zero is also left unconsumed.
         if (Offset.isEqualTo(StyleOptions.positionOf(change), Offset.Zero)) {
            moved = false;
         }

         if (moved) {
            change.consume();
         }
      }

      return Unit.INSTANCE;
   }
}
