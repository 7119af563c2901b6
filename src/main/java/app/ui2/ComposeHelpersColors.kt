@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import linalg.FloatRect

// The colour helper of ComposeHelpersKt, in its own part of the facade so that the palette and colour-picking
// effects build without the screen helpers.

fun argbToColor(argb: Int): FloatRect {
    // The 0–255 channels are scaled to 0–1. For example, 0xFF808080 gives about 0.502 for each
    // colour and 1.0 for alpha.
    return FloatRect(android.graphics.Color.red(argb) / 255.0f, android.graphics.Color.green(argb) / 255.0f, android.graphics.Color.blue(argb) / 255.0f, android.graphics.Color.alpha(argb) / 255.0f)
}
