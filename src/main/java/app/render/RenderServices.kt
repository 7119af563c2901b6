package app.render

import android.graphics.Bitmap
import app.effect.processInput

/** The renderer's services that images use outside a render pass. */
object RenderServices {
    /** Reads a texture back into a bitmap on the GL thread (TextureToBitmap through processInput). */
    @JvmField val textureReader = TextureReader()

    class TextureReader {
        suspend fun readBitmap(texture: GlTexture, holder: GlContextHolder?): Bitmap =
            processInput(holder ?: throw Exception("Cannot read a texture without a GL environment"), texture) as Bitmap
    }
}
