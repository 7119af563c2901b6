/*
 * Prepares a GL program for drawing a bundle, as a suspendable task whose C copies it through h
 * and runs l. l makes the program current, binds the render target, empties the bundle's pending
 * clears and runs its pre-runnables. It then sets the builder's own uniforms and stores the
 * locations of a_Position and a_OutCoordinate in vertexLocation.x and liveness.x before running
 * the post-runnables. So pre-runnables see the program and target in place, and post-runnables run
 * after the uniforms and locations are set.
 */
package app.render;

import android.opengl.GLES20;

import app.effect.ShaderBuilder;
import app.enums.LocationMapper;
import expr.GlErrorChecker;

import java.util.ArrayList;

public final class ProgramSetupTask extends ha.h_2 implements ma.n_2 {
   public final int $params;
   public final int $targetType;
   public final FrameBufferWorker this$0;
   public final RenderState $bundle;
   public final int $canvasWidth;
   public final int $canvasHeight;
   public final na.t_2 $vertexLocation;
   public final na.t_2 $liveness;

   public ProgramSetupTask(int params, int targetType, FrameBufferWorker renderer, RenderState bundle, int canvasWidth, int canvasHeight, na.t_2 vertexLocation, na.t_2 liveness, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$params = params;
      this.$targetType = targetType;
      this.this$0 = renderer;
      this.$bundle = bundle;
      this.$canvasWidth = canvasWidth;
      this.$canvasHeight = canvasHeight;
      this.$vertexLocation = vertexLocation;
      this.$liveness = liveness;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      return ((ProgramSetupTask) h(coroutineScope, completion)).l(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation completion) {
      return new ProgramSetupTask(this.$params, this.$targetType, this.this$0, this.$bundle, this.$canvasWidth, this.$canvasHeight, this.$vertexLocation, this.$liveness, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      // $params holds the program handle, not a parameter count.
      int program = this.$params;
      GLES20.glUseProgram(program);
      int targetType = this.$targetType;
      // A targetType of 0 maps to -1 and takes the framebuffer branch. Any other type's ordinal
      // indexes typeIndexMap, where only slot 3 holds 1 and selects the bundle's texture.
      int mappedType = targetType == 0 ? -1 : TypeMapping.typeIndexMap[LocationMapper.ordinal(targetType)];
      // render either into the bundle's texture or into a framebuffer of canvas size
      if (mappedType == 1) {
         FrameBufferPool fbManager = this.this$0.renderState;
         n6.b_2.y(fbManager);
         GlTexture texture = this.$bundle.texture;
         n6.b_2.y(texture);
         fbManager.attachTexture(texture);
      } else {
         FrameBufferPool fbManager = this.this$0.renderState;
         n6.b_2.y(fbManager);
         fbManager.acquire(this.$canvasWidth, this.$canvasHeight);
      }

      this.$bundle.pendingClears.clear();

      for (Runnable runnable : (ArrayList<Runnable>) this.$bundle.preRunnables) {
         runnable.run();
      }

      ShaderBuilder builder = (ShaderBuilder) this.$bundle;
      n6.b_2.B(this.this$0, "frameBufferWorker");
      builder.setOwnUniforms(this.this$0, "", builder.attachment);
      // glGetAttribLocation yields -1 for an attribute the program lacks, and that -1 is stored
      // unchanged.
      int positionLocation = GLES20.glGetAttribLocation(program, "a_Position");
      this.$vertexLocation.x = positionLocation;
      int outCoordinateLocation = GLES20.glGetAttribLocation(program, "a_OutCoordinate");
      this.$liveness.x = outCoordinateLocation;
      GlErrorChecker errorChecker = FrameBufferPool.errorChecker;
      errorChecker.checkGlError("glGetAttribLocation");

      for (Runnable runnable : (ArrayList<Runnable>) this.$bundle.postRunnables) {
         runnable.run();
      }

      FrameBufferPool.errorChecker.checkGlError("program post code");
      // Disables a GL capability after the post-runnables have run, so a runnable that turned it
      // on does not leave it on.
      GLES20.glDisable(3042);
      return kotlin.Unit.INSTANCE;
   }
}
