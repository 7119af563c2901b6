package app.effects2

import image.BitmapImage
import kotlin.math.roundToInt

internal class PickColorAtPosition(
    private val viewModel: EditorViewModel,
    private val position: Vector2,
    private val client: TouchClient
) {

    /**
     * Nothing is picked when lastNode, the contrast result or the bitmap is null.
     */
    suspend operator fun invoke() {
        (viewModel.lastNode.value)?.let { node ->
            (viewModel.contrast.value.invoke())?.let {
                (node.getBitmap(it) as BitmapImage?)
                    ?.let { c ->
                        // position is normalized to -1..1; both axes are scaled by the image height
                        val pixelX = (position.x * 0.5f * c.height + 0.5f * c.w).roundToInt()
                        // With height 100 and w 200, position (0, -1) maps to pixel (100, 0).
                        val pixelY = (position.y * 0.5f * c.height + 0.5f * c.height).roundToInt()
                        // Positions outside the bitmap are dropped, and onColorPicked is not
                        // called.
                        if ((pixelX >= 0) and (pixelY >= 0) && (
                                    (pixelX < c.w) and (pixelY < c.height)
                                    )
                        ) {
                            c.bitmap.getPixel(
                                pixelX,
                                pixelY
                            ).argbToColor().let { pixelColor ->
                                AppLogger.debugLazy("ColorPickTouchClient") {
                                    "$position -> $pixelColor"
                                }

                                client.onColorPicked(pixelColor)
                            }
                        }
                    }
            }
        }
    }

}
