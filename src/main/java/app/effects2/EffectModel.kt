package app.effects2

import app.cache2.UndoHistory
import app.script.ScriptProcedure
import app.ui2.renderNodeTo
import billing.Availability
import expr.Environment2
import expr.ExprNode
import expr.NodeHolder2
import expr.PrimitiveRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The model that effect makers build on: it binds makers by name in the Lisp environment and
 * turns code, variant lists and named code maps into effects. [EditSession] is the one model; the
 * makers' code reaches the same few operations under several names.
 */
abstract class EffectModel {
    lateinit var lispEnv: Environment2
    /** The session's expressions: the stable root, the current one, the selected and viewed ones and a spare. */
    lateinit var rootStack: NodeHolder2
    lateinit var scratchStack: NodeHolder2
    lateinit var rightStack: NodeHolder2
    lateinit var leftStack: NodeHolder2
    lateinit var tmpStack: NodeHolder2
    lateinit var defaultHistory: UndoHistory
    lateinit var coroutineScope: CoroutineScope
    lateinit var eventFlow: MutableSharedFlow<Any>

    /** The effect that was last applied at the selection. */
    @JvmField
    val errorFlow = kotlinx.coroutines.flow.e1_2(null)

    /** The kind of node at the selection (NodeKind), or the effects of the group opened there. */
    @JvmField
    val modeFlow = kotlinx.coroutines.flow.e1_2(null)

    /** Per effect, what makes its manipulator from the view model and the current node. */
    @JvmField
    val groupsByKey = LinkedHashMap<Effect, Any>()

    /** The bookmarks (presets of the user): the list, and each by its expression's code text. */
    @JvmField
    val expressionRegistry = ObservableStore()

    /** Puts [node] in place of the edited expression, in the stable tree too. */
    abstract fun updateNode(node: ExprNode)

    /**
     * Puts [node] in place of the selected expression (rightStack) inside the current one (scratchStack), as the
     * first commit's EditorAction 13 does with the stacks; the viewed one follows the selection where it showed it,
     * else the current one. The stable program (rootStack) stays until the edit is confirmed (ModelActions 7), so that
     * Cancel (ModelActions 8) puts it back.
     */
    fun updateEffectStacks(node: ExprNode) {
        val viewedWasSelected = leftStack == rightStack
        val selected = rightStack.node
        // Replaced once: the new node may hold the selected one (an inserted effect takes it as its source).
        var replaced = scratchStack.node == selected
        if (replaced) scratchStack.setNode(node) else renderNodeTo(scratchStack.node) { if (!replaced) replaced = it.replace(selected, node) }
        rightStack.setNode(node)
        leftStack.setNode(if (viewedWasSelected) node else scratchStack.node)
    }

    abstract fun defineValue(x: Any, name: String)
    abstract fun defineProcedure(code: String, name: String)
    abstract fun effectFromCode(code: String): Effect
    abstract fun effectFromVariants(variants: List<Variant>): Effect
    abstract fun effectFromNamedCode(code: Map<String, String>): Effect

    fun define(x: Any, name: String) = defineValue(x, name)
    fun defineFunction(x: Any, name: String) = defineValue(x, name)
    fun register(x: Any, name: String) = defineValue(x, name)
    fun registerEffect(x: Any, name: String) = defineValue(x, name)
    fun registerFunction(x: Any, name: String) = defineValue(x, name)
    fun registerMaker(x: Any, name: String) = defineValue(x, name)
    fun registerProcedure(x: Any, name: String) = defineValue(x, name)
    fun registerShader(x: Any, name: String) = defineValue(x, name)
    fun addFunction(x: Any, name: String) = defineValue(x, name)
    fun attach(x: Any, name: String) = defineValue(x, name)
    fun s(x: Any, name: String) = defineValue(x, name)

    /**
     * Queues the procedure [name] from its lambda source in PrimitiveRegistry's procedures, which EditSession installs
     * once every group is built, so its :inherit may name the effect of a later group.
     */
    fun submitCommand(name: String, code: String) {
        PrimitiveRegistry.procedures.add(ScriptProcedure(name, this as EditSession, Availability.Any, code))
    }

    fun createCodeEffect(code: String) = effectFromCode(code)
    fun createNamedEffect(code: String) = effectFromCode(code)
    fun effectFrom(code: String) = effectFromCode(code)
    fun effectFromExpression(code: String) = effectFromCode(code)
    fun fromExpression(code: String) = effectFromCode(code)
    fun fromSource(code: String) = effectFromCode(code)
    fun parseEffect(code: String) = effectFromCode(code)
    fun parseExpression(code: String) = effectFromCode(code)
    fun parse(code: String) = effectFromCode(code)
    fun q(code: String) = effectFromCode(code)

    fun buildEffect(variants: List<Variant>) = effectFromVariants(variants)
    fun buildExpressionFromList(variants: List<Variant>) = effectFromVariants(variants)
    fun buildVariants(variants: List<Variant>) = effectFromVariants(variants)
    fun createFromVariants(variants: List<Variant>) = effectFromVariants(variants)
    fun createVariantEffect(variants: List<Variant>) = effectFromVariants(variants)
    fun createEffectFromVariants(variants: List<Variant>) = effectFromVariants(variants)
    fun effectWithVariants(variants: List<Variant>) = effectFromVariants(variants)
    fun fromVariants(variants: List<Variant>) = effectFromVariants(variants)
    fun parseVariants(variants: List<Variant>) = effectFromVariants(variants)

    fun buildExpression(code: Map<String, String>) = effectFromNamedCode(code)
    fun buildNamedExpression(code: Map<String, String>) = effectFromNamedCode(code)
    fun buildNamedExpression1(code: Map<String, String>) = effectFromNamedCode(code)
    fun createFromExpressions(code: Map<String, String>) = effectFromNamedCode(code)
    fun effectFromModes(code: Map<String, String>) = effectFromNamedCode(code)
    fun effectWithNamedVariants(code: Map<String, String>) = effectFromNamedCode(code)
    fun withPresets(code: Map<String, String>) = effectFromNamedCode(code)

    companion object {
        @JvmStatic
        fun saveBookmark(bookmark: Bookmark) {
            // Stored under "bookmarks", keyed by the id as text. For example, id 42 is saved under
            // "42". The text is the bookmark's own form, (bookmark "name" id expr), as BookmarkLoader2 reads it back.
            @Suppress("UNCHECKED_CAST")
            val write = ExpressionWriter(0, bookmark, null) as suspend CoroutineScope.(java.io.BufferedWriter) -> Unit
            app.storage.DocumentStore.store.save("bookmarks", bookmark.id.toString(), write, { }, ErrorLogLambda(4, null) as suspend CoroutineScope.(Exception) -> Unit)
        }
    }
}
