package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowLeft
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import builtins.ListConstructor
import editor.EditorViewModel
import app.effects2.ItemBase
import kotlin.math.roundToInt
import expr.CachedNode
import expr.ConstantExpr
import expr.DataType
import lang.DefaultTypes
import expr.Environment2
import expr.ExprNode
import expr.FunCall
import expr.FunctionDef
import expr.LambdaExpr
import expr.TypeRegistry

@Composable
fun slidingPanes(
    content1: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    width: Int = 0,
    spacing: Dp = 24.dp,
    onStateChange: (Int) -> Unit
) {
    val transitionState = remember { MutableTransitionState(width.toFloat()) }
    val transition = updateTransition(transitionState, label = null)
    val dragOffset = remember { mutableStateOf(0.0f) }
    val progress = transition.animateFloat(transitionSpec = { tween(300) }, label = "offset") { it }.value
    // The effect only starts when the requested pane differs from the rounded settled state, so a
    // drag in progress is not overridden at the same pane.
    if (width != roundFloatToInt(transitionState.currentState)) {
        LaunchedEffect(width) {
            transitionState.targetState = width.toFloat()
        }
    }
    val containerWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val containerWidthPx = remember { derivedStateOf { with(density) { containerWidth.value.toPx() } } }
    Layout(
        content = {
            content1()
            content2()
            // Drag handle between the two panes; tapping it switches to the other pane
            Box(
                modifier = dd.z.t(e5.a_2.z(q.a1_2.f(Modifier.clip(RoundedCornerShape(0.5f * spacing))), u0.r_2.d), {
                    // A tap flips to the other pane: a rounded current state of 0 targets 1, and 1
                    // targets 0.
                    updateProgress(transitionState, onStateChange, 1.0f - roundFloatToInt(transitionState.currentState))
                }).draggable(
                    rememberDraggableState { delta ->
                        dragOffset.value += delta
                        // Converts the pixel drag into a fraction of the container width. On a
                        // 400px container, a 100px drag to the right lowers progress by 0.25,
                        // which reveals more of the first pane.
                        updateProgress(transitionState, onStateChange, progress - dragOffset.value / containerWidthPx.value)
                    },
                    Orientation.Horizontal,
                    onDragStopped = {
                        dragOffset.value = 0.0f
                        updateProgress(transitionState, onStateChange, roundFloatToInt(transitionState.targetState).toFloat())
                    }
                ),
                contentAlignment = oc.s_2.z
            ) {
                // The arrow flips once the panes are past halfway, so it points toward the pane a
                // tap would open.
                if (progress < 0.5) {
                    Icon(Icons.Filled.ArrowLeft, "left", Modifier.align(oc.s_2.C))
                } else {
                    Icon(Icons.Filled.ArrowRight, "right", Modifier.align(oc.s_2.C))
                }
            }
        },
        modifier = q.a1_2.h(q.a1_2.s(modifier))
    ) { measurables, constraints ->
        val paneWidth = constraints.maxWidth
        // The width is recorded during measurement because the drag handler needs it to turn
        // pixels into progress.
        containerWidth.value = paneWidth.toDp()
        val handleSize = spacing.roundToPx()
        // Both panes shift left by the same offset. With a width of 1000 and progress 0.5, the
        // offset is 500, so the first pane sits at -500 and the second at 500.
        val offsetPx = (progress * paneWidth).roundToInt()
        val first = measurables[0].measure(constraints)
        val second = measurables[1].measure(constraints)
        val handle = measurables[2].measure(Constraints.fixed(handleSize, handleSize))
        layout(paneWidth, constraints.maxHeight) {
            first.place(-offsetPx, 0)
            second.place(paneWidth - offsetPx, 0)
            // The handle is centred on the seam between the panes, both vertically and
            // horizontally.
            handle.place(paneWidth - offsetPx - handleSize / 2, (constraints.maxHeight - handleSize) / 2)
        }
    }
}

fun getVisibleChildren(x: sc.x_2): List<*> {
    isFunctionType(x)
    val left = app.flow2.K0()
    val midId = readIntAnnotation(x)
    // The slice ends before the last element. The start skips one more entry when the checks pass,
    // and subList throws if the start ends up past the end.
    return left.subList(midId + if (isFunctionType(x) && x.k().c(ab.o_2.p) != null) 1 else 0, left.size - 1)
}

@Composable
fun showFrame(vModel: EditorViewModel) {
    rememberCoroutineScope()
    val state = remember { mutableStateOf<Bitmap?>(null) }
    Column(modifier = Modifier.padding(16.dp)) {
        frameCapture(vModel) { state.value = it }
        state.value?.let { Image(it.asImageBitmap(), "frame") }
    }
}

fun resolveOutputType(node: ExprNode, env: Environment2): DataType {
    return if (node is ConstantExpr) {
        TypeRegistry.typeOf(node.value)
    } else if (node is FunCall) {
        val function = node.function
        if (function is CachedNode) {
            val funValue = env.findVariable(function.name)
            if ((if (funValue != null) funValue.payload else null) == ListConstructor) {
                // The element type comes from a "value" named argument, then from the first
                // positional one. With no argument, the list gets the fallback element type.
                val expr = node.namedArguments.get("value") ?: node.arguments.getOrNull(0)
                if (expr != null) TypeRegistry.listType(resolveOutputType(expr, env)) else TypeRegistry.listType(DefaultTypes.FALLBACK)
            } else {
                val funDecl = if (funValue != null) funValue.payload else null
                (if (funDecl is FunctionDef) funDecl else null)?.outputType ?: DefaultTypes.FALLBACK
            }
        } else if (function is LambdaExpr) {
            function.outputType
        } else {
            DefaultTypes.FALLBACK
        }
    } else {
        DefaultTypes.FALLBACK
    }
}

fun <T> readListValueRaw(state: State<T>): List<*> {
    // This throws ClassCastException if the state does not hold a List.
    return state.value as List<*>
}

fun argbToColor(argb: Int): e4.c_2 {
    // The 0–255 channels are scaled to 0–1. For example, 0xFF808080 gives about 0.502 for each
    // colour and 1.0 for alpha.
    return e4.c_2(Color.red(argb) / 255.0f, Color.green(argb) / 255.0f, Color.blue(argb) / 255.0f, Color.alpha(argb) / 255.0f)
}

fun readInt(state: MutableState<*>): Long {
    return (state.value as b2.i_2).a
}

fun intercepted(continuation: fa.d_2): fa.d_2 {
    // Other continuation types are returned unchanged.
    val impl = (if (continuation is ha.c_2) continuation else null) ?: return continuation
    // The first result is stored on the continuation, so the interceptor lookup runs once per
    // continuation.
    impl.z_2?.let { return it }
    val interceptor = impl.g().d(androidx.compose.ui.platform.n0_2.O) as fa.e_2?
    val result: fa.d_2 = if (interceptor != null) {
        kotlinx.coroutines.internal.d_2(interceptor as dd.u_2, impl)
    } else {
        impl
    }
    impl.z_2 = result
    return result
}

@Composable
fun modelSection(item: ItemBase, vModel: EditorViewModel, scope: dd.y_2, panelState: t.e_2, width: Float, height: Float, color: Long) {
    val state = vModel.activeSelection.collectAsState().value
    val state2 = vModel.lastRef.collectAsState().value
    val state3 = vModel.pendingPair.collectAsState().value
    itemEditor(
        item, 1, null, state, state2, state3,
        { vModel.exitEditingMode() },
        { vModel.resetSelection() },
        { valueResult -> vModel.setPendingValue(valueResult, scope, panelState) },
        { vModel.handleBack() },
        false, panelState, width, height, color = color
    )
}

fun allAccessible(u: xa.u0_2): Boolean {
    if (u is ua.i_2) {
        // A missing lookup result counts as accessible. Only an explicit false rejects.
        if (!(s6.h0_2.B1(u)?.isAccessible ?: true)) return false
        if (!(s6.h0_2.C1(u.m())?.isAccessible ?: true)) return false
        if (!(s6.h0_2.C1(u.f())?.isAccessible ?: true)) return false
    } else {
        if (!(s6.h0_2.B1(u)?.isAccessible ?: true)) return false
        if (!(s6.h0_2.C1(u.m())?.isAccessible ?: true)) return false
    }
    return true
}

/**
 * Clamping only affects the comparison, and the target is stored as given. Listeners hear about a
 * change only when the rounded pane crosses over, not on every drag frame.
 */
fun updateProgress(state: MutableTransitionState<Float>, onFrame: (Int) -> Unit, f: Float) {
    val roundedOldProgress = roundFloatToInt(state.currentState.coerceIn(0.0f..1.0f))
    val roundedNewProgress = roundFloatToInt(f.coerceIn(0.0f..1.0f))
    state.targetState = f
    if (roundedNewProgress != roundedOldProgress) {
        onFrame(roundedNewProgress)
    }
}

fun isFunctionType(x: sc.x_2): Boolean {
    return app.flow2.M0().d()?.let {
        val cacheTag = findBuiltInClass(it)
        cacheTag == bb.e_2.Function || cacheTag == bb.e_2.SuspendFunction
    } ?: false
}

@JvmField
var cachedIcon: ImageVector? = null

@JvmField
var cachedIcon2: ImageVector? = null

@JvmField
var accentTint: ImageVector? = null
