/*
 * Samples the colour of the last rendered image at a normalized touch position and hands it to the
 * picker's callback. A missing node, cache or bitmap, or a position outside the image, ends the
 * call without invoking the callback.
 */
package app.effects2

import app.cache2.AppLogger
import app.cache.ResultCache
import app.effect.ImageValue
import app.media.MediaBitmap
import app.ui2.argbToColor
import expr.Color2
import linalg.Vector2
import kotlin.math.roundToInt

internal class PickColorAtPosition(
    private val viewModel: EditorViewModel,
    private val position: Vector2,
    private val client: ColorPickEffect
) {

    suspend operator fun invoke() {
        (viewModel.lastNode.value as ImageValue?)?.let { node ->
            ((viewModel.contrast.value as () -> Any?).invoke() as ResultCache?)?.let {
                (node.getBitmap(it) as MediaBitmap?)
                    ?.let { c ->
                        // position is normalized to -1..1; both axes are scaled by the image height
                        val pixelX = (position.x * 0.5f * c.height + 0.5f * c.width).roundToInt()
                        // Example: a 800 by 1000 image at position (0,0) gives pixel (400,500),
                        // the centre. At x = 1 it gives pixelX 500 + 400 = 900, which is outside
                        // the 800-pixel width.
                        val pixelY = (position.y * 0.5f * c.height + 0.5f * c.height).roundToInt()
                        // The lower bound is inclusive and the upper bound exclusive, matching the
                        // valid getPixel coordinates 0..width-1 and 0..height-1.
                        if ((pixelX >= 0) and (pixelY >= 0) && (
                                    (pixelX < c.width) and (pixelY < c.height)
                                    )
                        ) {
                            // The bitmap's int pixel value goes through argbToColor into a Color2.
                            Color2(argbToColor(c.bitmap.getPixel(
                                pixelX,
                                pixelY
                            ))).let { pixelColor ->
                                AppLogger.debugLazy("ColorPickTouchClient") {
                                    "$position -> $pixelColor"
                                }

                                // The callback is cast without a check to a suspend function
                                // taking one argument and is awaited before invoke returns.
                                @Suppress("UNCHECKED_CAST")
                                (client.callback as suspend (Any?) -> Any?).invoke(pixelColor)
                            }
                        }
                    }
            }
        }
    }

}
