@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.colorpicker.ChartUtils

// Panels of the editor screen whose bodies are nowhere in the tree: each is a panel node that names
// itself and holds the view model (see ChartUtils.panel).

fun EditorPanel(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EditorPanel", viewModel, null)

fun EditorOverlay(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EditorOverlay", viewModel, null)

/** The user's custom effects ("custom_effects" route): a panel that holds the custom effect group. */
fun CustomGroupPanel(viewModel: Any?, group: Any?, composer: e0.i_2, changed: Int) =
    ChartUtils.panel(composer, "CustomGroupPanel", viewModel, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "group", group))

/** The effects screen of the effect groups (ScreenContent's restart of it): ChartUtils.EffectsScreen, which stands for it. */
fun EffectsScreen(viewModel: Any?, groups: Any?, model: Any?, composer: e0.i_2, changed: Int) =
    ChartUtils.EffectsScreen(viewModel, composer, changed)

/** The custom effects of the effect list's column (CustomEffectItems): a panel that holds the view model and the items. */
fun CustomEffectsHeader(scope: Any?, viewModel: Any?, customEffects: List<*>?, composer: e0.i_2, changed: Int) =
    ChartUtils.panel(composer, "CustomEffectsHeader", viewModel, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "items", customEffects))

