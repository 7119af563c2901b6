package toolbar

import core.EditorTool
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor toolbar's state (LambdaDispatcher kind 15): the tools it shows (the editor's tool list, which the
 * activity fills at start) and whether its quick looks and previous buttons are available.
 */
class ToolbarState(tools: List<EditorTool>) {
    @JvmField val tools = MutableStateFlow<List<EditorTool>>(tools)
    @JvmField val quickLooksAvailable = MutableStateFlow(false)
    @JvmField val previousAvailable = MutableStateFlow(false)
}
