/*
 * Wires the editor's picker state on the view model's scope. It launches the collector coroutines,
 * most of them on Dispatchers.Default, and builds the derived flows in dependency order: selected
 * parameters, then current pickers, then grouped pickers, then effects.
 */
package app.effects2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import billing.BillingCoroutine
import ui.LicenseFlag

internal class LoadPickersCollector(private val viewModel: EditorViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        (viewModel.viewModelScope).apply {
            launch(Dispatchers.Default) {
                PickerCollector(viewModel).run()
            }

            launch(Dispatchers.Default) {
                viewModel.collectGroupsCoroutine()
            }


            launch(Dispatchers.Default) {
                viewModel.collectSelectionCoroutine()
            }

            // combine emits only once pickerMap and gradientState have each emitted. debounce then
            // passes a value only after 250 ms with no newer one, so changes at 0 and 100 ms give
            // a single value at about 350 ms. This single-argument stateIn suspends invoke until
            // that first value arrives.
            viewModel.selectedParametersFlow = LicenseFlag(
                    combine(viewModel.pickerMap, viewModel.gradientState, BillingCoroutine(3, null) as suspend (Any?, Any?) -> Any?)
                    .debounce(250),
                    13
            ).flowOn(Dispatchers.Default)
                .stateIn(this)
            // Reads selectedParametersFlow, so it must follow the assignment above. It updates
            // whenever any of its three sources changes, once all three have emitted.
            viewModel.currentPickersFlow = (
                    combine(
                        viewModel.pickerMap,
                        viewModel.selectedParametersFlow,
                        viewModel.menuMode,
                        ModelRefreshCoroutine(1, viewModel, null) as suspend (Any?, Any?, Any?) -> Any?
                    ).stateIn(this))

            // Reads currentPickersFlow, so it depends on the assignment just above.
            viewModel.currentPickersGroupedFlow = LicenseFlag(viewModel.currentPickersFlow, 14).stateIn(this)
            (launch(Dispatchers.Default) { viewModel.collectCurrentPickersCoroutine() })
            viewModel.currentPickersFlow
            launch(
                Dispatchers.Default
            ) { LaunchStateFlowCoroutine(viewModel).invoke() }

            launch(Dispatchers.Default) { CombineFlowsCoroutine(viewModel).invoke() }

            LicenseFlag(viewModel.currentPickersFlow, 15)
                .let { pickers ->
                    launch(Dispatchers.Default) { CollectPickersCoroutine(pickers, viewModel).invoke() }
                }

            // A plain combine with no stateIn is a cold flow, so each collector runs its own
            // combine of the grouped pickers and defaultPickerTarget.
            viewModel.effectsFlow = viewModel.currentPickersGroupedFlow.combine(
                viewModel.defaultPickerTarget,
                BillingCoroutine(2, null) as suspend (Any?, Any?) -> Any?
            )

            launch(Dispatchers.Default) { CollectGroupPickersCoroutine(viewModel).invoke() }

            // This launch and the ones after it give no dispatcher, so they run on the scope's own
            // dispatcher instead of Default.
            launch {
                ObserveFlowCoroutine(viewModel).invoke()
            }

            launch {
                delayedEmit(viewModel)
            }

            launch {
                drainFlow(viewModel)
            }

            launch {
                ParamFlowCollector(viewModel).run()
            }

            launch {
                viewModel.collectEffectsCoroutine()
            }
            launch {
                viewModel.collectNodesCoroutine()
            }

            // Reached only after every stateIn above has received its first value, because those
            // calls suspend.
            viewModel.isDragging.value = true
        }
    }

}
