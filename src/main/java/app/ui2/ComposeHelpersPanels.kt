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

/**
 * The plans of the Plus and Pro tiers ("purchase" route): the list of app.ui.ContentLambda's list kind (the header, the
 * licence in force, then the plan cards that the licence and its expiry mode leave to buy), on the strings and the
 * licence state that ShowMainContent provides.
 */
fun IapPlansScreen(viewModel: Any?, model: Any?, iapViewModel: Any?, composer: e0.i_2, changed: Int) {
    val c = composer as e0.x_2
    val licenseState = c.k(app.actions.AppScreensKt.themeLocal) as app.preferences2.SettingsLicenseState
    val expiryMode = (licenseState.modalitiesFlow.value as app.preferences2.LicenseModalities).durationType
    e5.a_2.f(null, null, null, false, null, null, null, true, app.ui.ContentLambda(licenseState, expiryMode, viewModel,
        c.k(app.actions.AppScreensKt.stringsLocal), licenseState.licenseFlow.value, iapViewModel, model, 3), composer, 0, 255)
}

/**
 * showExportPanel as the export dialog's body (app.effect4.ShareDialogContent) calls it, in the stand-in runtime: the
 * title when given, then a column with the sections in the panel's order (first, second, a divider, third, fourth;
 * each runs in the column's scope) and the closing row, Cancel and the export button labelled [exportLabel], which
 * calls [onExport] only while [enabled]. Bits 0, 5 and 7 of [defaults] take the defaults of title, fourthSection
 * and enabled.
 */
@Suppress("UNCHECKED_CAST")
fun ActionDialog(
    title: String?, exportLabel: String, firstSection: Any?, thirdSection: Any?, secondSection: Any?,
    fourthSection: Any?, onExport: Any?, enabled: Boolean, onCancel: Any?, modifier: Any?,
    composer: e0.i_2, changed: Int, defaults: Int
) {
    val shownTitle = if (defaults and 1 != 0) null else title
    val fourth = if (defaults and 0x20 != 0) null else fourthSection
    val exportEnabled = defaults and 0x80 != 0 || enabled
    val base = modifier as? ui.Modifier ?: ui.ModifierCompanion.INSTANCE
    val column = layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null)
    // A section comes bare or remembered (the export dialog's body wraps each in a ComposableLambda).
    val section = { content: Any? -> parser.ExpressionParser.runContent(composer, content) }
    layout.LayoutPolicies.emit(composer, column, base, { _: Any?, _: Any? ->
        if (shownTitle != null) layout.LayoutPolicies.leaf(composer, null, shownTitle)
        layout.LayoutPolicies.emit(composer, column, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "background"), { _: Any?, _: Any? ->
            section(firstSection)
            section(secondSection)
            layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "divider"), null)
            section(thirdSection)
            section(fourth)
            val row = layout.LayoutPolicies.policy(layout.LayoutPolicies.ROW, null)
            layout.LayoutPolicies.emit(composer, row, ui.ModifierCompanion.INSTANCE, { _: Any?, _: Any? ->
                layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "clickable", onCancel), "Cancel")
                val button = if (exportEnabled) ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "clickable", onExport) else null
                layout.LayoutPolicies.leaf(composer, button, exportLabel)
            })
        })
    })
}
