package app.ui

import app.selector.ItemData
import app.selector.ItemLongPressAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A selector item's long-press handler: launches the item's onLongPress ([ItemLongPressAction]) for the item at
 * [mediaItemScope] in [scope], as the tap handler launches its click.
 */
class LayoutConfig(val scope: CoroutineScope, val mediaItemScope: Int, val itemData: ItemData) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ItemLongPressAction(mediaItemScope, itemData, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
