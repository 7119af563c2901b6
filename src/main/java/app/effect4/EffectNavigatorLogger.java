/*
 * Log callback with two modes selected by kind. Kind 0 renders the group list as a message string.
 * Any other kind hands a new kind-0 instance to AppLogger.debugLazy, so the string is built only
 * when that instance is invoked.
 */
package app.effect4;

import app.cache2.AppLogger;
import app.effects2.EffectGroupList;
import app.ui2.AbstractLogMessage;
import collections.CollectionUtils2;
import kotlin.Unit;
import functions.ActionCallback;

public final class EffectNavigatorLogger extends AbstractLogMessage implements ActionCallback {
   public final int kind;
   public final EffectGroupList nodeId;

   public EffectNavigatorLogger(EffectGroupList nodeId, int kind) {
      super(0);
      this.kind = kind;
      this.nodeId = nodeId;
   }

   @Override
   public final Object invoke() {
      EffectGroupList groups = this.nodeId;
      // kind 0 builds the log message, any other kind logs it lazily
      switch (this.kind) {
         case 0:
            // Joins the groups through GroupKeySelector, so each group appears by its key.
            return "EffectNavigator recompose with effectGroups: " + CollectionUtils2.joinToString(groups, null, null, null, GroupKeySelector.INSTANCE, 31);
         default:
            AppLogger.INSTANCE.debugLazy("Compose", new EffectNavigatorLogger(groups, 0));
            return Unit.INSTANCE;
      }
   }
}
