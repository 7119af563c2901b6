package app.effect4;

import app.ui2.BitmapInfoHolder;
import continuations.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Holds the local state of controller.readDimension while it is suspended; readDimension reads and
 * updates these fields on each resume.
 */
public final class NavigatorRecomposeContinuation extends BaseContinuation {
   public DimensionResolver savedController;
   public BitmapInfoHolder sizeHolder;
   public Object result;
   public int label;
   public final DimensionResolver controller;

   public NavigatorRecomposeContinuation(DimensionResolver controller, Continuation completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // mark the continuation as resumed before re-entering the suspending call
      this.label |= Integer.MIN_VALUE;
      // Re-enters readDimension with this same continuation so it resumes at the stored label instead
      // of starting a new call.
      return this.controller.readDimension(0, this);
   }
}
