/*
 * Coroutine body launched by NumberSelectorHandler: it divides value by scale, logs the ratio
 * under the "NumberSelector" tag through debugLazy, and passes it to selection.onValueChange.
 */
package app.expr.ui;

import app.cache2.AppLogger;
import app.effects2.NumberSelection;
import checks.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.SuspendFunction2;
import suspending.SuspendLambda;

public final class NumberSelectorJob extends SuspendLambda implements SuspendFunction2 {
   public final double value;
   public final double scale;
   public final NumberSelection selection;

   public NumberSelectorJob(double value, double scale, NumberSelection selection, Continuation completion) {
      super(2, completion);
      this.value = value;
      this.scale = scale;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A fresh job is first built through create, carrying the same three values plus the
      // completion, and that copy is what runs, not this one.
      return ((NumberSelectorJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      return (Continuation)(new NumberSelectorJob(this.value, this.scale, this.selection, completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Intrinsics.throwOnFailure(result);
      // A scale of 0.0 follows double rules, so value 3 gives Infinity and value 0 gives NaN;
      // value 50 with scale 100 gives 0.5.
      double ratio = this.value / this.scale;
      AppLogger logger = AppLogger.INSTANCE;
      logger.debugLazy("NumberSelector", new LogMessage(ratio, 0));
      this.selection.onValueChange.invoke(new Double(ratio));
      return Unit.INSTANCE;
   }
}
