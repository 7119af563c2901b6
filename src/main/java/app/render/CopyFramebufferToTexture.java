/*
 * Copies a width by height region from the origin of the current framebuffer into a texture taken
 * from the texture manager. It runs as a suspendable task whose C copies it through h and runs l.
 * The texture is stored in target.owner before the copy is issued. glFinish then blocks until GL
 * has completed the copy, so the texture is filled when the task returns.
 */
package app.render;

import android.opengl.GLES20;

public final class CopyFramebufferToTexture extends ha.h_2 implements ma.n_2 {
   public final TileResult target;
   public final TextureManager source;
   public final int width;
   public final int height;

   public CopyFramebufferToTexture(TileResult target, TextureManager source, int width, int height, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.target = target;
      this.source = source;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      return ((CopyFramebufferToTexture) h(coroutineScope, completion)).l(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation completion) {
      return new CopyFramebufferToTexture(this.target, this.source, this.width, this.height, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      GlTexture texture = this.source.obtainTexture(this.width, this.height);
      this.target.owner = texture;
      int textureId = this.target.owner.id;
      GLES20.glBindTexture(3553, textureId);
      // Unlike BitmapTextureUpload, which takes its filter and wrap values from fields, this task
      // uses fixed values.
      GLES20.glTexParameteri(3553, 10241, 9729);
      GLES20.glTexParameteri(3553, 10240, 9729);
      GLES20.glTexParameteri(3553, 10242, 10497);
      GLES20.glTexParameteri(3553, 10243, 10497);
      // copies the currently bound framebuffer into the texture
      GLES20.glCopyTexImage2D(3553, 0, 6408, 0, 0, this.width, this.height, 0);
      GLES20.glFinish();
      return kotlin.Unit.INSTANCE;
   }
}
