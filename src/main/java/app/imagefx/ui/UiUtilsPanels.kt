@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.colorpicker.ChartUtils

// Panels of the editor screen whose bodies are nowhere in the tree: each is a panel node that names
// itself and holds the view model (see ChartUtils.panel); CustomGroupPanel, the custom effects list, and its header are built.

fun EditorPanel(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EditorPanel", viewModel, null)

fun EditorOverlay(viewModel: Any?, composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EditorOverlay", viewModel, null)

/**
 * The user's custom effects ("custom_effects" route, the main menu's "Custom effects"): the custom effect group as the
 * expression items' list (ExprItemsVerticalView.render), each card showing its effect in the default variant over the
 * current program (the node of the view model's current entry, the one that ModelActions 10 applies an effect to) and
 * naming it. Picking one hands it to effectSecondaryAction, deleting to gapLength (PickerCallbacks 16, 15; gapLength is
 * the deletion that ItemListUpdater's "to delete" runs too). The items follow the group (ActionLambda 24 observes it,
 * SwitchLambda 20 rebuilds them) and the current program; the custom effects header (ComposedLambda 7) heads the list.
 */
fun CustomGroupPanel(viewModel: Any?, group: Any?, composer: e0.i_2, changed: Int) {
    val vm = viewModel as app.effects2.EditorViewModel
    val current = (runtime.ComposeRuntime.collectAsState(vm.lastError, null, composer, 0).value as app.effects2.NodeCacheKey?)?.node
    val key = Pair(group, current)
    val items = runtime.ComposeRuntime.remember(composer, key) {
        runtime.ComposeRuntime.mutableStateOf(if (current == null) emptyList() else buildCustomEffectItems(group as app.effects2.EffectGroup, current))
    } as compose.runtime.internal.Flag<*>
    if (current != null) DisposableEffect(key, animation.ActionLambda(group, current, items, 24), composer)
    val name = { _: Any?, item: Any?, c: Any?, _: Any? -> layout.LayoutPolicies.leaf(c as e0.i_2, null, (item as app.selector.CustomEffectItem).effect.name) }
    // Through the getter, which tells the composer of the read (Kotlin's .value takes the Java field): a deletion shows at once.
    app.selector.render(vm, "Custom effects", items.getValue() as List<*>, app.selector.ItemValueGetter.instance,
        app.actions.PickerCallbacks(vm, 16), app.effects2.ShowPickerCoroutine(40000, vm, null), app.actions.PickerCallbacks(vm, 15),
        "No custom effects", animation.ComposedLambda(vm, 7, items), name, composer as compose.runtime.internal.Composer, 0)
}

/** The effects screen of the effect groups (ScreenContent's restart of it): ChartUtils.EffectsScreen, which stands for it. */
fun EffectsScreen(viewModel: Any?, groups: Any?, model: Any?, composer: e0.i_2, changed: Int) =
    ChartUtils.EffectsScreen(viewModel, composer, changed)

/**
 * The custom effects list's header (ComposedLambda 7; ItemContent 1 restarts it): the button that deletes the listed
 * custom effects (CustomEffectItems), oldest first, as many as its count holds, all of them: DeleteButtonContent 1 names
 * the count, ItemListUpdater 1 hands each effect to gapLength (the custom effect's deletion, ModelActions 14).
 */
fun CustomEffectsHeader(scope: Any?, viewModel: Any?, customEffects: List<*>?, composer: e0.i_2, changed: Int) {
    val items = customEffects ?: emptyList<Any?>()
    val count = runtime.ComposeRuntime.rememberUpdatedState(items.size, composer)
    w.v0_2.c(app.selector.ItemListUpdater(viewModel as app.effects2.EditorViewModel, items, count, 1), null, true, null, null, null,
        null, null, null, app.selector.DeleteButtonContent(count, 1), composer, 0, 0)
}

