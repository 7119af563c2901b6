/*
 * One-argument callback whose kind, set at construction, picks which single argument of
 * CreateVideoRequest.copy receives the new value. Each case copies the captured config with that
 * one argument changed and passes the result to state.gestureState.j. config is final, so every
 * invoke starts again from the same captured request.
 */
package app.selector;

import app.effects2.CreateVideoRequest;
import app.effects2.EditorViewModel;
import app.ui2.AbstractLogMessage;
import collections.CollectionUtils2;
import kotlin.Unit;
import expr.ExprNode;
import functions.Evaluator;
import intrinsics.Intrinsics;
import kotlinx.coroutines.flow.e1_2;

import java.util.List;

public final class ValueChangeLambda extends AbstractLogMessage implements Evaluator {
   public final int kind;
   public final EditorViewModel state;
   public final CreateVideoRequest config;

   /**
    * Kinds 0 to 4 have their own handling, and any other value is treated like the float cases
    * through the default branches.
    */
   public ValueChangeLambda(int kind, CreateVideoRequest config, EditorViewModel state) {
	  super(1);
      this.kind = kind;
      this.state = state;
      this.config = config;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0 -> {
            int value = ((Number)arg).intValue();
            // Kind 0 places the int in the third copy argument, which is the int slot.
            this.state.gestureState.j(CreateVideoRequest.copy(this.config, null, null, value, 0.0F, false, 0.0F, 0.0F, 1015));
         }
         // Kinds 1, 4 and any unmatched kind all unbox a float and let applyFloat choose the slot.
         case 1 -> this.applyFloat(((Number)arg).floatValue());
         case 2 -> {
            ExprNode it = (ExprNode)arg;
            Intrinsics.checkNotNullParameter(it,  "it");
			e1_2 gesture = this.state.gestureState;
            CreateVideoRequest request = this.config;

			List keyframes = request.keyframes;
			List newList;
            // Toggles membership: an ExprNode already in keyframes, found by equals, goes to
            // removeItem, and any other goes to addItem. The returned list is passed as the first
            // copy argument.
            if (keyframes.contains(it)) {
               newList = CollectionUtils2.removeItem(keyframes, it);
            } else {
               newList = CollectionUtils2.addItem(keyframes, it);
            }

            gesture.j(CreateVideoRequest.copy(request, newList, null, 0, 0.0F, false, 0.0F, 0.0F, 1022));
         }
         case 3 -> {
            // A null argument fails here with NullPointerException when the Boolean is unboxed.
            boolean checked = ((Boolean)arg).booleanValue();
            this.state.gestureState.j(CreateVideoRequest.copy(this.config, null, null, 0, 0.0F, checked, 0.0F, 0.0F, 959));
         }
         case 4 -> this.applyFloat(((Number)arg).floatValue());
         default -> this.applyFloat(((Number)arg).floatValue());
	  }

      return unit;
   }

   /**
    * Kind 1 puts the float in the fifth copy argument, kind 4 in the seventh, and any other kind
    * in the eighth. invoke never sends kinds 0, 2 or 3 here.
    */
   public final void applyFloat(float value) {
      switch (this.kind) {
         case 1 -> this.state.gestureState.j(CreateVideoRequest.copy(this.config, null, null, 0, value, false, 0.0F, 0.0F, 1007));
         case 4 -> this.state.gestureState.j(CreateVideoRequest.copy(this.config, null, null, 0, 0.0F, false, value, 0.0F, 895));
         default -> this.state.gestureState.j(CreateVideoRequest.copy(this.config, null, null, 0, 0.0F, false, 0.0F, value, 767));
	  }
   }
}
