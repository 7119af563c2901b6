/*
 * Coroutine body that reads the pixel size of one indexed image through the controller and records
 * it. resume evaluates the controller's filterRadius function for the expression at index. If the
 * result carries an ImageValue with a frame size, it rounds that size into a Dimension, stores it
 * in sizeHolder.x and adds an (index, dimension) Flow to the controller's buffer.
 */
package app.effect4;

import app.cache2.Dimension;
import app.effect.ImageValue;
import app.ui2.BitmapInfoHolder;
import app.ui2.ComposeHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import continuations.SuspendLambda;
import core.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import expr.Value;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import linalg.Vector2;
import plot.geometry.EvalResult;
import runtime.Intrinsics;

public final class EffectNavigatorSuspendAction extends SuspendLambda implements SuspendFunction2 {
   public final DimensionResolver controller;
   public final int index;
   public final BitmapInfoHolder sizeHolder;

   public EffectNavigatorSuspendAction(DimensionResolver controller, int index, BitmapInfoHolder sizeHolder, Continuation completion) {
      super(2, completion);
      this.controller = controller;
      this.index = index;
      this.sizeHolder = sizeHolder;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create copies the captured controller, index and sizeHolder and ignores the scope, so each
      // call runs on a fresh instance that is resumed at once.
      EffectNavigatorSuspendAction action = (EffectNavigatorSuspendAction)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      action.resume(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EffectNavigatorSuspendAction(this.controller, this.index, this.sizeHolder, completion);
   }

   @Override
   public final Object resume(Object result) {
      Intrinsics.throwOnFailure(result);
      // Calls the function with the expression, the boxed index and TRUE. A null result, a payload
      // that is not an ImageValue, or a missing frame or size leaves the holder and buffer
      // untouched.
      Value resolved = (Value)((ResolutionContentFn)this.controller.getVModel().filterRadius.getValue()).invoke(this.controller.getExpr(), new Integer(this.index), Boolean.TRUE);
      if (resolved != null) {
         Object payload = resolved.payload;
         ImageValue image = null;
         if (payload instanceof ImageValue) {
            image = (ImageValue)payload;
         }

         if (image != null) {
            EvalResult frame = image.frame;
            if (frame != null) {
               Vector2 size = frame.size;
               if (size != null) {
                  BitmapInfoHolder holder = this.sizeHolder;
                  // The same Dimension object is stored in holder.x and then read back into the
                  // Flow, so both refer to it.
                  holder.x = new Dimension(
                     ComposeHelpersKt.roundFloatToInt(size.x), ComposeHelpersKt.roundFloatToInt(size.y)
                  );
                  this.controller.getBuffer().add(new Flow(new Integer(this.index), holder.x));
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
