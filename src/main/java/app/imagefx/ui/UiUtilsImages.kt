@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import expr.AbstractFunction
import app.effect.ImageValue
import app.media.MediaBitmap
import app.render.GlTexture
import expr.EvalContext
import expr.Value
import plot.geometry.EvalResult

/**
 * The value of an image procedure's compute result: a bitmap or a texture becomes an image of the
 * target frame, an image is kept as it is; anything else is not an image and fails.
 */
fun evaluateLicensedImage(genExpr: AbstractFunction, program: Any?, thiz: EvalContext, targetImage: EvalResult): Value {
    val image = when (program) {
        is ImageValue -> program
        is MediaBitmap -> ImageValue(program, targetImage)
        is GlTexture -> ImageValue(program, targetImage)
        else -> throw Exception("${genExpr.name} computed no image: $program")
    }
    return Value(image, null, 0, null, 14)
}

/**
 * The Android bitmap of an image value: an image is read back through [cache] (blocking until it is
 * loaded), a held bitmap is taken as it is; any other payload, or an image that could not be loaded,
 * gives null.
 */
fun extractBitmap(value: Value, cache: app.cache.ModalCache): android.graphics.Bitmap? = when (val payload = value.payload) {
    is ImageValue -> payload.getBitmap(cache)?.bitmap
    is MediaBitmap -> payload.bitmap
    else -> null
}
