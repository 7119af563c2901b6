package app.effect4;

import app.ui2.BitmapInfoHolder;
import continuations.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Holds the local state of controller.run while it is suspended; run reads and updates these
 * fields on each resume.
 */
public final class NavigatorRecomposeContinuation extends BaseContinuation {
   public EffectNavigatorController savedController;
   public BitmapInfoHolder sizeHolder;
   public Object result;
   public int label;
   public final EffectNavigatorController controller;

   public NavigatorRecomposeContinuation(EffectNavigatorController controller, Continuation completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // mark the continuation as resumed before re-entering the suspending call
      this.label |= Integer.MIN_VALUE;
      // Re-enters run with this same continuation so it resumes at the stored label instead of
      // starting a new call.
      return this.controller.run(0, this);
   }
}
