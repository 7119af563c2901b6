/*
 * Emits the stored item onto the selector's item flow; the emit can suspend.
 */
package app.effects2

internal class SendCommand(
    private val selector: ItemSelector,
    private val item: String
) {

    suspend operator fun invoke() {
        selector.itemSelectFlow.emit(item)
    }

}
