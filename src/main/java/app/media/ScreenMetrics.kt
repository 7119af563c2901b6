package app.media

import android.content.res.Resources

/** Sizes of the device's screen that gestures are measured against. */
object ScreenMetrics {
    /** The shorter side of the screen in pixels: touch travel and fling speed are counted in it. */
    @JvmField
    var referenceSize: Float = Resources.getSystem().displayMetrics.let { minOf(it.widthPixels, it.heightPixels) }.toFloat()
}
