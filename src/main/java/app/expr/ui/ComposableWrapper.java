/*
 * Holds a NodeOperation and, when invoked with a composer, records an empty replaceable group and
 * returns that operation unchanged; kind picks which group key is used.
 */
package app.expr.ui;

import app.effects2.NodeOperation;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import functions.SuspendFunction2;

public final class ComposableWrapper extends AbstractLogMessage implements SuspendFunction2 {
   public final int kind;
   public final NodeOperation operation;

   public ComposableWrapper(NodeOperation operation, int kind) {
      super(2);
      this.kind = kind;
      this.operation = operation;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         return this.applyWrapper(composer);
      default:
         Composer defaultComposer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         return this.applyWrapper(defaultComposer);
      }
   }

   /**
    * Opens a replaceable group and ends it straight away, so the composition gains a keyed, empty
    * group at this spot before the stored operation is handed back.
    */
   public final NodeOperation applyWrapper(Composer composer) {
      int kind = this.kind;
      NodeOperation operation = this.operation;
      switch(kind) {
      case 0:
         Composer2 composerImpl = (Composer2)composer;
         // Kind 0 uses key 347669106 and every other kind uses 438732283, so the two kinds leave
         // differently keyed groups in the composition.
         composerImpl.startReplaceableGroup(347669106);
         composerImpl.end(false);
         return operation;
      default:
         Composer2 defaultImpl = (Composer2)composer;
         defaultImpl.startReplaceableGroup(438732283);
         defaultImpl.end(false);
         return operation;
      }
   }
}
