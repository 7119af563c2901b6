package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.data.DataProvider
import app.effects2.EditorViewModel
import app.expr.ui.PreviewBoxContent
import app.cache2.AppLogger
import linalg.Mat4
import linalg.FloatRect
import app.model.Tag
import app.model.Tagged
import app.settings.LocalInteractionSettings
import com.bravotec.cymevia.MainActivity
import expr.Builtins
import expr.EvalContext
import expr.ExprNode
import expr.ExprTraverser
import expr.FunCall
import expr.ImageType
import app.effects2.ParamGroupOfEffect
import expr.Symbol
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameUnsafe
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

var cachedIconBrush: ImageVector? = null

fun fastForwardIcon(): ImageVector {
    // After the first call the same instance is returned.
    cachedIconBrush?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.FastForward",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    // Two triangles 8.5 wide and 12 tall with tips at y = 12, the second shifted to start at x =
    // 13.
    val path = PathBuilder().apply {
        moveTo(4f, 18f)
        lineToRelative(8.5f, -6f)
        lineTo(4f, 6f)
        verticalLineToRelative(12f)
        close()
        moveTo(13f, 6f)
        verticalLineToRelative(12f)
        lineToRelative(8.5f, -6f)
        lineTo(13f, 6f)
        close()
    }
    builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
    return builder.build().also { cachedIconBrush = it }
}

fun formatTimeAgo(duration: Duration): String {
    return when {
        // Each branch truncates to whole units, so 90 seconds prints "1 minutes ago". A negative
        // duration is below one second and prints negative milliseconds.
        duration < 1.toDuration(DurationUnit.SECONDS) -> "%d milliseconds ago".format(duration.inWholeMilliseconds)
        duration < 1.toDuration(DurationUnit.MINUTES) -> "%d seconds ago".format(duration.toLong(DurationUnit.SECONDS))
        duration < 1.toDuration(DurationUnit.HOURS) -> "%d minutes ago".format(duration.toLong(DurationUnit.MINUTES))
        duration < 1.toDuration(DurationUnit.DAYS) -> "%d hours ago".format(duration.toLong(DurationUnit.HOURS))
        else -> "%d days ago".format(duration.toLong(DurationUnit.DAYS))
    }
}

// Difference between the last value and the one `steps` positions before it (clamped to the list).
fun lastDelta(state: MutableState<List<Float>>, steps: Int): Float {
    val values = state.value
    if (values.isEmpty()) return 0f
    // steps is clamped to the list, so with [1, 3, 6] a steps of 5 gives 6 − 1 = 5, and a steps of
    // 0 or less gives 0.
    return values.last() - values[(values.size - 1 - steps).coerceIn(0, values.size - 1)]
}

fun Context.loadFont(s: String): Typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/$s")

fun vec4ToString(m: FloatRect) = buildString { append("(vec4 ").append(m.a).append(' ').append(m.b).append(' ').append(m.c).append(' ').append(m.d).append(')') }

fun floatValue(state: State<Float>): Float = state.value

fun findBuiltInClass(descriptor: ClassifierDescriptor): FunctionClassKind? {
    if (descriptor !is ClassDescriptor) return null
    if (!KotlinBuiltIns.isUnderKotlinPackage(descriptor)) return null
    val fqName = descriptor.fqNameUnsafe
    // toSafe() and parent() need a safe, non-root name, so such names are rejected before they are
    // reached.
    if (!fqName.isSafe || fqName.isRoot) return null
    // Null when the short name is not one of the function-class names in that package.
    return FunctionClassKind.getFunctionalClassKind(fqName.shortName().asString(), fqName.toSafe().parent())?.kind
}

/**
 * For example "(mat4 (vec4 1.0 0.0 0.0 0.0) …)", one vec4 per row in order a to d.
 */
fun mat4ToString(f: Mat4) = "(mat4 ${vec4ToString(f.a)} ${vec4ToString(f.b)} ${vec4ToString(f.c)} ${vec4ToString(f.d)})"

fun selectDrawerPage(index: Int, pages: MutableState<List<*>>, selected: MutableState<Int>) {
    val size = pages.value.size
    if (abs(index) < size - 1) {
        selected.value = index
    }
    // This is logged whether or not the selection changed, so it shows the selection actually in
    // effect.
    AppLogger.d("BottomDrawer") { "pages: $size, selected: ${selected.value}" }
}

/**
 * Null for anything that is not Tagged.
 */
fun tagOf(x: Any): Tag? = (x as? Tagged)?.tag

fun traverseNode(node: ExprNode, configure: (ExprTraverser) -> Unit) {
    val traverser = ExprTraverser()
    // The traverser is configured before traversal starts, so callbacks set here see every node.
    configure(traverser)
    traverser.traverse(node, false)
}

@Composable
fun ExportPreview(vModel: EditorViewModel, dataProvider: DataProvider) {
    val sourceBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val resultBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val exportCount = remember { mutableStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    val node = vModel.selection.value?.node
    // Keyed on node, so a new selection cancels the running render and starts another. A null node
    // leaves the previous bitmap shown.
    LaunchedEffect(node) {
        if (node != null) {
            try {
                sourceBitmap.value = dataProvider.render(node)
            } catch (e: Exception) {
                // On failure the previous source bitmap stays and the message is shown below.
                message.value = e.message
            }
        }
    }
    Column(Modifier.padding(16.dp)) {
        Text(node.toString(), fontSize = 8.sp)
        resultBitmap.value?.let {
            Image(it.asImageBitmap(), "export", Modifier.wrapContentSize())
        }
        sourceBitmap.value?.let {
            Image(it.asImageBitmap(), "export", Modifier.wrapContentSize())
        }
        Button(onClick = {
            resultBitmap.value = sourceBitmap.value
            exportCount.value = exportCount.value + 1
        }) {
            Text("Export")
        }
        message.value?.let { Text(it) }
    }
}

// Returns the image a node produces: the node itself when it evaluates to an image,
// otherwise the "image" argument of an image-view call or of the map of a mapped call.
fun findImageNode(node: ExprNode, env: EvalContext): ExprNode? {
    // Only calls are considered; any other node gives null.
    val call = node as? FunCall ?: return null
    // A call that already evaluates to an image is returned as is, before its head name is looked
    // at.
    if (resolveOutputType(node, env) == ImageType) return call
    val name = (call.head as? Symbol)?.name
    return when (name) {
        "image-view" -> call.arg("image")
        "mapped" -> (call.arg("map") as? FunCall)?.arg("image")
        else -> null
    }
}

fun tryToAddRecreator(lifecycle: Lifecycle, registry: x3.f_2) {
    val currentState = lifecycle.currentState
    // d() runs at once when the lifecycle is INITIALIZED or at least STARTED. Otherwise it is
    // deferred until the next ON_START.
    if (currentState != Lifecycle.State.INITIALIZED && !currentState.isAtLeast(Lifecycle.State.STARTED)) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // The observer is removed before calling d(), so d() runs at most once even if
                    // the lifecycle later starts again.
                    lifecycle.removeObserver(this)
                    registry.d()
                }
            }
        })
    } else {
        registry.d()
    }
}

@Composable
fun RenderFramesButton(vModel: EditorViewModel, onFrame: (Bitmap) -> Unit) {
    // Null when the context is not MainActivity; it is passed on unchanged.
    val activity = LocalContext.current as? MainActivity
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    Button(onClick = { vModel.renderFrames(activity, onFrame) }, modifier = Modifier.padding(16.dp)) {
        Text("Render")
    }
}

fun jvmErasure(classifier: KClassifier): KClass<*> {
    if (classifier is KClass<*>) return classifier
    if (classifier !is KTypeParameter) {
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
    }
    val bounds = classifier.upperBounds
    // Prefer a bound that is a class other than an interface or an annotation.
    val representativeBound = bounds.firstOrNull {
        val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
        classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE &&
            classDescriptor.kind != ClassKind.ANNOTATION_CLASS
    } ?: bounds.firstOrNull()
    // An empty upper-bound list erases to Any.
    if (representativeBound == null) return Any::class
    // A bound that is itself a type parameter recurses until a class is reached. For <T : U, U :
    // Number>, T erases to Number.
    return representativeBound.classifier?.let { jvmErasure(it) }
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $representativeBound")
}

// Converts the unsigned 64-bit value held in this Long to a Double.
fun Long.toUnitDouble(): Double = (this ushr 11).toDouble() * 2048 + (this and 2047)

@Composable
fun PickerPanel(vModel: EditorViewModel) {
    val scale = LocalInteractionSettings.current.uiScale()
    val firstLevelVisible = LocalInteractionSettings.current.levelVisibility.firstLevelVisible
    val secondLevelVisible = LocalInteractionSettings.current.levelVisibility.secondLevelVisible
    // For example, a scale of 1.5 gives a 96 dp bar.
    val barHeight = 64.dp * scale
    val expanded = remember { mutableStateOf(false) }
    val selectedValueJson = remember { mutableStateOf(false) }
    val tree = vModel.currentPickersGroupedFlow.collectAsState().value
    val pickerTree = vModel.pickersMarkerEffect?.collectAsState()?.value as ParamGroupOfEffect?
    val emptyMap = Builtins.map
    val hasMain = tree.containsKey("main")
    val hasSources = tree.containsKey("sources")
    // Keyed on tree, so the key list is recomputed only when the grouped pickers change.
    val provider =
        remember(tree) {
            derivedStateOf {
                tree.keys.filter { !(hasMain && it == "main") && !(hasSources && it == "sources") }
            }
        }
    val box = remember { mutableStateOf(IntSize(0, 0)) }
    val labelMap = vModel.activeLabels.collectAsState().value
    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .height(barHeight)
    ) {
        PreviewBoxContent(
            vModel, box, hasMain, firstLevelVisible, tree, secondLevelVisible, barHeight, barHeight, pickerTree,
            provider
        )
    }
}
