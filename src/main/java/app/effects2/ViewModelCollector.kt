package app.effects2

import app.cache2.AppLogger
import app.cache2.Holder
import app.effect4.DebugStateLambda
import expr.ExprNode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of one of the editor's state flows; [kind] names the flow and the reaction:
 * 0 the active selection (the pending value follows the selected operation), 1 the current
 * pickers and 2 the pickers of the chosen group (logged), 3 the first picker of the current ones
 * (its action runs when the effect may be used, else the touch client is reset), 5 the calls of
 * the program with their parameters (the selected call stays one of them), 6 the effect group
 * stack, 7 the current effect list, 8 the pickers grouped by tag (their groups go to the group chooser,
 * cornerRadius: the settings' initial group when they hold it, else the first).
 */
class ViewModelCollector(private val viewModel: EditorViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.setPendingValue((value as? NodeOperation)?.compute())
            3 -> {
                val item = value as ParamItem?
                // A missing access state counts as no access.
                val hasAccess = (viewModel.accessState?.value as EffectInfo?)?.hasAccess == true
                val provider = item?.provider
                // A granted item with no provider still resets the touch client.
                if (hasAccess && provider != null) provider.invoke() else viewModel.setTouchClient(EmptyLayer.EMPTY)
                AppLogger.debugLazy("VModel") { "Applying effect $item" }
            }
            5 -> {
                val calls = (value as Map<*, *>?)?.keys ?: return
                val selected = (viewModel.gradientState.value as Holder).value
                if (selected !in calls) {
                    val first = calls.firstOrNull() as ExprNode? ?: return
                    viewModel.gradientState.j(Holder(first))
                }
                AppLogger.debugLazy("VModel", DebugStateLambda(viewModel, 18))
            }
            1 -> AppLogger.debugLazy("VModel") { "current pickers: $value" }
            2 -> AppLogger.debugLazy("VModel") { "group pickers: $value" }
            6 -> AppLogger.debugLazy("VModel") { "effect group stack: $value" }
            7 -> AppLogger.debugLazy("VModel", DebugStateLambda(viewModel, 29))
            8 -> {
                val groups = (value as Map<*, *>?) ?: return
                (viewModel.cornerRadius.value as (Any?) -> Any?).invoke(groups.keys)
                AppLogger.debugLazy("VModel", DebugStateLambda(viewModel, 19))
            }
        }
    }
}
