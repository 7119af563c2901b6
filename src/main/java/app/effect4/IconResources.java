package app.effect4;

import app.cache2.AppLogger;
import app.effects2.Effect;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;

/**
 * The tools row's side effect on each composition, built like EffectNavigatorLogger: kind 0 returns the
 * message text naming the eraser and rotate effects of the basics group (either may be null), any other
 * kind hands a kind-0 instance to the logger.
 */
public final class IconResources extends AbstractLogMessage implements ActionCallback {
   public final Effect eraser;
   public final Effect rotate;
   public final int kind;

   public IconResources(Effect eraser, Effect rotate, int kind) {
      super(0);
      this.eraser = eraser;
      this.rotate = rotate;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      if (this.kind == 0) {
         return "EditorTools recompose with eraser: " + this.eraser + ", rotate: " + this.rotate;
      }
      AppLogger.INSTANCE.debugLazy("Compose", new IconResources(this.eraser, this.rotate, 0));
      return Unit.INSTANCE;
   }
}
