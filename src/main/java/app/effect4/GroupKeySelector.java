/*
 * Singleton function mapping an EffectGroup to its key. It rejects a null argument through
 * checkNotNullParameter, and is passed to joinToString when group lists are logged.
 */
package app.effect4;

import app.effects2.EffectGroup;
import app.ui2.AbstractLogMessage;
import functions.Evaluator;
import runtime.Intrinsics;

public final class GroupKeySelector extends AbstractLogMessage implements Evaluator {
   public static final GroupKeySelector INSTANCE = new GroupKeySelector();

   public GroupKeySelector() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      EffectGroup entry = (EffectGroup)value;
      Intrinsics.checkNotNullParameter(entry, "it");
      return entry.key;
   }
}
