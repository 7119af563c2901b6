@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import app.colorpicker.ChartUtils

// Placeholder icons of the parameter buttons (one plain shape each, see ChartUtils.shapeIcon).

fun backIcon(): y0.e_2 = ChartUtils.shapeIcon("Back", 2)

fun backgroundStyleIcon(): y0.e_2 = ChartUtils.shapeIcon("BackgroundStyle", 0)

fun displacementIcon(): y0.e_2 = ChartUtils.shapeIcon("Displacement", 1)

fun frameIcon(): y0.e_2 = ChartUtils.shapeIcon("Frame", 0)

fun minimalIcon(): y0.e_2 = ChartUtils.shapeIcon("Minimal", 3)
