@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.colorpicker.ChartUtils

// Panels of the editor screen whose bodies are nowhere in the tree: each is a panel node that names
// itself and holds the view model (see ChartUtils.panel).

fun ContentPanel(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "ContentPanel", viewModel, null)

fun DetailsPanel(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "DetailsPanel", viewModel, null)

fun StatusPanel(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "StatusPanel", viewModel, null)

fun BottomBar(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "BottomBar", viewModel, null)
