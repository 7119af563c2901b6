/*
 * Holds every argument for ExprItemsVerticalView.render. When invoked with a Composer and a change
 * value, it calls render with those stored arguments and the composer.
 */
package app.selector;

import app.effects2.EditorViewModel;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import runtime.ComposeRuntime;

import java.util.List;

public final class ContentLambda extends AbstractLogMessage implements SuspendFunction2 {
   public final int flags;
   public final EditorViewModel compositionState;
   public final String title;
   public final List items;
   public final kotlin.jvm.functions.Function1 onIncrement;
   public final Evaluator onDecrement;
   public final kotlin.jvm.functions.Function2 content;
   public final Evaluator onClick;
   public final String label;
   public final kotlin.jvm.functions.Function3 shape;
   public final kotlin.jvm.functions.Function4 padding;

   /**
    * The 2 passed to the superclass matches the two parameters of invoke; flags arrives last but
    * is kept for the render call.
    */
   public ContentLambda(EditorViewModel compositionState, String title, List items, kotlin.jvm.functions.Function1 onIncrement, Evaluator onDecrement, kotlin.jvm.functions.Function2 content, Evaluator onClick, String label, kotlin.jvm.functions.Function3 shape, kotlin.jvm.functions.Function4 padding, int flags) {
      super(2);
	  this.compositionState = compositionState;
      this.title = title;
      this.items = items;
      this.onIncrement = onIncrement;
      this.onDecrement = onDecrement;
      this.content = content;
      this.onClick = onClick;
      this.label = label;
      this.shape = shape;
      this.padding = padding;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The stored flags are ORed with 1 and passed through ComposeRuntime.updateChangedFlags, so
      // every call gives render the same value regardless of the incoming change value.
      ExprItemsVerticalView.render(this.compositionState, this.title, this.items, this.onIncrement, this.onDecrement, this.content, this.onClick, this.label, this.shape, this.padding, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
