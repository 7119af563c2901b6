/*
 * Holds top-level Compose helpers for an effect editor: a recursive picker tree filtered by the
 * current selection, a two-pane slider, a multi-level bottom drawer, store plan cards, a progress
 * bar, a colour swatch grid and a move handle. Several composables read EditorViewModel flows
 * through collectAsState and hand user actions back as callbacks. modelSection feeds itemEditor,
 * which normalises its arguments for renderPickers, which recurses through ItemList groups down to
 * ParameterPicker leaves. A separate path renders the selected node: RenderFramesButton calls
 * renderFrames, which runs renderBitmap on Dispatchers.Default and posts the Bitmap back on the
 * main thread. Vector icons are built on first request and kept in top-level mutable variables, so
 * later calls return the same instance. The remaining functions work on kotlin-reflect types,
 * building function types, reading their argument lists and erasing classifiers.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.appcompat.widget.e3_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.effects2.EditSession
import app.effects2.EditorViewModel
import app.effects2.ItemBase
import app.effects2.ItemList
import app.effects2.NamedEffect
import app.effects2.NodeOperation
import app.effects2.ParamItem
import app.effects2.PropertyBinding
import app.debug.ui.PlusOptionCard
import app.debug.ui.ProOptionsContent
import billing.Availability as PurchasePreference
import app.media.ModelContext
import app.preferences2.ExpiryMode as DurationType
import billing.IapViewModel
import expr.CachedNode
import expr.Environment2
import expr.ExprNode
import expr.FilterConfig
import expr.FunctionDef
import expr.LambdaExpr
import app.cache2.FormatUtils
import android.graphics.Bitmap
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowLeft
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import expr.ConstantExpr
import expr.DataType
import expr.AnyType as DefaultTypes
import expr.FunCall
import expr.TypeRegistry
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.filled.OpenWith
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import app.colorpicker.ColorGrid
import colors.ColorSpace
import colors.ColorTriple
import colors.ColorValue as PickerColor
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ReflectCollections
import overlay.OverlayDrawer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import app.cache2.AppLogger
import app.connection.ToolSets
import app.delayed.IdAndString
import expr.EvalContext
import expr.ExprEvaluator
import app.eval.DefaultEvalOptions
import app.modifiers.noRippleClickable
import app.selector.BottomDrawerMeasurePolicy
import app.ui.ClickableFileName
import kotlin.math.abs
import android.graphics.Typeface
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.bitmap.MediaDataProvider as DataProvider
import app.expr.ui.PreviewBoxContent
import androidx.compose.material.Surface
import androidx.compose.ui.geometry.Offset
import app.effects2.EmptyLayer
import linalg.Vec3
import linalg.Vector2
import app.cache.NoOpResultCache
import app.cache.ResultCache
import app.effect.ImageValue
import app.media.MediaBitmap
import expr.EvalTask
import expr.RamModality
import expr.ResolutionChooser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import app.model.Tag
import app.model.Tagged
import app.settings.LocalInteractionSettings
import e0.current
import com.bravotec.cymevia.MainActivity
import expr.Builtins
import expr.ExprTraverser
import expr.ImageType
import app.effects2.ParamGroupOfEffect
import expr.NameKey as Symbol
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.graphics.vector.PathNode
import app.expr.ui.ComposableWrapper
import app.imagefx.ui.ParameterPicker
import c0.LocalColorScheme
import billing.Availability
import app.effects2.EffectMaker
import app.effects2.ProxyEffect
import expr.Color2
import java.io.File
import java.io.IOException

/**
 * Recursive test over a picker tree. A ParamItem matches when its itemId equals the id of layer or
 * of effect, and with layer null only the effect id can match. An ItemList matches when any child
 * matches at any depth, so an empty list never matches. Any other ItemBase gives false.
 * renderPickers uses the result to decide whether a nested group is tinted or cut down to its
 * summary.
 */
private fun matchesFilter(
    layer: NodeOperation?,
    effect: NamedEffect,
    param: ItemBase,
): Boolean =
    when (param) {
        is ParamItem -> param.itemId == layer?.id || param.itemId == effect.id
        is ItemList -> param.items.any { matchesFilter(layer, effect, it) }
        else -> false
    }

val emptyBundle = e3_2(null, null, null)
private val emptyIntArray = IntArray(0)
val EMPTY_OBJECTS: Array<Any?> = emptyArray()

/**
 * Builds the Plus card from the store's product map. It takes product "up_plus_sub", its first
 * offer whose base plan is "monthlyplus", and the formatted price of that offer's first pricing
 * phase. Every step is a null-safe call, so a missing product, offer or plan leaves the price null
 * and the card is still drawn.
 */
@Composable
fun showPlusPlanCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
    enableLicense: (Boolean) -> Unit,
) {
    val billingManager = iapViewModel.billingManager
    // collectAsState starts from an empty map, so until the flow emits, every product lookup below
    // yields null.
    val purchases = billingManager.purchaseUpdates.collectAsState(emptyMap()).value

    // extract only monthly plan
    val plusProduct = purchases["up_plus_sub"]
    val subOfferDetails = plusProduct?.subscriptionOfferDetails
    val monthlyOffer = subOfferDetails?.firstOrNull { it.basePlanId == "monthlyplus" }

    val pricingPhaseList = monthlyOffer?.pricingPhases?.pricingPhaseList
    val phase = pricingPhaseList?.get(0)
    val formattedPrice = phase?.formattedPrice

    // remember has no keys, so the count is taken once when the card enters composition and does
    // not follow later changes in the session. Example: if countEffects gives 40 for Plus and 25
    // for Free, the first bullet reads "15 extra effects".
    val freePacks = remember { model.countEffects(PurchasePreference.Plus) - model.countEffects(PurchasePreference.Free) }

    val description =
        """
        - $freePacks extra effects (compared to FREE)
        - save images at up to 12MP resolution
        - save images in lossless PNG format  
        - access intermediate settings for resolution and duration of videos
        - create custom effects
    """
            .trimIndent()

    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        PlusOptionCard(
            strings = strings,
            description = description,
            iapViewModel = iapViewModel,
            plusProduct = plusProduct,
            monthlyPlusPrice = formattedPrice,
            enableLicense = enableLicense,
        )
    }
}

/**
 * Reads the one-time product "onetime_pro" from the same product map and shows its formatted
 * one-time price through ProductDetailsSection. With no such product, both the price and the
 * product passed on are null.
 */
@Composable
fun showProOneTimeCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
) {
    val billingManager = iapViewModel.billingManager
    val purchases = billingManager.purchaseUpdates.collectAsState(emptyMap()).value

    val proProduct = purchases["onetime_pro"]
    val productDetails = proProduct?.oneTimePurchaseOfferDetails
    val formattedPrice = productDetails?.formattedPrice

    val freePacks = remember { model.countEffects(PurchasePreference.Pro) - model.countEffects(PurchasePreference.Free) }

    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        ProductDetailsSection(
            strings = strings,
            formattedPrice = formattedPrice,
            proProduct = proProduct,
            iapViewModel = iapViewModel,
        )
    }
}

/**
 * Combines two products for the Pro card: the monthly offer (base plan "monthlypro") of
 * subscription "up_pro_sub", and the one-time product "onetime_pro", each with its formatted
 * price. Both go to ProOptionsContent together with durationType and the license callback.
 */
@Composable
fun showProSubscriptionCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
    durationType: DurationType,
    enableLicense: (Boolean) -> Unit,
) {
    val billingManager = iapViewModel.billingManager

    // extract only monthly plan
    val proSubProduct = billingManager.purchaseUpdates.collectAsState(emptyMap()).value["up_pro_sub"]
    val monthlyOffer = proSubProduct?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == "monthlypro" }
    val monthlyProPrice = monthlyOffer?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

    // This is a second collectAsState on the same flow. Both start from an empty map, so until the
    // first emission neither product is found.
    val proOneTimeProduct = billingManager.purchaseUpdates.collectAsState(emptyMap()).value["onetime_pro"]
    val oneTimePrice = proOneTimeProduct?.oneTimePurchaseOfferDetails?.formattedPrice

    val freePacks = remember { model.countEffects(PurchasePreference.Pro) - model.countEffects(PurchasePreference.Free) }

    val description =
        """
        - $freePacks extra effects (compared to FREE)
        - save images at up to 24MP resolution
        - save images in lossless PNG format        
        - access the highest settings for resolution and duration of videos
        - create custom effects
    """
            .trimIndent()

    // Uses the same outer padding as the other two cards: 32 dp on the sides and bottom, none on
    // top.
    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        // The first commit's compiled card body (ProOptionsContent 0): it also tells of product details that the store didn't give.
        ProOptionsContent(
            strings, description, iapViewModel, proSubProduct, monthlyProPrice,
            object : functions.Evaluator { override fun invoke(p1: Any?): Any? = enableLicense(p1 as Boolean) },
            0, durationType, proOneTimeProduct, oneTimePrice,
        ).invoke(app.compose.LayoutScope.INSTANCE, currentComposer, 0)
    }
}

/**
 * Filled by the first getOutlinedPhotoIcon call and returned by every later one.
 */
private var cachedIcon: ImageVector? = null

/**
 * The inner square (5 to 19) is traced in the opposite direction to the rounded outer square (3 to
 * 21), so under the default non-zero fill only the 2-unit band between them is painted. A closed
 * two-peaked polygon sits inside that frame. Concurrent first calls may each build an instance,
 * and the cache keeps the last one written.
 */
fun getOutlinedPhotoIcon(): ImageVector {
    cachedIcon?.let { return it }

    return ImageVector.Builder(
        name = "Outlined.Photo",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(
        fill = SolidColor(Color.Black),
    ) {
        moveTo(19f, 5f)
        verticalLineToRelative(14f)
        lineTo(5f, 19f)
        lineTo(5f, 5f)
        horizontalLineToRelative(14f)
        moveToRelative(0f, -2f)
        lineTo(5f, 3f)
        curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f)
        verticalLineToRelative(14f)
        curveToRelative(0f, 1.1f, .9f, 2f, 2f, 2f)
        horizontalLineToRelative(14f)
        curveToRelative(1.1f, 0f, 2f, -.9f, 2f, -2f)
        lineTo(21f, 5f)
        curveToRelative(0f, -1.1f, -.9f, -2f, -2f, -2f)
        close()
        // The second subpath starts at the taller peak. It runs down-left to (11.14, 15.73), up to
        // the smaller peak at (9, 13.14), down to (6, 17), along the base to (18, 17) and back to
        // the start.
        moveTo(14.14f, 11.86f)
        lineToRelative(-3f, 3.87f)
        lineTo(9f, 13.14f)
        lineTo(6f, 17f)
        horizontalLineToRelative(12f)
        lineToRelative(-3.86f, -5.14f)
        close()
    }.build().also { cachedIcon = it }
}

// Horizontal progress bar that fades out once the progress reaches 1
@Composable
fun ProgressBar(
    backgroundColor: Color,
    progressColor: Color,
    vModel: EditorViewModel,
    height: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    // The flow's value is cast to Number before conversion, so a non-numeric value throws
    // ClassCastException.
    val progress = (vModel.progress.collectAsState().value as Number).toFloat()
    // While progress is below 1, the bar fades in over 100 ms. Once it reaches 1 or more, it fades
    // out over 1000 ms. A NaN progress fails the < 1 test, so it also fades the bar out.
    val alpha by animateFloatAsState(
        targetValue = if (progress < 1f) 1f else 0f,
        animationSpec = tween(if (progress < 1f) 100 else 1000),
    )
    // At alpha 0 the bar leaves composition entirely and takes no height, so a finished bar leaves
    // no gap.
    if (alpha > 0f) {
        Box(
            modifier
                .graphicsLayer(alpha = alpha)
                .background(backgroundColor)
                .fillMaxWidth()
                .height(height),
        ) {
            // Non-finite values become 0 and the result is clamped. For example, 0.4 fills 40 % of
            // the width, 1.3 fills all of it and -0.2 fills none.
            val fraction = if (progress.isNaN() || progress.isInfinite()) 0f else progress
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .background(progressColor, CircleShape)
                    .fillMaxHeight()
                    .fillMaxWidth(fraction.coerceIn(0f, 1f)),
            )
        }
    }
}

// icons cached here
private var cachedIconCrown: ImageVector? = null
/**
 * Cache for fastForwardIcon, filled on its first call.
 */
private var cachedIconBrush: ImageVector? = null

private val RESERVED_PARAM_NAMES =
    arrayOf(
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
 * Holds fifteen short names, the same count as RESERVED_PARAM_NAMES. "_sno" and "_sid" each occur
 * twice (positions 11 and 14, and 12 and 15, counting from 1), so indexOf on this array finds only
 * the first of each.
 */
private val RESERVED_PARAM_ALIASES =
    arrayOf(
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
var cachedIcon2: ImageVector? = null
var cachedIcon3: ImageVector? = null
var cachedIcon4: ImageVector? = null

var cachedValue: e3_2? = null

// Java callers name it without the suffix that its Dp parameter would add.
@JvmName("slidingPanes")
@Composable
fun slidingPanes(
    content1: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    width: Int = 0,
    spacing: Dp = 24.dp,
    onStateChange: (Int) -> Unit
) {
    // Shows one of two full-width panes and slides between them. Progress 0 shows content1, 1
    // shows content2, and values between show parts of both, with the handle on the seam. The
    // width parameter is the pane index: it seeds the transition once here, and later changes
    // reach it only through the LaunchedEffect below. onStateChange receives the rounded pane
    // index whenever a tap or a drag crosses the halfway point.
    val transitionState = remember { MutableTransitionState(width.toFloat()) }
    val transition = updateTransition(transitionState, label = null)
    val dragOffset = remember { mutableStateOf(0.0f) }
    // Animates from the current state toward targetState over 300 ms. The same value drives the
    // layout offset, the arrow choice and the drag arithmetic.
    val progress = transition.animateFloat(transitionSpec = { tween(300) }, label = "offset") { it }.value
    // Runs only while the requested pane differs from the rounded current state. The effect is
    // keyed on width, so a new request cancels the previous effect and sets a new target.
    if (width != roundFloatToInt(transitionState.currentState)) {
        LaunchedEffect(width) {
            transitionState.targetState = width.toFloat()
        }
    }
    val containerWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Converts the measured width to pixels for the drag handler. density is captured at first
    // composition because remember has no keys.
    val containerWidthPx = remember { derivedStateOf { with(density) { containerWidth.value.toPx() } } }
    Layout(
        content = {
            content1()
            content2()
            // Drag handle between the two panes; tapping it switches to the other pane
            Box(
                modifier = Modifier.clip(RoundedCornerShape(0.5f * spacing)).fillMaxHeight().background(Color.Gray).clickable {
                    // A tap flips to the other pane: rounded state 0 gives target 1, and rounded
                    // state 1 gives target 0.
                    updateProgress(transitionState, onStateChange, 1.0f - roundFloatToInt(transitionState.currentState))
                }.draggable(
                    rememberDraggableState { delta ->
                        dragOffset.value += delta
                        // dragOffset holds the total drag of this gesture in pixels, and dividing
                        // by the container width turns it into a fraction. Dragging left gives
                        // negative deltas and so a higher progress. Example: width 1080 px,
                        // progress 0 and a total drag of -270 px give target 0.25. When the drag
                        // stops, the target is clamped to 0..1 and rounded, so 0.62 settles on
                        // pane 1 and 0.3 on pane 0.
                        updateProgress(transitionState, onStateChange, progress - dragOffset.value / containerWidthPx.value)
                    },
                    Orientation.Horizontal,
                    onDragStopped = {
                        dragOffset.value = 0.0f
                        updateProgress(transitionState, onStateChange, roundFloatToInt(transitionState.targetState.coerceIn(0.0f, 1.0f)).toFloat())
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The arrow flips at the halfway point of the animated progress, not of the
                // target.
                if (progress < 0.5) {
                    androidx.compose.material3.Icon(Icons.Filled.ArrowLeft, "left", Modifier.align(Alignment.Center))
                } else {
                    androidx.compose.material3.Icon(Icons.Filled.ArrowRight, "right", Modifier.align(Alignment.Center))
                }
            }
        },
        modifier = modifier.fillMaxHeight().fillMaxWidth()
    ) { measurables, constraints ->
        val paneWidth = constraints.maxWidth
        // Writing this state during measurement feeds containerWidthPx, so the drag handler
        // divides by the width from the latest layout pass.
        containerWidth.value = paneWidth.toDp()
        val handleSize = spacing.roundToPx()
        val offsetPx = (progress * paneWidth).roundToInt()
        // measurables follow the order of the content block: content1, content2, then the handle.
        // Each content lambda must therefore emit exactly one layout node for these indices to
        // hold. Both panes get the full incoming constraints, so each can be as wide as the
        // container.
        val first = measurables[0].measure(constraints)
        val second = measurables[1].measure(constraints)
        // The handle is a fixed square whose side is spacing in pixels, whatever the incoming
        // constraints.
        val handle = measurables[2].measure(Constraints.fixed(handleSize, handleSize))
        layout(paneWidth, constraints.maxHeight) {
            // Example: width 1000 px, progress 0.25 and a 60 px handle give offset 250. The first
            // pane sits at x -250 and the second at 750. The handle sits at x 720, centred on the
            // seam and vertically centred.
            first.place(-offsetPx, 0)
            second.place(paneWidth - offsetPx, 0)
            handle.place(paneWidth - offsetPx - handleSize / 2, (constraints.maxHeight - handleSize) / 2)
        }
    }
}

/**
 * Returns part of the type's argument list. It skips the first readIntAnnotation(x) entries, plus
 * one more when the type is a Function or SuspendFunction kind marked with the
 * extension-function-type annotation, and it always leaves out the last entry. Example: 5
 * arguments, readIntAnnotation giving 1 and an extension type give subList(2, 4), entries 2 and 3.
 * The list must hold at least the skipped entries plus the last one, or subList throws.
 */
fun getVisibleChildren(x: KotlinType): List<*> {
    isFunctionType(x)
    val left = x.arguments
    val midId = readIntAnnotation(x)
    return left.subList(midId + if (isFunctionType(x) && x.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) 1 else 0, left.size - 1)
}

@Composable
fun showFrame(vModel: EditorViewModel) {
    rememberCoroutineScope()
    // Holds the last frame RenderFramesButton delivered, and each new frame replaces it. onFrame
    // runs on the main thread, and the Image appears only once a frame exists.
    val state = remember { mutableStateOf<Bitmap?>(null) }
    Column(modifier = Modifier.padding(16.dp)) {
        RenderFramesButton(vModel) { state.value = it }
        state.value?.let { Image(it.asImageBitmap(), "frame") }
    }
}

/**
 * The cast is unchecked: a value that is not a List throws ClassCastException, and the element
 * type is never checked.
 */
fun <T> readListValueRaw(state: State<T>): List<*> {
    return state.value as List<*>
}

fun readInt(state: MutableState<*>): Long {
    return (state.value as b2.i_2).a
}

/**
 * Only a continuation that is an instance of ha.c_2 goes through the library's intercepted(); any
 * other comes back unchanged.
 */
fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
    val impl = (if (continuation is ha.c_2) continuation else null) ?: return continuation
    // The first result is stored on the continuation (the library's ContinuationImpl keeps it), so
    // the interceptor lookup runs once per continuation.
    @Suppress("UNCHECKED_CAST")
    return (impl as Continuation<Any?>).intercepted()
}

@Composable
fun modelSection(item: ItemBase, vModel: EditorViewModel, scope: kotlinx.coroutines.CoroutineScope, panelState: BringIntoViewRequester, width: Float, height: Float, color: Long) {
    // activeSelection becomes itemEditor's selection argument, and itemEditor treats anything that
    // is not a NodeOperation as no selection.
    val state = vModel.activeSelection.collectAsState().value
    // The canvas's touch client (the flow setTouchClient publishes), which renderPickers marks as touched.
    val state2 = vModel.editingTarget.collectAsState().value
    // The dropdown entries' model: the DynamicParamValue that picking one publishes (ParamUpdateTask, IapTask).
    val state3 = vModel.lastTouch.collectAsState().value
    // Starts at level 1 with no group. renderPickers limits or tints a group only at a level above
    // 1, so this top section is never cut down by the filter, while its nested groups at level 2
    // can be.
    itemEditor(
        item, 1, null, state, state2, state3,
        app.effect4.DebugStateLambda(vModel, 16)::invoke,
        { vModel.clearActiveSelection() },
        // The bar action (SwitchLambda kind 3) and the groups it expands (PickerCallbacks kind 2), in the editor's stateStore.
        compose.runtime.internal.SwitchLambda(vModel, scope, panelState, 3) as (String?, Boolean, ItemBase) -> Any?,
        app.actions.PickerCallbacks(vModel, 2) as (ItemBase) -> Boolean,
        false, panelState, width, height, color = color
    )
    // The selected entry's own control, under the section that holds the entry; it shows the pending value that picking
    // seeds: a colour's selector (a chosen colour goes through the binding off the main thread, ActionLambda kind 16),
    // a slider parameter's panel (its "Default" switch and slider; a change goes to the parameter's own onChange), an
    // image input's chooser (the chosen image goes to the selection's handler, EffectCallbacks kind 5).
    val entry = (state as? NodeOperation)?.let { op -> item.allItems.firstOrNull { (it as ParamItem).itemId == op.id } as ParamItem? }
    val pending = vModel.pendingValue.value
    // The selection picks at most one control, tested in this order: a PropertyBinding with a
    // PickerColor pending value, a SliderParameter, then a ToggleParameter. A PropertyBinding
    // whose pending value is not a colour falls through to the later tests. entry is non-null only
    // if the selection's id equals the itemId of one of item.allItems. That search casts every
    // entry to ParamItem, so it throws on any other kind.
    if (entry != null && state is PropertyBinding && pending is PickerColor) {
        app.colorpicker.ChartUtils.LabeledColorSlider(entry.text, pending,
            animation.ActionLambda(scope, state, vModel, 16), null, null, true, 1f, currentComposer as e0.i_2, 0, 0)
    } else if (entry != null && state is app.effects2.SliderParameter) {
        app.expr.ui.ParameterSets.renderParameter(state, pending, currentComposer as e0.i_2, 0)
    } else if (entry != null && state is app.effects2.ToggleParameter) {
        app.expr.ui.MediaGridKt.showSections(state, vModel, app.dispatch2.EffectCallbacks(5, state), currentComposer as e0.i_2, 0)
    }
}

/**
 * Edits one section of pickers (renderPickers from level on): the picker of the selection is marked,
 * and the pending model is the dropdown selection. A picker's bar action answers whether the picker
 * was the selection or the touch target (then it expands its cut-short group or lets it go); a picker
 * whose bar action answers false is picked (ParameterPicker). Clearing a picker clears the selection,
 * clearing a dropdown closes it (onExit).
 */
@Composable
fun itemEditor(
    item: ItemBase, level: Int, group: String?, selection: Any?, touchClient: Any?, pending: Any?,
    onExit: () -> Unit, onClearSelection: () -> Unit, barAction: (String?, Boolean, ItemBase) -> Any?,
    isExpanded: (ItemBase) -> Boolean,
    flag: Boolean, requester: BringIntoViewRequester, width: Float, height: Float, color: Long,
) {
    // Normalises loosely typed arguments. A selection or pending value that is not a NodeOperation
    // becomes null, and a touch client that is not a NamedEffect becomes EmptyLayer.EMPTY, so
    // renderPickers always gets a non-null touch client. width and height are taken as dp. The
    // Long colour is Compose's packed colour value, reinterpreted bit for bit, not a 32-bit ARGB
    // int.
    renderPickers(
        item, level, group, selection as? NodeOperation, touchClient as? NamedEffect ?: EmptyLayer.EMPTY,
        pending as? NodeOperation, onClearSelection, onExit, barAction, isExpanded,
        flag, requester, width.dp, height.dp, background = Color(color.toULong()),
    )
}

/**
 * The move handle drags the editor's touch client (the editing target): the first drag attaches it,
 * and each one hands it the translation dragged so far, kept in dragAnchor.
 */
fun EditorViewModel.onMoveHandleDrag(drag: Offset, scope: ColumnScope, dragAnchor: MutableState<Any?>) {
    // Throws ClassCastException if the editing target is not a NamedEffect.
    val target = editingTarget.value as NamedEffect
    // A null anchor marks the first drag since showMoveHandle last created dragAnchor, which
    // happens when its filtered picker list changes.
    val start = dragAnchor.value as Offset?
    if (start == null) {
        target.attach(Vector2(0f, 0f))
    }
    // The anchor stores the running sum, so execute always receives the whole translation since
    // the first drag. Example: anchor (10, 5) and drag (3, -2) store and send (13, 3).
    val total = (start ?: Offset.Zero) + drag
    dragAnchor.value = total
    target.execute(Mat3(z = Vec3(total.x, total.y, 1f)))
}

/**
 * Checks Java reflection's accessible flag on the backing field and the getter, and for a mutable
 * property also on the setter. A part with no Java counterpart (a null javaField or javaMethod)
 * counts as accessible. Example: a computed val with no field passes when its getter is
 * accessible.
 */
fun allAccessible(u: KProperty<*>): Boolean {
    if (u is KMutableProperty<*>) {
        if (!(u.javaField?.isAccessible ?: true)) return false
        if (!(u.getter.javaMethod?.isAccessible ?: true)) return false
        if (!(u.setter.javaMethod?.isAccessible ?: true)) return false
    } else {
        if (!(u.javaField?.isAccessible ?: true)) return false
        if (!(u.getter.javaMethod?.isAccessible ?: true)) return false
    }
    return true
}

/**
 * Sets the target to f as given, even outside 0..1. It calls onFrame only when the clamped,
 * rounded pane index differs from that of currentState. Example: currentState 0.2 and f 0.7 call
 * onFrame(1), f 0.4 leaves it uncalled, and f 1.3 clamps to 1. Because currentState is compared,
 * each update while the animation has not yet passed halfway reports 1 again.
 */
fun updateProgress(state: MutableTransitionState<Float>, onFrame: (Int) -> Unit, f: Float) {
    val roundedOldProgress = roundFloatToInt(state.currentState.coerceIn(0.0f..1.0f))
    val roundedNewProgress = roundFloatToInt(f.coerceIn(0.0f..1.0f))
    state.targetState = f
    if (roundedNewProgress != roundedOldProgress) {
        onFrame(roundedNewProgress)
    }
}

/**
 * Returns true only for classes that findBuiltInClass maps to the Function or SuspendFunction
 * kind. A type whose constructor has no declaration descriptor, or any other kind, gives false.
 */
fun isFunctionType(x: KotlinType): Boolean {
    return x.constructor.declarationDescriptor?.let {
        val cacheTag = findBuiltInClass(it)
        cacheTag == FunctionTypeKind.Function.INSTANCE || cacheTag == FunctionTypeKind.SuspendFunction.INSTANCE
    } ?: false
}



var accentTint: ImageVector? = null

/** Cached values and shared constant tables. */

@Composable
fun ColumnScope.showMoveHandle(vModel: EditorViewModel) {
    // Flattens the children of every grouped picker section and keeps the ParamItems of type 1.
    // Each value is cast to ItemBase and each child to ParamItem, so any other kind throws. The
    // handle appears only when at least one such picker exists.
    val filtered = (vModel.currentPickersGroupedFlow.collectAsState().value as Map<*, *>).values
        .flatMap { (it as ItemBase).children }.filter { (it as ParamItem).type == 1 }
    // Keyed on the filtered list, which is compared by content. A different set of type-1 pickers
    // gives a fresh null anchor, so the next drag attaches the target again.
    val dragAnchor = remember(filtered) { mutableStateOf<Any?>(null) }
    // Comparing with true turns a null or non-Boolean flow value into false.
    val isMoving = vModel.isDragging.collectAsState().value == true
    // Runs moveHandleEffect after every successful composition of this scope.
    SideEffect(moveHandleEffect)
    if (filtered.isNotEmpty()) {
        val handle = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally)
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface.copy(alpha = 0.7f))
        // onMoveDrag follows padding(8.dp), so it listens only on the inner 24 dp square of the 40
        // dp handle. The clip and background still cover the whole 40 dp.
        val paddedHandle = handle
            .padding(8.dp)
            .onMoveDrag { drag -> vModel.onMoveHandleDrag(drag, this@showMoveHandle, dragAnchor) }
        Box(paddedHandle, contentAlignment = Alignment.Center) {
            // The icon switches to movingHandleIcon while the view model reports a drag in
            // progress.
            Icon(
                imageVector = if (isMoving) movingHandleIcon() else Icons.Filled.OpenWith,
                contentDescription = "",
                modifier = Modifier.scale(1.2f),
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
}

/**
 * Wraps one name and version in a Firebase component. The component contributes a LibraryVersion
 * to the set of all LibraryVersion components (Component.intoSet) rather than providing a single
 * instance.
 */
fun createPairRegistration(name: String, version: String): Component<*> =
    Component.intoSet(LibraryVersion(name, version), LibraryVersion::class.java)

@Composable
fun drawCanvasObject(
    canvasObject: OverlayDrawer,
    transform: Mat3,
    targetWorldBounds: Bounds2D,
) {
    // Passes the transform and bounds on to the drawer's own draw, with the current composer and 0
    // as its last arguments.
    canvasObject.draw(transform, targetWorldBounds, currentComposer as e0.i_2, 0)
}

fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> =
    createCoroutineUnintercepted(receiver, completion)

/**
 * Removes this single element from the context only if it has the given key. An element with key
 * Job asked to drop Job gives EmptyCoroutineContext; asked to drop any other key, it returns
 * itself.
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

    // Seeded once from enabled. Later changes to the enabled argument do not reopen or close the
    // section, which owns the expanded state from then on.
    val enabledState = remember { mutableStateOf(enabled) }

    Surface(Modifier.padding(8.dp), RoundedCornerShape(8.dp), elevation = 2.dp) {
        CollapsibleSection(
            text = text,
            expanded = enabledState,
            content = content,
        )
    }
}

/**
 * Builds a kotlin-reflect function type whose argument list holds, in order: argTypes, the
 * receiver (nullable) when given, outputTypes, and errorType last. The class is FunctionN, or
 * SuspendFunctionN when lenientMode is set, where N counts every entry except the last. A receiver
 * adds the extension-function-type annotation, and a non-empty argTypes adds the context-parameter
 * annotation with its count. Each annotation is added only if annotations lacks it.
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
    // The capacity equals the exact number of projections added below, so the list never grows.
    val types = ArrayList<TypeProjection>(
        argTypes.size + outputTypes.size + (if (nullable != null) 1 else 0) + 1
    )
    types.addAll(argTypes.map { TypeUtilsKt.asTypeProjection(it) })
    ReflectCollections.addIfNotNull(types, nullable?.let { TypeUtilsKt.asTypeProjection(it) })
    outputTypes.forEachIndexed { _, type -> types.add(TypeUtilsKt.asTypeProjection(type)) }
    types.add(TypeUtilsKt.asTypeProjection(errorType))
    // Example: 1 context type, a receiver and 2 parameters give N = 4, so Function4 or
    // SuspendFunction4. errorType is the last type argument and is not counted.
    val res = outputTypes.size + argTypes.size + (if (nullable == null) 0 else 1)
    val funcName = if (lenientMode) {
        builtIns.getSuspendFunction(res)
    } else {
        builtIns.getFunction(res)
    }
    var annotations = loadedModule
    if (nullable != null) {
        val extensionName = StandardNames.FqNames.extensionFunctionType
        // The extension marker is added once, and an annotation set that already carries it is
        // reused as is.
        if (!annotations.hasAnnotation(extensionName)) {
            annotations = AnnotationsImpl(
                annotations + BuiltInAnnotationDescriptor(builtIns, extensionName, emptyMap(), false)
            )
        }
    }
    if (argTypes.isNotEmpty()) {
        val contextName = StandardNames.FqNames.contextFunctionTypeParams
        // Records argTypes.size under the count parameter name, e.g. 2 for two context types. An
        // existing annotation is kept and not updated.
        if (!annotations.hasAnnotation(contextName)) {
            annotations = AnnotationsImpl(
                annotations + BuiltInAnnotationDescriptor(
                    builtIns,
                    contextName,
                    mapOf(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME to IntValue(argTypes.size)),
                    false,
                )
            )
        }
    }
    // The result is never nullable, and its attributes come from the annotation set as extended
    // above.
    return KotlinTypeFactory.simpleNotNullType(
        TypeAttributesKt.toDefaultAttributes(annotations),
        funcName,
        types,
    )
}

@Composable
fun currentResourceResolver(): OverscrollEffect {
    // The library's own remembered effect: an edge effect keyed on the context and the overscroll
    // configuration, none when the configuration is null.
    return ScrollableDefaults.overscrollEffect()
}

@Composable
fun showDotIndicator(
    modifier: Modifier = Modifier,
    value: Any,
    @Suppress("UNCHECKED_CAST") rotation: (Any) -> Int = IntegerIdentity.INSTANCE as (Any) -> Int,
    scale: UnitProvider = UnitProvider.INSTANCE,
    onChange: (Int) -> Unit,
) {
    // rotation maps the given value to an Int colour (identity by default), which is compared with
    // each swatch below.
    val rotationValue = rotation.invoke(value)
    Column(modifier) {
        // Draws 4 rows of 13 swatches, 52 in all. Example: h = 1 and v = 8 give shade 2, hue 60
        // and the vivid level at index 2 in HSV. Column 0 runs from HSV value 1 on the top row
        // down to 0 on the last. pastelLevels and vividLevels must each hold at least 4 entries.
        for (h in 0..<4) {
            Row {
                for (v in 0..<13) {
                    // Rows go from the lightest shade down; the first column is grey, then two hue ranges.
                    val shade = 3 - h
                    val dot = when {
                        v == 0 -> PickerColor(ColorTriple(0.0, 0.0, shade / 3.0), 1.0, ColorSpace.HSV)
                        v <= 6 -> PickerColor(ColorTriple((v - 1) * 60.0, 0.7, ColorGrid.pastelLevels[shade]), 1.0, ColorSpace.HSL)
                        else -> PickerColor(ColorTriple((v - 7) * 60.0, 1.0, ColorGrid.vividLevels[shade]), 1.0, ColorSpace.HSV)
                    }
                    // Both sides go through PickerColor(Int) before their components are compared.
                    // The test therefore compares two colours built the same way from Int values,
                    // not the swatch's HSV or HSL form.
                    val argb = dot.toArgb()
                    switchRow(
                        argb,
                        PickerColor(argb).components == PickerColor(rotationValue).components,
                        onChange,
                    )
                }
            }
        }
    }
}

/**
 * Draws a panel with a handle bar above its content. state selects a level from 0 to items.size,
 * and onStateChange asks the caller for a new one. The panel offset for level n is
 * lastDelta(items, n). Example: items [0, 120, 300] give offsets 0, 180, 300 and 300 for levels 0
 * to 3, since the index clamps at the first entry.
 */
@Composable
fun BottomDrawerPanel(
    state: Int,
    onStateChange: (Int) -> Unit,
    content: @Composable () -> Unit = {}
) {
    // sizes of the drawer's levels, filled in by the measure policy
    val items = remember { mutableStateOf<List<Float>>(arrayListOf()) }
    val background = MaterialTheme.colors.surface
    // Holds the state value from just before each request made through onStateChange.
    val pendingState = remember { mutableStateOf(0) }
    // Clamps the requested level to the number of measured sizes; e.g. state 5 with 3 sizes gives
    // 3.
    val hiddenState = derivedStateOf { minOf(state, items.value.size) }

    // whether the drawer is being dragged, the current drag amount and where the drag was released
    val dragging = remember { mutableStateOf(false) }
    val offsetY = remember { mutableStateOf(0f) }
    val dragRelease = remember { mutableStateOf(0f) }
    // Any change of the dragging flag, the level or the release point gives the transition a new
    // target.
    val target = derivedStateOf { Triple(dragging.value, hiddenState.value, dragRelease.value) }

    val transition = updateTransition(target.value, "dragging")
    // The target offset is the release point while a drag is in progress, and otherwise the offset
    // of the current level. Every change animates over 300 ms.
    val offsetDragRelease = transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300) },
        label = "dragging"
    ) { targetState ->
        val (isDragging, hidden, release) = targetState
        // follow the drag while dragging, otherwise move to the offset of the hidden level
        val offset = if (isDragging) release else lastDelta(items, hidden)
        // This debug log sits inside the target lambda, so it runs whenever the transition
        // computes a target value.
        AppLogger.debug("BottomDrawer") { "target=$targetState offset=$offset count=${items.value.size}" }
        offset
    }

    val msg = "hiddenState=${hiddenState.value} count=${items.value.size}" +
            " offsetY=${offsetY.value} offsetDragRelease=${readFloat(offsetDragRelease)}" +
            " hideOffset=${lastDelta(items, hiddenState.value)}"
    // Logged at info level on every composition of the panel.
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
                    // A tap toggles between level 0 and the highest level, items.size.
                    val next = if (hiddenState.value == 0) items.value.size else 0
                    pendingState.value = state
                    onStateChange(next)
                }
                .pointerInput(Unit) {
                    // onDragStart seeds the release point with the current animated offset, so a
                    // drag continues from where the panel is drawn. onVerticalDrag adds each
                    // amount to that point, and onDragEnd picks the level whose offset is nearest.
                    // Example: items [0, 120, 300] and release 200 give distances 200, 20, 100 and
                    // 100 for levels 0 to 3, so level 1 wins. On a tie the lower level wins, since
                    // minByOrNull returns the first minimum.
                    detectVerticalDragGestures(
                        onDragStart = {
                            dragRelease.value = readFloat(offsetDragRelease)
                            offsetY.value = 0f
                            dragging.value = true
                        },
                        onDragEnd = {
                            // settle on the level whose offset is closest to the release point
                            val level = (0..items.value.size).minByOrNull {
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
                // The previous and next buttons step one level at a time and ignore requests below
                // 0 or above items.size.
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
    // With a callback, the name is clickable through ClickableFileName; without one, it is plain
    // text in the onSurface colour.
    if (onClick != null) {
        ClickableFileName(fileName, onClick)
    } else {
        Text(fileName, color = MaterialTheme.colors.onSurface)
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
        // The arithmetic shift keeps the sign, but masking with 15 leaves only the high nibble.
        // Example: "A" is byte 0x41, giving "41". In "é", the first byte 0xC3 is -61 as a signed
        // byte; -61 shr 4 is -4, and -4 and 15 is 12, so that byte gives "c3".
        for (nibble in intArrayOf(bt shr 4 and 15, bt and 15)) {
            // Nibbles 0 to 9 map to '0'..'9' and 10 to 15 to 'a'..'f', so the output is lowercase
            // with two characters per byte. An empty string gives an empty result.
            result.append(if (nibble in 0..9) '0' + nibble else 'a' + (nibble - 10))
        }
    }
    return result.toString()
}


@Composable
fun EncodingPicker(
    selectedFormatId: String, // ID of the currently selected format
    formats: List<IdAndString>, // List of available formats with their IDs and display names
    onFormatIdSelect: (String) -> Unit // Callback when a new format is selected by its ID
) {
    Row {
        // Find the display name for the currently selected format by its ID
        val selection2 = formats.firstOrNull { it.id == selectedFormatId }
        // An id not found among formats shows an empty string as the current choice.
        val selection = selection2?.str ?: ""

        // Extract display names from all available formats
        val selection4 = formats.map { it.str }
        // The picker reports an index into selection4, which was mapped from formats in the same
        // order, so the index picks the matching id.
        val callback = { index: Int -> onFormatIdSelect(formats[index].id) }
        ToolSets.picker("Encoding", selection, selection4, callback)
    }
}

@Composable
fun resolveContainerColor(isSelected: Boolean): Color {
    // Selected items use onSurface as is. Others mix each channel, alpha included, as 75 % primary
    // and 25 % onSurface. Example: primary (0, 0, 1, 1) and onSurface (1, 1, 1, 1) give (0.25,
    // 0.25, 1, 1).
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
    // A negative factor swaps the order of the bounds and gives an empty range: (1.0..3.0) scaled
    // by -1 is -1.0..-3.0, which contains nothing. A factor of 0 gives 0.0..0.0.
    val r1 = (start * factor)..(endInclusive * factor)
    return r1
}

fun fastForwardIcon(): ImageVector {
    // Returns the cached vector after the first call. The path is two closed triangles, each 12
    // units tall, with bases at x 4 and x 13 and points at (12.5, 12) and (21.5, 12).
    cachedIconBrush?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.FastForward",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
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

// Difference between the last value and the one `steps` positions before it (clamped to the list).
fun lastDelta(state: MutableState<List<Float>>, steps: Int): Float {
    val values = state.value
    if (values.isEmpty()) return 0f
    // Example with values [0, 120, 300]: steps 1 reads index 1 and gives 180. Steps 5 is clamped
    // to index 0 and gives 300, and a negative step is clamped to the last index and gives 0.
    return values.last() - values[(values.size - 1 - steps).coerceIn(0, values.size - 1)]
}

/**
 * Returns a kind only for a class descriptor inside the kotlin package whose fully qualified name
 * is safe and not the root. Anything else, such as a type parameter descriptor, gives null before
 * getFunctionTypeKind is asked.
 */
fun findBuiltInClass(descriptor: ClassifierDescriptor): FunctionTypeKind? {
    if (descriptor !is ClassDescriptor) return null
    if (!KotlinBuiltIns.isUnderKotlinPackage(descriptor)) return null
    val fqName = DescriptorUtilsKt.getFqNameUnsafe(descriptor)
    if (!fqName.isSafe || fqName.isRoot) return null
    return FunctionTypesKt.getFunctionTypeKind(descriptor)
}

fun selectDrawerPage(index: Int, pages: MutableState<List<*>>, selected: MutableState<Int>) {
    val size = pages.value.size
    // An index outside the page list is ignored and the old selection stays; the log line is
    // written in either case.
    if (index in 0..<size) {
        selected.value = index
    }
    AppLogger.d("BottomDrawer") { "pages: $size, selected: ${selected.value}" }
}

fun tagOf(x: Any): Tag? = (x as? Tagged)?.tag

@Composable
fun ExportPreview(vModel: EditorViewModel, dataProvider: DataProvider) {
    val sourceBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val resultBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val exportCount = remember { mutableStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    // The selected node is read straight from the state's value with a cast, so a holder of
    // another type throws ClassCastException.
    val node = (vModel.selectedNode.value as expr.NodeHolder2?)?.node
    // Keyed on the node, so selecting another node cancels a render in progress and starts a new
    // one. With no node nothing is rendered, and the last bitmap stays.
    LaunchedEffect(node) {
        if (node != null) {
            try {
                sourceBitmap.value = dataProvider.render(node)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the effect ends when the key changes or the preview
                // leaves composition. Other failures only store their message.
                throw e
            } catch (e: Exception) {
                message.value = e.message
            }
        }
    }
    Column(Modifier.padding(16.dp)) {
        // Shows "null" when no node is selected.
        Text(node.toString(), fontSize = 8.sp)
        resultBitmap.value?.let {
            Image(it.asImageBitmap(), "export", Modifier.wrapContentSize())
        }
        sourceBitmap.value?.let {
            Image(it.asImageBitmap(), "export", Modifier.wrapContentSize())
        }
        // Export copies the reference to the source bitmap into resultBitmap, so the same Bitmap
        // then appears twice, the result first.
        Button(onClick = {
            resultBitmap.value = sourceBitmap.value
            exportCount.value = exportCount.value + 1
        }) {
            Text("Export")
        }
        message.value?.let { Text(it) }
    }
}

/** A preview of node: rendered in the environment of the editor's engine (its effects bound), this provider loading its media. */
suspend fun DataProvider.render(node: ExprNode): Bitmap? =
    renderBitmap(node, (context as MainActivity).engineModel.env, NoOpResultCache(), this)

/**
 * Evaluates node at about size pixels (512 x 512 unless given), as the pipeline does (evaluation type 1; type 3 gives
 * frames without pixels), and reads the image it gives into a Bitmap; null when it gives no image.
 */
suspend fun renderBitmap(node: ExprNode, env: Environment2, cache: ResultCache, dataProvider: DataProvider, size: Int = 512 * 512): Bitmap? {
    // With the default of 512 * 512, the chooser and the task are asked for 262,144 pixels, not
    // for a 512-pixel side.
    val context = EvalContext(cache, ResolutionChooser(size), EvalTask(node, size, 1), dataProvider, null, 1)
    // Any payload that is not an ImageValue, including a null payload, ends here with null.
    val image = ExprEvaluator.evaluate(node, env, context).payload as? ImageValue ?: return null
    // The image is materialised in RAM through the same cache, and a result that is not a
    // MediaBitmap also gives null.
    return (image.evaluate(RamModality.instance, cache) as? MediaBitmap)?.bitmap
}

/**
 * Renders the selected node in the activity's engine (its environment, cache and media) off the
 * main thread and hands the picture to onFrame there. Without an activity or a selection nothing runs.
 */
fun EditorViewModel.renderFrames(activity: MainActivity?, onFrame: (Bitmap) -> Unit) {
    val node = (selectedNode.value as expr.NodeHolder2?)?.node ?: return
    val engine = activity?.engineModel ?: return
    scopes.ViewModelScopes.get(this).launch(Dispatchers.Default) {
        // The engine's memoryMonitor serves as the result cache and its storage as the data
        // provider, whereas render uses a fresh NoOpResultCache.
        val frame = renderBitmap(node, engine.env, engine.memoryMonitor, engine.storage)
        // A null frame produces no callback at all, so the caller keeps its previous picture.
        if (frame != null) {
            withContext(Dispatchers.Main) { onFrame(frame) }
        }
    }
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun tryToAddRecreator(lifecycle: Lifecycle, registry: androidx.savedstate.SavedStateRegistry) {
    val currentState = lifecycle.currentState
    // The recreator is registered at once when the lifecycle is INITIALIZED or at least STARTED. Otherwise it is
    // deferred until the next ON_START.
    if (currentState != Lifecycle.State.INITIALIZED && !currentState.isAtLeast(Lifecycle.State.STARTED)) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // The observer is removed before registering, so it registers at most once even if
                    // the lifecycle later starts again.
                    lifecycle.removeObserver(this)
                    registry.runOnNextRecreation(androidx.lifecycle.LegacySavedStateHandleController.OnRecreation::class.java)
                }
            }
        })
    } else {
        registry.runOnNextRecreation(androidx.lifecycle.LegacySavedStateHandleController.OnRecreation::class.java)
    }
}

@Composable
fun RenderFramesButton(vModel: EditorViewModel, onFrame: (Bitmap) -> Unit) {
    // Any context that is not a MainActivity gives null, and renderFrames then returns without
    // rendering.
    val activity = LocalContext.current as? MainActivity
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    Button(onClick = { vModel.renderFrames(activity, onFrame) }, modifier = Modifier.padding(16.dp)) {
        Text("Render")
    }
}

/**
 * Erases a classifier to a class. A KClass is returned as is. For a type parameter, the first
 * upper bound whose classifier is a non-interface class is used, else the first bound, and that
 * bound's classifier is erased again recursively. Example: T with bounds Comparable<T> and Number
 * gives Number; U : T, where T : CharSequence, gives CharSequence. A type parameter with no bounds
 * gives Any, and any other classifier throws.
 */
fun jvmErasure(classifier: KClassifier): KClass<*> {
    if (classifier is KClass<*>) return classifier
    if (classifier !is KTypeParameter) {
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
    }
    val bounds = classifier.upperBounds
    // Prefer a bound that is a class other than an interface or an annotation.
    val representativeBound = bounds.firstOrNull {
        // An annotation class is an interface on the JVM, so one test rejects both.
        val classDescriptor = (it.classifier as? KClass<*>)?.java
        classDescriptor != null && !classDescriptor.isInterface
    } ?: bounds.firstOrNull()
    if (representativeBound == null) return Any::class
    return representativeBound.classifier?.let { jvmErasure(it) }
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $representativeBound")
}

// Converts the unsigned 64-bit value held in this Long to a Double.
fun Long.toUnitDouble(): Double = (this ushr 11).toDouble() * 2048 + (this and 2047)

@Composable
fun PickerPanel(vModel: EditorViewModel) {
    val scale = LocalInteractionSettings.current.rememberGlobalScaling(currentComposer as compose.runtime.internal.Composer)
    val firstLevelVisible = LocalInteractionSettings.current.levelVisibility.getShowAllParameters()
    val secondLevelVisible = LocalInteractionSettings.current.levelVisibility.getShowModifiers()
    // The interaction scaling multiplies the base height; e.g. a factor of 1.5 gives 96 dp.
    val barHeight = 64.dp * scale
    val expanded = remember { mutableStateOf(false) }
    val selectedValueJson = remember { mutableStateOf(false) }
    // Both flows are cast on read: the grouped pickers to a Map, and the default target to
    // ParamGroupOfEffect or null. Values of other types throw.
    val tree = vModel.currentPickersGroupedFlow.collectAsState().value as Map<*, *>
    val pickerTree = vModel.defaultPickerTarget.collectAsState().value as ParamGroupOfEffect?
    val emptyMap = Builtins.map
    // Whether the map holds "main" and "sources" sections is passed both to the key provider and
    // to the bar content.
    val hasMain = tree.containsKey("main")
    val hasSources = tree.containsKey("sources")
    // Keyed on tree, so the key list is recomputed only when the grouped pickers change: the first commit's section
    // keys (SourceListProvider), without "all" and the main group drawn before them, the source images last.
    val provider = remember(tree) { g5.g_2.P(app.expr.ui.SourceListProvider(tree, hasMain, hasSources)) }
    // The header row's size, packed as RowPositionedCallback stores it and PreviewBoxContent reads it: IntSize(0, 0).
    val box = remember { runtime.ComposeRuntime.mutableStateOf(0L) }
    // PreviewBoxContent receives barHeight.value twice, a plain number of dp rather than pixels.
    // It also receives the default picker target's effect, null when there is no target.
    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .height(barHeight)
    ) {
        // The bar's content, a BoxWithConstraints content: composed in the stand-in's layout scope, as the others are.
        PreviewBoxContent(
            vModel, box, hasMain, firstLevelVisible, tree, secondLevelVisible, barHeight.value, barHeight.value, pickerTree?.effect,
            provider
        ).B(app.compose.LayoutScope.INSTANCE, currentComposer, 0)
    }
}

var cachedImageVector: ImageVector? = null

/**
 * Built once and cached: a filled rectangle from (6, 19) to (18, 21), 12 units wide and 2 tall.
 */
fun getMinimizeIcon(): ImageVector {
    cachedImageVector?.let { return it }
    val builder = ImageVector.Builder("Filled.Minimize", 24.dp, 24.dp, 24f, 24f)
    val fill = SolidColor(Color.Black)
    val pathData = ArrayList<PathNode>()
    pathData.add(PathNode.MoveTo(6f, 19f))
    pathData.add(PathNode.RelativeHorizontalTo(12f))
    pathData.add(PathNode.RelativeVerticalTo(2f))
    pathData.add(PathNode.HorizontalTo(6f))
    pathData.add(PathNode.Close)
    builder.addPath(pathData, fill = fill)
    return builder.build().also { cachedImageVector = it }
}

// Java callers (its restart lambda ParamButtonComposable) name it without the suffix of its Dp parameters.
@JvmName("renderPickers")
@Composable
fun renderPickers(
    pickers: ItemBase,
    level: Int,
    group: String? = null,
    selected: NodeOperation?,
    touchClient: NamedEffect,
    dropdownSelection: NodeOperation?,
    clearMainPickerModel: () -> Unit,
    clearDropdownModel: () -> Unit,
    parameterBarAction: (String?, Boolean, ItemBase) -> Any?,
    isFullyExpanded: (ItemBase) -> Boolean,
    flag: Boolean = false,
    bringIntoViewRequester: BringIntoViewRequester,
    itemWidth: Dp,
    itemHeight: Dp,
    spacing: Dp = 16.dp,
    background: Color = LocalColorScheme.current.defaultColor,
) {
    // A leaf becomes one ParameterPicker, told whether its itemId matches the selection and
    // whether it matches the touch client. A click hands the parent's group id, the truncation
    // flag and the item to parameterBarAction.
    if (pickers is ParamItem) {
        val paramItem = pickers
        val onClick = { parameterBarAction(group, flag, pickers) }
        // Type 3 pickers are dropdowns and use the dropdown model and selection.
        ParameterPicker(
            itemWidth,
            itemHeight,
            paramItem,
            group,
            onClick,
            flag,
            paramItem.itemId == selected?.id,
            paramItem.itemId == touchClient.id,
            if (paramItem.type == 3) {
                { clearDropdownModel() }
            } else {
                { clearMainPickerModel() }
            },
            if (paramItem.type == 3) ComposableWrapper(dropdownSelection, 0) else ComposableWrapper(selected, 1)
        )
    } else if (pickers is ItemList) {
        // These four values split groups into three cases. At level 1 a group is never limited: it
        // shows all items if isFullyExpanded says so, and otherwise the truncated list. Deeper, a
        // group with no match is limited to its summary, while a matching group is tinted with the
        // accent colour and then expanded or truncated as at level 1.
        val filterMatched = matchesFilter(selected, touchClient, pickers)
        val expandedFilterMatched = level > 1 && filterMatched
        val isLimitedForFilter = level > 1 && !filterMatched
        val isExpanded = !isLimitedForFilter && isFullyExpanded(pickers)
        val canTruncate = !isLimitedForFilter && !isExpanded
        val groupTintColor = if (expandedFilterMatched) LocalColorScheme.current.accentColor else background
        val modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(spacing)).background(color = groupTintColor)
        Row(modifier = modifier) {
            // Nested groups without a match show their summary items, or all items if there are none;
            // collapsed groups show only the items above level 5.
            val itemPickers = if (isLimitedForFilter) {
                // An empty summary falls back to all items.
                val matchingItems = pickers.summary.takeIf { it.isNotEmpty() } ?: pickers.items
                matchingItems
            } else if (!isExpanded) {
                // Truncation keeps only children whose own level field exceeds 5; this field is
                // unrelated to the recursion depth passed as level. Example: children with levels
                // 3, 6 and 9 leave 6 and 9.
                val limitedLevels = mutableListOf<ItemBase>()
                for (child in pickers.items) {
                    if (child.level > 5) {
                        limitedLevels.add(child)
                    }
                }
                limitedLevels
            } else {
                pickers.items
            }
            // True only when truncation actually removed a child. Each child receives it as its
            // flag, so its picker and bar action know the group is cut short.
            val filteredList = canTruncate && (itemPickers.size != pickers.items.size)
            for (child in itemPickers) {
                // Each child is one level deeper and carries this list's id as its group. It draws
                // with half the corner radius (16, then 8, then 4 dp) and with the default
                // background rather than the parent's tint.
                renderPickers(
                    pickers = child,
                    level = level + 1,
                    group = pickers.id,
                    selected = selected,
                    touchClient = touchClient,
                    dropdownSelection = dropdownSelection,
                    clearMainPickerModel = clearMainPickerModel,
                    clearDropdownModel = clearDropdownModel,
                    parameterBarAction = parameterBarAction,
                    isFullyExpanded = isFullyExpanded,
                    flag = filteredList,
                    bringIntoViewRequester = bringIntoViewRequester,
                    itemWidth = itemWidth,
                    itemHeight = itemHeight,
                    spacing = spacing / 2,
                    background = LocalColorScheme.current.defaultColor
                )
            }
        }
    }
}

@Throws(IOException::class)
fun writeTextFile(file: File, text: String) {
    // String.toByteArray defaults to UTF-8. The file is created, or overwritten from the start.
    // use closes the stream even when the write throws, and the error then propagates as the
    // declared IOException.
    file.outputStream().use { it.write(text.toByteArray()) }
}
