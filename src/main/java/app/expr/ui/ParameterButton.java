/*
 * Composable body for a ParameterStyledButton scope: it gets an ExpandableContent for the color
 * and expandable flag under key -503684505 through rememberComposableLambda and passes it, with
 * the min and max values and the label, to UiUtilsKt.LabelText.
 */
package app.expr.ui;

import app.compose.WeightModifier;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import checks.Intrinsics;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import kotlin.Unit;
import functions.ResolutionContentFn;
import lambdas.ComposableLambda;

public final class ParameterButton extends AbstractLogMessage implements ResolutionContentFn {
   public final float minValue;
   public final float maxValue;
   public final String label;
   public final int changedFlags;
   public final long color;
   public final boolean expandable;

   public ParameterButton(float minValue, float maxValue, String label, int changedFlags, long color, boolean expandable) {
      super(3);
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.label = label;
      this.changedFlags = changedFlags;
      this.color = color;
      this.expandable = expandable;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      WeightModifier scope = (WeightModifier)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$ParameterStyledButton");
      // Mask 81 covers bits 0, 4 and 6; only 16 (bit 4 set, bits 0 and 6 clear) with a skipping
      // composer returns early, so changed 17 always recomposes.
      if ((changed & 81) == 16) {
         Composer2 composerImpl = (Composer2)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      float minValue = this.minValue;
      float maxValue = this.maxValue;
      String label = this.label;
      long color = this.color;
      boolean expandable = this.expandable;
      ComposableLambda content = StyleOptions.rememberComposableLambda(composer, -503684505, new ExpandableContent(expandable, color));
      int flags = this.changedFlags;
      // remap the caller's changed flags onto LabelText's parameter slots
      UiUtilsKt.LabelText(minValue, maxValue, label, content, composer, flags >> 9 & 112 | flags >> 9 & 14 | 3072 | flags << 6 & 896);
      return Unit.INSTANCE;
   }
}
