/*
 * Loads an image from a URI string into an ImageValue. For context type 3 it returns a 100x100
 * placeholder without loading anything. Otherwise it asks the context's data provider for a scaled
 * bitmap and pairs it with a viewport built from the bitmap size and the returned resolution. Any
 * throwable, including a failed parse, cast or load, is logged and replaced by an empty bitmap
 * with a 1x1 viewport.
 */
package com.bravotec.pap2.effects.load

import android.net.Uri
import androidx.annotation.Keep
import app.media.AssetFiles
import app.bitmap.Loader
import app.cache2.AppLogger
import app.effect.ImageValue
import app.media.BitmapHolder
import expr.EvalContext
import expr.ResolutionChooser
import expr.StringLiteral

@Keep
@Throws(Exception::class)
fun loadImageXXX(
    uriStr: StringLiteral,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    return try {
        val uri = Uri.parse(uriStr.text)
        if( evalContext.type == 3 ) {
            // don't query the provider
            val viewport = EvalContext.createViewport(100, 100)
            return ImageValue(viewport) // nop placeholder
        }
        // The loader receives -1 when the chooser is absent or is not a ResolutionChooser.
        val chooserResolution = ( (evalContext.specimenChooser as? ResolutionChooser)?.resolution ?: -1 )
        val dataProvider = evalContext.dataProvider!! as Loader
        val bitmapAndOrigRes = dataProvider.loadScaledBitmap(uri, chooserResolution)
        val actualRes = bitmapAndOrigRes.resolution
        with(bitmapAndOrigRes) {
            val bitmapHolder = BitmapHolder(this.bitmap)
            val viewport = EvalContext.createSampledViewport(bitmapHolder.width, bitmapHolder.height, actualRes.width, actualRes.height)
            ImageValue( bitmapHolder, viewport )
        }
    } catch (e: Throwable) {
        AppLogger.debug("loadImage", "Error: $e")
        ImageValue( AssetFiles.createEmptyBitmap(), EvalContext.createViewport(1,1))
    }
}
