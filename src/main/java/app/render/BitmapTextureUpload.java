/*
 * Uploads a bitmap into an existing GL texture as a suspendable task: C makes a fresh copy bound
 * to the given continuation through h and runs its body l at once. l binds the texture, applies
 * the four stored filter and wrap settings, and uploads the bitmap as level 0. It then blocks in
 * glFinish until GL has finished, and only after that stores the texture in result.x, so a reader
 * of result sees it once the upload is complete.
 */
package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public final class BitmapTextureUpload extends ha.h_2 implements ma.n_2 {
   public final GlTexture texture;
   public final int minFilter;
   public final int magFilter;
   public final int wrapS;
   public final int wrapT;
   public final Bitmap bitmap;
   public final na.v_2 result;

   public BitmapTextureUpload(GlTexture texture, int minFilter, int magFilter, int wrapS, int wrapT, Bitmap bitmap, na.v_2 result, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.texture = texture;
      this.minFilter = minFilter;
      this.magFilter = magFilter;
      this.wrapS = wrapS;
      this.wrapT = wrapT;
      this.bitmap = bitmap;
      this.result = result;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      return ((BitmapTextureUpload) h(coroutineScope, completion)).l(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation completion) {
      // The copy carries every captured field unchanged; only the continuation differs.
      return new BitmapTextureUpload(this.texture, this.minFilter, this.magFilter, this.wrapS, this.wrapT, this.bitmap, this.result, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      int textureId = this.texture.id;
      GLES20.glBindTexture(3553, textureId);
      GLES20.glTexParameteri(3553, 10241, this.minFilter);
      GLES20.glTexParameteri(3553, 10240, this.magFilter);
      GLES20.glTexParameteri(3553, 10242, this.wrapS);
      GLES20.glTexParameteri(3553, 10243, this.wrapT);
      GLUtils.texImage2D(3553, 0, this.bitmap, 0);
      GLES20.glFinish();
      this.result.x = this.texture;
      return kotlin.Unit.INSTANCE;
   }
}
