@file:JvmName("ExprItemsVerticalView")

package app.selector

import app.actions.AppScreensKt
import app.animation.SnapshotList
import app.compose.LayoutScope
import app.effects2.DefaultShape
import app.effects2.EditorViewModel
import app.lazy.AppStorage
import app.lazy.ContentBuilder
import app.lazy.MaxSizeStates
import compose.runtime.internal.Flag
import expr.ExprNode
import layout.LayoutPolicies
import runtime.ComposeRuntime

// The list of expression items (the bookmarks, the custom effects) and its item card, on the stand-in runtime.

/**
 * The list: a top bar with [title] and the two mode buttons (pick, delete: [Parameter]; a second tap leaves the
 * mode), the caller's [header], [label] while there are no [items], then one card an item (LazyColumnBuilder,
 * [renderItem]). [exprOf] gives an item's expression, which [compute] renders (cached per expression by an
 * ItemsViewLogger); [onUse] and [onDelete] are the cards' actions and [itemContent] shows an item beside its picture.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun render(viewModel: EditorViewModel, title: String, items: List<*>, exprOf: Function1<Any?, Any?>, onUse: functions.Evaluator,
           compute: Function2<Any?, Any?, Any?>, onDelete: functions.Evaluator, label: String, header: Function3<Any?, Any?, Any?, Any?>,
           itemContent: Function4<Any?, Any?, Any?, Any?, Any?>, composer: compose.runtime.internal.Composer, changed: Int) {
    val c = composer as e0.x_2
    c.startRestartGroup(-1745019630)
    val mode = ComposeRuntime.remember(composer) { ComposeRuntime.mutableStateOf(null) } as Flag<Any?>
    val logger = ComposeRuntime.remember(composer, compute) { ItemsViewLogger(compute as suspend (ExprNode) -> Any?) } as ItemsViewLogger
    val row = LayoutPolicies.policy(LayoutPolicies.ROW, null)
    LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null), ui.ModifierCompanion.INSTANCE, { _: Any?, _: Any? ->
        LayoutPolicies.emit(composer, row, ui.ModifierCompanion.INSTANCE, { _: Any?, _: Any? ->
            LayoutPolicies.leaf(composer, null, title)
            for ((value, content) in listOf(Parameter.Complex to SelectorComposables.content, Parameter.Simple to TopBarComposables.content)) {
                // Through MutableState's setter (Flag's own field would take the write unseen): the list shows the mode.
                val onClick = { (mode as androidx.compose.runtime.MutableState<Any?>).value = if (mode.value == value) null else value }
                DefaultShape.ActionSurface(onClick, null, true, null, null, content, composer, 0, 0)
            }
        })
        header.invoke(LayoutScope.INSTANCE, composer, 0)
        // The label in a group of its own, as Compose groups a conditional: a first card's node is never the label's.
        c.startReplaceableGroup(1082301866)
        if (items.isEmpty()) LayoutPolicies.leaf(composer, null, label)
        c.endReplaceableGroup()
        val list = ContentBuilder()
        LazyColumnBuilder(items, exprOf, onUse, logger, onDelete, itemContent, changed, mode).invoke(list)
        val intervals = list.items as SnapshotList<AppStorage>
        for (index in 0 until intervals.size) {
            val interval = intervals.get(index)
            (interval.value.item as ma.p_2).c0(MaxSizeStates(), index - interval.startIndex, composer, 0)
        }
    })
    c.endRestartGroup()?.d = ContentLambda(viewModel, title, items, exprOf, onUse, compute, onDelete, label, header, itemContent, changed)
}

/**
 * The card of one item: its picture ([exprOf] of it, drawn by [fetch]), [itemContent], and in a [mode] the
 * mode's button (CardContent2), which picks the item ([onUse], then back) or deletes it ([onDelete]).
 */
fun renderItem(item: Any?, mode: Parameter?, exprOf: Function1<Any?, Any?>, onUse: functions.Evaluator, fetch: functions.SuspendFunction2,
               onDelete: functions.Evaluator, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>, composer: compose.runtime.internal.Composer, changed: Int) {
    val navigator = (composer as e0.x_2).k(AppScreensKt.fontLocal) as androidx.navigation.NavController
    val card = CardContent2(exprOf.invoke(item) as ExprNode, fetch, 100f, itemContent, item, changed, mode, onUse, navigator, onDelete)
    LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null), ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "card"),
        { _: Any?, _: Any? -> card.invoke(LayoutScope.INSTANCE, composer, 0) })
}

/**
 * The bookmarks ("bookmarks" route): the user's saved expressions as the model lists them (historyList), each
 * card showing the bookmark's name; picking one hands it to bookmarkSecondaryAction, deleting to glowColor
 * (PickerCallbacks 14, 13), and the bookmarks view (KeyframeItems 1) heads the list.
 */
fun BookmarksScreen(viewModel: EditorViewModel, composer: e0.i_2, changed: Int) {
    val bookmarks = ComposeRuntime.collectAsState(viewModel.historyList, null, composer, 0).value as List<*>
    val name = { _: Any?, item: Any?, c: Any?, _: Any? -> LayoutPolicies.leaf(c as e0.i_2, null, (item as app.effects2.Bookmark).name) }
    render(viewModel, "Bookmarks", bookmarks, ElementValueGetter.INSTANCE, app.actions.PickerCallbacks(viewModel, 14),
        app.effects2.ShowPickerCoroutine(40000, viewModel, null), app.actions.PickerCallbacks(viewModel, 13), "No bookmarks",
        app.expr.ui.KeyframeItems(1, viewModel, bookmarks), name, composer as compose.runtime.internal.Composer, 0)
}
