package com.bravotec.cymevia

import android.os.Looper
import android.view.ViewConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.AndroidViewConfiguration
import androidx.compose.ui.unit.IntSize
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.selector.ColorSelectorLambda
import colors.ColorSpace
import colors.ColorTriple
import colors.ColorValue
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The started editor, its stand-in composer and the entry of the main parameter group whose id ends with [idSuffix],
 * once the program [program] runs in Edit mode and the entry is picked as the bar picks it (its provider). The
 * pickers are built off the main thread, after a debounce; the parameter bar then shows them. [ready] waits for the
 * entry that the pickers give once the program's effects are known. [earlier] runs before it (the history then holds it).
 */
internal fun ActivityTestBase.pickEditModeEntry(program: String, idSuffix: String, earlier: String? = null, ready: (ParamItem) -> Boolean = { true }): Triple<MainActivity, x_2, ParamItem> {
    val (activity, content) = startShowingMainScreen()
    val vm = activity.viewModel
    earlier?.let { vm.session.execute(parser.parseProgram(it)) }
    vm.session.execute(parser.parseProgram(program))
    vm.editor.menuMode.value = PanelMode.Edit
    var entry: ParamItem? = null
    fun find(): Boolean {
        val main = (vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.get("main") as ItemBase?
        entry = main?.allItems?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith(idSuffix) && ready(it) }
        return entry != null
    }
    waitUntil {
        shadowOf(Looper.getMainLooper()).idle()
        find()
    }
    entry!!.provider.invoke()
    val selects = vm.editor.activeSelection.value != null
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    // The pickers of the program's later evaluations (off the main thread, debounced) may come after the pick under
    // load and drop the selection that it made: the entry is then picked again from the current pickers, until the
    // selection holds while the pickers stay the same.
    var seen: Any? = null
    if (selects) waitUntil {
        val pickers = vm.editor.currentPickersGroupedFlow?.value
        val held = vm.editor.activeSelection.value != null && pickers === seen
        if (vm.editor.activeSelection.value == null && find()) entry!!.provider.invoke()
        seen = pickers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        held
    }
    return Triple(activity, content, entry!!)
}

/**
 * Taps [node] through the real pointerInput modifier that its Kotlin composable set on it: the modifier's handler
 * gets a press and then a release at the node's origin.
 */
internal fun tap(node: LayoutNode, configuration: androidx.compose.ui.platform.ViewConfiguration) {
    val handler = (node.modifier as Modifier).foldIn<SuspendingPointerInputModifierNode?>(null) { found, element ->
        found ?: (element as? ModifierNodeElement<*>)?.create() as? SuspendingPointerInputModifierNode
    }!!.pointerInputHandler
    fun event(pressed: Boolean, time: Long) =
        PointerEvent(listOf(PointerInputChange(PointerId(0), time, Offset.Zero, pressed, time - 1, Offset.Zero, !pressed, false)))
    val events = ArrayDeque(listOf(event(true, 1), event(false, 2)))
    val scope = object : PointerInputScope, AwaitPointerEventScope {
        override var currentEvent = PointerEvent(listOf())
        override val size = IntSize(24, 24)
        override val extendedTouchPadding = Size.Zero
        override val viewConfiguration = configuration
        override val density = 1f
        override val fontScale = 1f
        override suspend fun awaitPointerEvent(pass: PointerEventPass) =
            (events.removeFirstOrNull() ?: awaitCancellation()).also { currentEvent = it }
        // The block runs as Compose runs it: a restricted coroutine of its own.
        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R) =
            suspendCancellableCoroutine<R> { block.startCoroutine(this, Continuation(EmptyCoroutineContext, it::resumeWith)) }
    }
    // The handler taps and then waits for the next press, so it is cancelled once it waits.
    runBlocking { launch(start = CoroutineStart.UNDISPATCHED) { handler(scope) }.cancel() }
}

/** Editing a colour parameter in Edit mode: the colour selector that its section shows, and where a colour chosen there goes. */
class ColorEditingTest : ActivityTestBase() {
    /** The node that follows the one showing [label] among its siblings, searched in the tree under [node]. */
    private fun nodeAfter(node: LayoutNode, label: String): LayoutNode? {
        val index = node.children.indexOfFirst { (it as LayoutNode).text == label }
        if (index >= 0 && index + 1 < node.children.size) return node.children[index + 1] as LayoutNode
        return node.children.firstNotNullOfOrNull { nodeAfter(it as LayoutNode, label) }
    }

    @Test
    fun aColourChosenInTheSelectorOfAColourParameterGoesIntoTheProgram() {
        // Picking the entry makes its colour binding the selection; the section that holds it shows the selector:
        // the entry's label, then the palette's four rows of thirteen dots.
        val (activity, content, entry) = pickEditModeEntry("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)) :rotateMode 3)", "/colorOut/constant")
        val vm = activity.viewModel
        val palette = nodeAfter((content.applier as ApplierImpl).root, entry.text)!!
        assertEquals(listOf(13, 13, 13, 13), palette.children.map { (it as LayoutNode).children.size })
        // A tap on the first row's tenth dot (HSV hue 120 at full value: green) hands its colour on as the selector
        // does; it becomes the parameter's rgba in the program and the colour that the selector shows.
        val green = 0xFF00FF00.toInt()
        tap((palette.children[0] as LayoutNode).children[9] as LayoutNode, AndroidViewConfiguration(ViewConfiguration.get(activity)))
        // SwitchLambda 19 sets the selector's colour, then writes the program, off the main thread: wait for the program.
        val program = "(rotate (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :rotateMode 3 :colorOut (rgba 0.0 1.0 0.0 1.0))"
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.session.currentExpr.node.toString() == program }
        assertEquals(program, vm.session.currentExpr.node.toString())
        assertEquals(ColorValue(green), vm.editor.pendingValue.value)
    }

    @Test
    fun aDotKeepsTheColoursAlphaOnlyWhenTheColourIsInAnotherSpaceAndNotFullyTransparent() {
        val chosen = ArrayList<Any?>()
        val onColorChange = object : functions.Evaluator {
            override fun invoke(p1: Any?): Any? = chosen.add(p1)
        }
        fun choose(current: ColorValue, argb: Int) = ColorSelectorLambda(onColorChange, current, 1).invoke(argb)
        val dot = 0xFF00FF00.toInt()
        choose(ColorValue(ColorTriple(1.0, 0.0, 0.0), 0.5), dot)
        choose(ColorValue(ColorTriple(120.0, 1.0, 0.5), 0.5, ColorSpace.HSL), dot)
        choose(ColorValue(ColorTriple(120.0, 1.0, 0.5), 0.0, ColorSpace.HSL), dot)
        assertEquals(listOf(ColorValue(dot), ColorValue.withAlpha(ColorValue(dot), 0.5), ColorValue(dot)), chosen)
    }
}
