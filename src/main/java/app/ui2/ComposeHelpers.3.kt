package app.ui2

import androidx.appcompat.widget.e3_2
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.colorpicker.ColorGrid
import app.colorpicker.HslColor
import app.colorpicker.HsvColor
import app.colorpicker.PickerColor
import app.effects2.EditorViewModel
import app.effects2.MoveTool
import plot.geometry.Bounds2D
import app.gestures.onMoveDrag
import app.icons.movingHandleIcon
import linalg.Mat3
import app.selector.IntegerIdentity
import app.selector.UnitProvider
import app.selector.moveHandleEffect
import app.ui.CollapsibleSection
import app.ui.ScreenContent
import com.google.firebase.components.Component
import app.version.LibraryVersion
import expr.CachedNode
import expr.ConstantExpr
import expr.Environment2
import expr.ExprNode
import expr.FunCall
import expr.FunctionDef
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.toDefaultAttributes
import kotlin.reflect.jvm.internal.impl.types.typeUtil.asTypeProjection
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull
import overlay.OverlayResolver

/** Cached values and shared constant tables. */
@JvmField
var cachedIcon: ImageVector? = null
@JvmField
var cachedValue: e3_2? = null
@JvmField
var cachedIcon2: ImageVector? = null
@JvmField
val emptyIntArray = IntArray(0)
@JvmField
val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
@JvmField
val reservedParamNames = arrayOf(
    "firebase_last_notification",
    "first_open_time",
    "first_visit_time",
    "last_deep_link_referrer",
    "user_id",
    "last_advertising_id_reset",
    "first_open_after_install",
    "lifetime_user_engagement",
    "session_user_engagement",
    "non_personalized_ads",
    "ga_session_number",
    "ga_session_id",
    "last_gclid",
    "session_number",
    "session_id",
)
/**
 * Matched to reservedParamNames by index, so both arrays must stay the same length and order; two
 * names can share one alias.
 */
@JvmField
val reservedParamAliases = arrayOf(
    "_ln",
    "_fot",
    "_fvt",
    "_ldl",
    "_id",
    "_lair",
    "_fi",
    "_lte",
    "_se",
    "_npa",
    "_sno",
    "_sid",
    "_lgclid",
    "_sno",
    "_sid",
)

@Composable
fun ColumnScope.showMoveHandle(vModel: EditorViewModel) {
    val filtered = vModel.groups.collectAsState().value.children().filter { it.type == 1 }
    // Keyed on the filtered list, so any drag anchor is dropped when the matching children change.
    val dragAnchor = remember(filtered) { mutableStateOf<Any?>(null) }
    val isMoving = vModel.activeTool.collectAsState().value == MoveTool
    SideEffect(moveHandleEffect)
    // With no children of type 1, no handle is shown.
    if (filtered.isNotEmpty()) {
        val handle = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally)
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface.copy(alpha = 0.7f))
        val paddedHandle = handle
            .padding(8.dp)
            .onMoveDrag { drag -> vModel.onMoveHandleDrag(drag, this@showMoveHandle, dragAnchor) }
        Box(paddedHandle, contentAlignment = Alignment.Center) {
            Icon(
                imageVector = if (isMoving) movingHandleIcon() else Icons.Filled.OpenWith,
                contentDescription = "",
                modifier = Modifier.scale(1.2f),
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
}

fun createPairRegistration(name: String, version: String): Component<*> =
    Component.intoSet(LibraryVersion.create(name, version), LibraryVersion::class.java)

/**
 * Changes nothing unless the call's function is a CachedNode whose name resolves to a FunctionDef
 * that declares a "procedural" parameter.
 */
fun markProcedural(node: ExprNode, env: Environment2) {
    if (node is FunCall) {
        val resolver = node.function
        val cached = resolver as? CachedNode
        val def = cached
            ?.let { env.getVariable(cached.name) }
            ?.payload
                as? FunctionDef
        if (def != null && def.parametersByName.containsKey("procedural")) {
            node.putArgument(ConstantExpr(true), "procedural")
        }
    }
}

@Composable
fun drawCanvasObject(
    canvasObject: OverlayResolver,
    transform: Mat3,
    targetWorldBounds: Bounds2D,
) {
    canvasObject.Draw(transform, targetWorldBounds)
}

/**
 * The returned continuation has not run yet; resuming it with Unit starts the body without going
 * through a dispatcher.
 */
fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> =
    createCoroutineUnintercepted(receiver, completion)

/**
 * Works like minus for a single element: empty if the key matches, otherwise the element itself.
 */
fun CoroutineContext.Element.withoutKey(
    key: CoroutineContext.Key<*>,
): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

@Composable
fun showTextWithContent(
    text: String,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Only the first enabled value is kept; later changes to the argument do not reset the
    // expanded state.
    val enabledState = remember { mutableStateOf(enabled) }

    ScreenContent.Surface(sectionStyle()) {
        CollapsibleSection(
            text = text,
            expanded = enabledState,
            content = content,
        )
    }
}

/**
 * Builds a function type whose type arguments run in this order: argTypes as context parameters,
 * then the receiver if nullable is set, then outputTypes as value parameters, and errorType last
 * as the return type. With 1 argType, a receiver and 2 outputTypes, the list holds 5 entries and
 * the arity is 4.
 */
fun createFunctionType(
    builtIns: KotlinBuiltIns,
    loadedModule: Annotations,
    nullable: KotlinType?,
    argTypes: List<KotlinType>,
    outputTypes: ArrayList<KotlinType>,
    errorType: KotlinType,
    lenientMode: Boolean,
): SimpleType {
    // The trailing 1 reserves room for errorType, which is always added.
    val types = ArrayList<TypeProjection>(
        argTypes.size + outputTypes.size + (if (nullable != null) 1 else 0) + 1
    )
    types.addAll(argTypes.map { it.asTypeProjection() })
    types.addIfNotNull(nullable?.asTypeProjection())
    outputTypes.forEachIndexed { _, type -> types.add(type.asTypeProjection()) }
    types.add(errorType.asTypeProjection())
    // The arity counts every type argument except the return type.
    val res = outputTypes.size + argTypes.size + (if (nullable == null) 0 else 1)
    // lenientMode picks the suspend function class of the same arity instead of the plain one.
    val funcName = if (lenientMode) {
        builtIns.getSuspendFunction(res)
    } else {
        builtIns.getFunction(res)
    }
    var annotations = loadedModule
    // A receiver only becomes an extension function type through this annotation, so it is added
    // once, and only when absent.
    if (nullable != null) {
        val extensionName = StandardNames.FqNames.extensionFunctionType
        if (!annotations.hasAnnotation(extensionName)) {
            annotations = Annotations.create(
                annotations + BuiltInAnnotationDescriptor(builtIns, extensionName, emptyMap())
            )
        }
    }
    // Records how many leading type arguments are context parameters, so they are not read as
    // value parameters.
    if (argTypes.isNotEmpty()) {
        val contextName = StandardNames.FqNames.contextFunctionTypeParams
        if (!annotations.hasAnnotation(contextName)) {
            annotations = Annotations.create(
                annotations + BuiltInAnnotationDescriptor(
                    builtIns,
                    contextName,
                    mapOf(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME to IntValue(argTypes.size)),
                )
            )
        }
    }
    return KotlinTypeFactory.simpleNotNullType(
        annotations.toDefaultAttributes(),
        funcName,
        types,
    )
}

@Composable
fun currentResourceResolver(): OverscrollEffect {
    val context = LocalContext.current
    val config = LocalOverscrollConfiguration.current
    return if (config != null) {
        // Keyed on both values, so a new effect is built when the context or the configuration
        // changes.
        remember(context, config) {
            AndroidEdgeEffectOverscrollEffect(context, config)
        }
    } else {
        // A null configuration turns overscroll off.
        NoOpOverscrollEffect
    }
}

@Composable
fun showDotIndicator(
    modifier: Modifier = Modifier,
    value: Any,
    rotation: (Any) -> Int = IntegerIdentity,
    scale: UnitProvider = UnitProvider.Default,
    onChange: (Int) -> Unit,
) {
    val rotationValue = rotation.invoke(value)
    Column(modifier) {
        // 4 rows by 13 columns gives 52 dots. Column 0 runs from value 1.0 down to 0.0, columns 1
        // to 6 step HSL hue by 60 from 0, and columns 7 to 12 do the same in HSV.
        for (h in 0..<4) {
            Row {
                for (v in 0..<13) {
                    // Rows go from the lightest shade down; the first column is grey, then two hue ranges.
                    val shade = 3 - h
                    val dot = when {
                        v == 0 -> PickerColor(HsvColor(0.0, 0.0, shade / 3.0), 1.0)
                        // pastelLevels and vividLevels need at least 4 entries, because shade goes
                        // up to 3.
                        v <= 6 -> PickerColor(HslColor((v - 1) * 60.0, 0.7, ColorGrid.pastelLevels[shade]), 1.0)
                        else -> PickerColor(HsvColor((v - 7) * 60.0, 1.0, ColorGrid.vividLevels[shade]), 1.0)
                    }
                    // Dots are compared after conversion to ARGB, so a value that rounds to the
                    // same ARGB counts as selected.
                    val argb = dot.toArgb()
                    showDotIndicatorItem(
                        argb,
                        PickerColor(argb).channels == PickerColor(rotationValue).channels,
                        onChange,
                    )
                }
            }
        }
    }
}
