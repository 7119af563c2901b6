/*
 * Keeps the arguments of one UiUtilsKt.ColorSwatchButton call and, when invoked with a composer,
 * calls ColorSwatchButton again with the same values.
 */
package app.expr.ui;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.ActionCallback;
import functions.SuspendFunction2;
import updaters.ComposeRuntime;

public final class ParamInputWrapper extends AbstractLogMessage implements SuspendFunction2 {
   public final String label;
   public final long color;
   public final boolean selected;
   public final float minValue;
   public final float maxValue;
   public final long borderColor;
   public final ActionCallback onClick;
   /**
    * Changed flags from the original call; invoke ORs bit 0 into them and passes the result
    * through updateChangedFlags, so for stored flags 6 the value handed over is
    * updateChangedFlags(7).
    */
   public final int changedFlags;

   public ParamInputWrapper(String label, long color, boolean selected, float minValue, float maxValue, long borderColor, ActionCallback onClick, int changedFlags) {
      super(2);
      this.label = label;
      this.color = color;
      this.selected = selected;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.borderColor = borderColor;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg must be a Number for the cast to succeed; only the stored flags reach
      // ColorSwatchButton.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      UiUtilsKt.ColorSwatchButton(this.label, this.color, this.selected, this.minValue, this.maxValue, this.borderColor, this.onClick, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
