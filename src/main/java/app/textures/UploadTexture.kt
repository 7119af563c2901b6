package app.textures

import android.graphics.Bitmap
import android.opengl.GLES20
import app.render.BitmapTextureUpload
import app.render.GlContextHolder
import app.render.GlTexture

/**
 * Uploads [bitmap] into a new texture of its size on the renderer's GL thread, with linear filtering
 * and repeat wrapping, and returns the texture once GL has finished with it.
 */
suspend fun uploadTexture(holder: GlContextHolder?, bitmap: Bitmap): GlTexture {
    val gl = holder ?: throw Exception("Cannot upload a texture without a GL environment")
    val textureManager = gl.textureManager ?: throw Exception("Cannot upload a texture: TextureManager is null")
    val texture = textureManager.allocateTexture(gl.renderer?.dispatcher, bitmap.width, bitmap.height)
    val result = na.v_2()
    gl.runOnGl(
        BitmapTextureUpload(
            texture, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT, bitmap, result, null
        )
    )
    return result.x as GlTexture
}
