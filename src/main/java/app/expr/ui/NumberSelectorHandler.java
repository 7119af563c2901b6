/*
 * Two-number callback for a number selector: it stores the second number in the selectedValue flag
 * at once, then launches a NumberSelectorJob on the default dispatcher in the given scope to scale
 * the first number and report it through the selection.
 */
package app.expr.ui;

import app.effects2.NumberSelection;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Flag;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherDefaults;
import functions.SuspendFunction2;
import helpers.ColorFilters;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NumberSelectorHandler extends AbstractLogMessage implements SuspendFunction2 {
   public final CoroutineScope scope;
   public final Flag selectedValue;
   public final double scale;
   public final NumberSelection selection;

   public NumberSelectorHandler(CoroutineScope scope, Flag selectedValue, double scale, NumberSelection selection) {
      super(2);
      this.scope = scope;
      this.selectedValue = selectedValue;
      this.scale = scale;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      double value = ((Number)first).doubleValue();
      Double selected = ((Number)second).doubleValue();
      // The flag is written on the calling thread before the launch, so it already holds the new
      // selection before the job runs.
      this.selectedValue.setValue(selected);
      CoroutineDispatcher dispatcher = DispatcherDefaults.DEFAULT;
      CoroutineScope scope = this.scope;
      NumberSelectorJob job = new NumberSelectorJob(value, this.scale, this.selection, null);
      ColorFilters.launch(scope, dispatcher, 0, job, 2);
      return Unit.INSTANCE;
   }
}
