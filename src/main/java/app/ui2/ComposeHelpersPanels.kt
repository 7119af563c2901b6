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

/** The plans of the Plus and Pro tiers ("purchase" route): a panel that holds the billing view model beside the editor's. */
fun IapPlansScreen(viewModel: Any?, model: Any?, iapViewModel: Any?, composer: e0.i_2, changed: Int) =
    ChartUtils.panel(composer, "IapPlansScreen", viewModel, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "billing", iapViewModel))
