package app.ui2

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import app.cache2.AppLogger
import app.connection.ToolSets
import app.delayed.IdAndString
import app.effects4.EvalContext
import expr.ExprEvaluator
import expr.ExprNode
import expr.FunCall
import app.eval.DefaultEvalOptions
import app.modifiers.noRippleClickable
import app.selector.BottomDrawerMeasurePolicy
import app.ui.ClickableFileName
import kotlin.math.abs

@Composable
fun BottomDrawerPanel(
    state: Int,
    onStateChange: (Int) -> Unit,
    content: @Composable () -> Unit = {}
) {
    // sizes of the drawer's levels, filled in by the measure policy
    val items = remember { mutableStateOf(arrayListOf<Int>()) }
    val background = MaterialTheme.colors.surface
    val pendingState = remember { mutableStateOf(0) }
    // Clamps the requested state to the number of measured levels, so a state beyond the current
    // item count settles on the last level.
    val hiddenState = derivedStateOf { minOf(state, items.value.size) }

    // whether the drawer is being dragged, the current drag amount and where the drag was released
    val dragging = remember { mutableStateOf(false) }
    val offsetY = remember { mutableStateOf(0f) }
    val dragRelease = remember { mutableStateOf(0f) }
    // Any change in dragging, level or release point gives the transition a new target, so the
    // animated offset is retargeted on every drag step.
    val target = derivedStateOf { Triple(dragging.value, hiddenState.value, dragRelease.value) }

    val transition = updateTransition(target.value, "dragging")
    val offsetDragRelease = transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300) },
        label = "dragging"
    ) { targetState ->
        val (isDragging, hidden, release) = targetState
        // follow the drag while dragging, otherwise move to the offset of the hidden level
        val offset = if (isDragging) release else lastDelta(items, hidden)
        AppLogger.debug("BottomDrawer") { "target=$targetState offset=$offset count=${items.value.size}" }
        offset
    }

    val msg = "hiddenState=${hiddenState.value} count=${items.value.size}" +
            " offsetY=${offsetY.value} offsetDragRelease=${readFloat(offsetDragRelease)}" +
            " hideOffset=${lastDelta(items, hiddenState.value)}"
    AppLogger.info("BottomDrawer", msg)

    val dragPanel = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        .shadow(5.dp)
        .background(background.copy(alpha = 0.7f))

    Layout(
        content = {
            val handle = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .noRippleClickable {
                    // Tapping the handle toggles between level 0 and the last level, whatever
                    // intermediate level is showing.
                    val next = if (hiddenState.value == 0) items.value.size else 0
                    // The state before the change is recorded ahead of the callback, as in every
                    // other place that calls onStateChange.
                    pendingState.value = state
                    onStateChange(next)
                }
                .pointerInput(Unit) {
                    // On drag start the release point is seeded from the current animated offset,
                    // so a drag that interrupts a running animation continues from where the panel
                    // is drawn instead of jumping.
                    detectVerticalDragGestures(
                        onDragStart = {
                            dragRelease.value = readFloat(offsetDragRelease)
                            offsetY.value = 0f
                            dragging.value = true
                        },
                        onDragEnd = {
                            // settle on the level whose offset is closest to the release point
                            val level = (0..items.value.size).minByOrNull {
                                // Candidate levels run from 0 to the item count inclusive,
                                // matching the bounds the arrow buttons allow, so the range is
                                // never empty.
                                abs(lastDelta(items, it) - dragRelease.value)
                            } ?: hiddenState.value
                            dragging.value = false
                            pendingState.value = state
                            onStateChange(level)
                        },
                        onVerticalDrag = { _, dragAmount ->
                            offsetY.value += dragAmount
                            dragRelease.value += dragAmount
                        }
                    )
                }
                .background(background)
            Row(handle) {
                // The state stays within 0 to the item count, so the previous and next actions do
                // nothing at either end.
                val onPrevious = {
                    if (state > 0) {
                        pendingState.value = state
                        onStateChange(state - 1)
                    }
                }
                val onNext = {
                    if (state < items.value.size) {
                        pendingState.value = state
                        onStateChange(state + 1)
                    }
                }
                pressButtons(onPrevious, onNext)
            }
            content()
        },
        modifier = dragPanel,
        measurePolicy = BottomDrawerMeasurePolicy(items, offsetY, dragging, offsetDragRelease, dragRelease)
    )
}

@Composable
fun showFileName(fileName: String, onClick: ((String) -> Unit)? = null) {
    if (onClick != null) {
        ClickableFileName(fileName, onClick)
    } else {
        Text(fileName, color = MaterialTheme.colors.onSurface)
    }
}

/**
 * Resolves a named parameter for a function call node.
 * Looks up the function definition to find the parameter's positional index,
 * then gets the value from named arguments or positional arguments or default expression.
 */
fun resolveFunCallParam(env: EvalContext, funCall: FunCall, paramName: String): Any? {
    val func = resolveFunction(funCall.function, env) ?: return null
    val params = func.parameters

    // Check named arguments first
    val namedValue = funCall.namedArguments[paramName]
    // A named argument wins over a positional one for the same parameter, so both are never
    // evaluated.
    if (namedValue != null) {
        return if (namedValue is ExprNode) ExprEvaluator.evaluate(namedValue, env, DefaultEvalOptions).value
        else namedValue
    }

    // Check positional arguments
    val paramIndex = params.indexOfFirst { it.name == paramName }
    if (paramIndex >= 0 && funCall.arguments.size > paramIndex) {
        val posValue = funCall.arguments[paramIndex]
        return if (posValue is ExprNode) ExprEvaluator.evaluate(posValue, env, DefaultEvalOptions).value
        else posValue
    }

    // Fall back to default value
    val param = params[paramIndex]
    return param.defaultValue?.let { defVal ->
        if (defVal is ExprNode) ExprEvaluator.evaluate(defVal, env, DefaultEvalOptions).value
        else defVal
    }
}

/**
 * Converts the input string's UTF-8 bytes to a lowercase hex representation
 */
fun String.toHex(): String {
    val bytes = toByteArray(Charsets.UTF_8)
    val result = StringBuilder()
    for (byte in bytes) {
        val bt = byte.toInt()
        // Masking with 15 keeps each nibble in 0..15 even for bytes above 0x7F, which turn
        // negative in toInt; for example, byte 0xE9 becomes -23, whose shift-and-mask gives 14
        // ('e') and whose low mask gives 9, so it prints "e9".
        for (nibble in intArrayOf(bt shr 4 and 15, bt and 15)) {
            result.append(if (nibble in 0..9) '0' + nibble else 'a' + (nibble - 10))
        }
    }
    return result.toString()
}

private var cachedIcon: ImageVector? = null
private var arrowBackIcon: ImageVector? = null
private var cachedIcon2: ImageVector? = null

@Composable
fun EncodingPicker(
    selectedFormatId: String, // ID of the currently selected format
    formats: List<IdAndString>, // List of available formats with their IDs and display names
    onFormatIdSelect: (String) -> Unit // Callback when a new format is selected by its ID
) {
    Row {
        // Find the display name for the currently selected format by its ID
        val selection2 = formats.firstOrNull { it.id == selectedFormatId }
        // An ID not found in formats shows an empty selection rather than failing.
        val selection = selection2?.str ?: ""

        // Extract display names from all available formats
        val selection4 = formats.map { it.str }
        // The index refers to formats because the labels are mapped from the same list in the same
        // order.
        val callback = { index: Int -> onFormatIdSelect(formats[index].id) }
        ToolSets.picker("Encoding", selection, selection4, callback)
    }
}

@Composable
fun resolveContainerColor(isSelected: Boolean): Color {
    val onSurface = if (isSelected) {
        MaterialTheme.colors.onSurface
    } else {
        val c2 = MaterialTheme.colors.primary
        val c3 = MaterialTheme.colors.onSurface

        // blend three quarters of c2 with one quarter of c3
        val red = c3.red * 0.25f + c2.red * 0.75f
        val green = c3.green * 0.25f + c2.green * 0.75f
        val blue = c3.blue * 0.25f + c2.blue * 0.75f
        val alpha = c3.alpha * 0.25f + c2.alpha * 0.75f
        Color(red, green, blue, alpha)
    }

    val next = onSurface
    return next
}

/**
 * Returns a range with both bounds multiplied by factor
 */
fun ClosedRange<Double>.scaleRange(factor: Double): ClosedFloatingPointRange<Double> {
    // For example, 1.0..2.0 scaled by 3.0 gives 3.0..6.0; a negative factor puts start above end,
    // which makes the range empty.
    val r1 = (start * factor)..(endInclusive * factor)
    return r1
}
