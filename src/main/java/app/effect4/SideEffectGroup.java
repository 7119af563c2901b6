package app.effect4;

import app.cache2.AppLogger;
import app.effects2.EffectGroup;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;

/**
 * The tools panel's side effect on each composition, built like EffectNavigatorLogger: kind 0 returns the
 * message text naming the basics group (null when the model has none), any other kind hands a kind-0
 * instance to the logger.
 */
public final class SideEffectGroup extends AbstractLogMessage implements ActionCallback {
   public final EffectGroup group;
   public final int kind;

   public SideEffectGroup(EffectGroup group, int kind) {
      super(0);
      this.group = group;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      if (this.kind == 0) {
         return "EditorTools recompose with basics group: " + this.group;
      }
      AppLogger.INSTANCE.debugLazy("Compose", new SideEffectGroup(this.group, 0));
      return Unit.INSTANCE;
   }
}
