@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.colorpicker.ChartUtils

// The component demos of the debug screen (DebugTestLambda's selector content, one per test id that the
// item selector sends: ComponentTracker). Their bodies are nowhere in the tree: each is a panel node named by
// its test id (see ChartUtils.panel).

fun ParameterValuePanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "GRADSELECTOR", null, null)

fun CounterDemo(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "TWOSTATECONTAINER", null, null)

fun ToggleOptionsPanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EXPAND", null, null)

fun CountChips(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EXPAND2", null, null)

fun VerbsDemo(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "SWIPETODISMISS", null, null)

fun AdjustmentSliders(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "NUMSELECT", null, null)

fun ChipRowPanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "ITEMSELECT3", null, null)
