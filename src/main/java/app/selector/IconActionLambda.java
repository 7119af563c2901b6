/*
 * Draws one of three ChartUtils panels with the captured state, modifier, flags and extra when
 * invoked with a Composer and change flags. kind picks the panel: 0 shows showVideoPanel, 1 shows
 * ViewModelHost, and any other value shows BindModel.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.SuspendFunction2;
import modifier.Modifier;
import runtime.ComposeRuntime;

public final class IconActionLambda extends AbstractLogMessage implements SuspendFunction2 {
   public final int kind;
   public final EditorViewModel state;
   public final Modifier modifier;
   public final int flags;
   public final int extra;

   /**
    * kind is the last constructor argument, and the 2 given to the superclass matches the two
    * parameters of invoke.
    */
   public IconActionLambda(EditorViewModel state, Modifier modifier, int flags, int extra, int kind) {
	  super(2);
	  this.kind = kind;
      this.state = state;
      this.modifier = modifier;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // All three branches are identical; the panel is chosen only inside renderAction.
      switch (this.kind) {
         case 0 -> {
            // The change value is unboxed and passed on, but renderAction does not read it.
            int changedFlags = ((Number)changed).intValue();
            this.renderAction((Composer)composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 1 -> {
            int changedFlags = ((Number)changed).intValue();
            this.renderAction((Composer)composer, changedFlags);
            return Unit.INSTANCE;
         }
         default -> {
            int changedFlags = ((Number)changed).intValue();
            this.renderAction((Composer)composer, changedFlags);
            return Unit.INSTANCE;
		 }
	  }
   }

   public final void renderAction(Composer composer, int changed) {
      switch (this.kind) {
         // Each branch sends the captured flags ORed with 1 through
         // ComposeRuntime.updateChangedFlags, so the incoming change value never reaches the
         // panel.
         case 0 -> ChartUtils.showVideoPanel(this.state, this.modifier, composer, ComposeRuntime.updateChangedFlags(this.flags | 1), this.extra);
         case 1 -> ChartUtils.ViewModelHost(this.state, this.modifier, composer, ComposeRuntime.updateChangedFlags(this.flags | 1), this.extra);
         default -> ChartUtils.BindModel(this.state, this.modifier, composer, ComposeRuntime.updateChangedFlags(this.flags | 1), this.extra);
	  }
   }
}
