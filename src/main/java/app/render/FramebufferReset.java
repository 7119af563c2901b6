package app.render;

import android.opengl.GLES20;

/**
 * Rebinds the default framebuffer 0 and marks the pool as having none of its own bound.
 */
public final class FramebufferReset extends ha.h_2 implements ma.n_2 {
   public final FrameBufferWorker renderer;

   public FramebufferReset(FrameBufferWorker renderer, fa.d_2 completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      dd.y_2 coroutineScope = (dd.y_2) scope;
      fa.d_2 completion = (fa.d_2) continuation;
      return ((FramebufferReset) h(coroutineScope, completion)).l(ca.n_2.a);
   }

   @Override
   public final fa.d_2 h(Object value, fa.d_2 completion) {
      return new FramebufferReset(this.renderer, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      FrameBufferPool fbManager = this.renderer.renderState;
      n6.b_2.y(fbManager);
      GLES20.glBindFramebuffer(36160, 0);
      // Kept in step with the binding above, so boundIndex never names a framebuffer that is no
      // longer bound.
      fbManager.boundIndex = -1;
      return ca.n_2.a;
   }
}
