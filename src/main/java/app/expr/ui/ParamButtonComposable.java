/*
 * Stores the arguments of one ComposeHelpersKt.renderPickers call and, when invoked with a
 * composer, replays that call with the stored flags refreshed through
 * ComposeRuntime.updateChangedFlags. Nothing is computed here; the class only keeps values and
 * forwards them in the same order.
 */
package app.expr.ui;

import app.effects2.ItemBase;
import app.effects2.NamedEffect;
import app.effects2.NodeOperation;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.ActionCallback;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import updaters.ComposeRuntime;

/**
 * Restart lambda for renderPickers (ComposeHelpers.kt). It holds every argument of the first call, so a
 * recomposition can call renderPickers again with the same values.
 */
public final class ParamButtonComposable extends AbstractLogMessage implements SuspendFunction2 {
   public final ItemBase item;
   public final int index;
   public final String title;
   public final NodeOperation operation;
   public final NamedEffect effect;
   public final NodeOperation secondOperation;
   public final ActionCallback onClick;
   public final ActionCallback onExpand;
   public final ResolutionContentFn content;
   public final Evaluator valueFormatter;
   public final boolean enabled;
   public final BringIntoViewRequester transition;
   public final float minValue;
   public final float maxValue;
   public final float currentValue;
   public final long color;
   /**
    * First changed-flags word of the original call; invoke ORs bit 0 into it before
    * updateChangedFlags.
    */
   public final int changedFlags;
   /**
    * Second changed-flags word, passed through updateChangedFlags without the extra bit.
    */
   public final int changedFlags1;
   /**
    * Forwarded to renderPickers as stored, without going through updateChangedFlags.
    */
   public final int defaultFlags;

   /**
    * The fields follow renderPickers's parameters in order. A new parameter there needs a field
    * here and a matching slot in invoke.
    */
   public ParamButtonComposable(ItemBase item, int index, String title, NodeOperation operation, NamedEffect effect, NodeOperation secondOperation, ActionCallback onClick, ActionCallback onExpand, ResolutionContentFn content, Evaluator valueFormatter, boolean enabled, BringIntoViewRequester transition, float minValue, float maxValue, float currentValue, long color, int changedFlags, int changedFlags1, int defaultFlags) {
      // super(2) matches the two arguments invoke takes, the composer and the changed value.
      super(2);
      this.item = item;
      this.index = index;
      this.title = title;
      this.operation = operation;
      this.effect = effect;
      this.secondOperation = secondOperation;
      this.onClick = onClick;
      this.onExpand = onExpand;
      this.content = content;
      this.valueFormatter = valueFormatter;
      this.enabled = enabled;
      this.transition = transition;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.currentValue = currentValue;
      this.color = color;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer and changedArg a Number, or these casts throw
      // ClassCastException.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      ItemBase item = this.item;
      int index = this.index;
      String title = this.title;
      NodeOperation operation = this.operation;
      NamedEffect effect = this.effect;
      NodeOperation secondOperation = this.secondOperation;
      ActionCallback onClick = this.onClick;
      ActionCallback onExpand = this.onExpand;
      ResolutionContentFn content = this.content;
      Evaluator valueFormatter = this.valueFormatter;
      boolean enabled = this.enabled;
      BringIntoViewRequester transition = this.transition;
      float minValue = this.minValue;
      float maxValue = this.maxValue;
      float currentValue = this.currentValue;
      long color = this.color;
      int changedFlags = this.changedFlags;
      // The callbacks are cast to kotlin.jvm.functions types, so onClick and onExpand must
      // implement Function0, content Function3 and valueFormatter Function1, or ClassCastException
      // is thrown here; null values pass the casts. In the skip tests seen in these files, such as
      // (changed & 81) == 16, a set bit 0 never matches.
      ComposeHelpersKt.renderPickers(item, index, title, operation, effect, secondOperation, (kotlin.jvm.functions.Function0) onClick, (kotlin.jvm.functions.Function0) onExpand, (kotlin.jvm.functions.Function3) content, (kotlin.jvm.functions.Function1) valueFormatter, enabled, transition, minValue, maxValue, currentValue, color, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1), ComposeRuntime.updateChangedFlags(this.changedFlags1), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
