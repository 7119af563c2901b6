@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.colorpicker.ChartUtils

// Placeholder icons of the parameter buttons (one plain shape each, see ChartUtils.shapeIcon), in their own
// part of the facade so that their callers build without the screen helpers.

fun filterIcon(): y0.e_2 = ChartUtils.shapeIcon("Filter", 2)

fun opacityIcon(): y0.e_2 = ChartUtils.shapeIcon("Opacity", 1)

fun overlapIcon(): y0.e_2 = ChartUtils.shapeIcon("Overlap", 0)

fun textIcon(): y0.e_2 = ChartUtils.shapeIcon("Text", 3)
