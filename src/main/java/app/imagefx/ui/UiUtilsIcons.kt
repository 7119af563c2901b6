@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import android.graphics.Bitmap
import app.colorpicker.ChartUtils

// Placeholder icons of the parameter buttons (one plain shape each, see ChartUtils.shapeIcon).

fun backgroundIcon(): y0.e_2 = ChartUtils.shapeIcon("Background", 0)

fun colorSchemeIcon(): y0.e_2 = ChartUtils.shapeIcon("ColorScheme", 1)

fun rotation3dIcon(): y0.e_2 = ChartUtils.shapeIcon("Rotation3D", 2)

/** The platform config of the images the editor makes: Compose's default, Argb8888. */
fun mapBitmapConfig(): Bitmap.Config = Bitmap.Config.ARGB_8888
