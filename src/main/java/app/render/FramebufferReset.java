/*
 * Returns GL rendering to the default framebuffer as a suspendable task, where C copies the task
 * through h and runs its body l. Binding framebuffer 0 and setting the pool's boundIndex to -1
 * happen in the same step, so the pool's record of what is bound changes together with the GL
 * binding.
 */
package app.render;

import android.opengl.GLES20;

public final class FramebufferReset extends ha.h_2 implements ma.n_2 {
   public final FrameBufferWorker renderer;

   public FramebufferReset(FrameBufferWorker renderer, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      return ((FramebufferReset) h(coroutineScope, completion)).l(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation completion) {
      return new FramebufferReset(this.renderer, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      FrameBufferPool fbManager = this.renderer.renderState;
      n6.b_2.y(fbManager);
      GLES20.glBindFramebuffer(36160, 0);
      fbManager.boundIndex = -1;
      return kotlin.Unit.INSTANCE;
   }
}
