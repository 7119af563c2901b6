/*
 * Collects standalone helpers that share little state: binary searches and range checks on arrays,
 * reflection and Kotlin-descriptor queries over package fragments and function types, saved-state
 * controller setup for view models, a single-thread executor with a shutdown hook, and Compose
 * pieces for licence badges, sliders, colour swatches, export panels and view-model readouts. Most
 * of the top-level variables are plain mutable fields; arrowBackIcon fills arrowBackCache on its
 * first read and returns it afterwards. Several helpers chain: isPackageEmpty falls back on
 * listByFqName, which fills a fresh list through collectPackageClasses; leadingArgumentTypes takes
 * its count from readIntAnnotation; and showExportPanel spaces its sections with showSpinner.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.e3_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle as p_2
import androidx.lifecycle.ViewModel as s0_2
import actions.ActionWrapper
import billing.Availability
import app.colorpicker.ChartUtils
import collectionutil.ArrayStringsKt
import collectionutil.ListPicker
import collectionutil.MapLookup
import com.bravotec.cymevia.R
import concurrency.ThreadFactoryImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue as IntConstant
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as DescriptorHolder
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized as EmptyAwareDescriptor
import app.preferences2.SettingsLicenseState as AccessChecker
import expr.ExprNode as CacheKey
import expr.CachedNode
import expr.ChildObserver
import expr.ConstantExpr
import expr.FunCall
import expr.LambdaExpr
import gestures.TapModifiers
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import locals.AppLocals
import mathutil.LogConstants
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import androidx.navigation.NavController as Navigator
import androidx.compose.runtime.collectAsState
import app.render.CompositeComparator
import reflectutil.ParameterTypeMapper
import androidx.savedstate.SavedStateRegistry as StateRegistry
import shutdown.ShutdownTask
import signatures.ClassDescriptors
import androidx.lifecycle.SavedStateHandle as HandleFactory
import app.ui2.AbstractLogMessage
import bus.ErrorEvent
import text.TextSplitter
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ResolvedType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import vector.VectorIcon
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import app.version.LibraryVersion
import com.google.firebase.components.Component
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.effects2.EditorViewModel
import app.effects2.SmallIconButton
import app.actions.AppScreensKt.configurationLocal
import app.actions.AppScreensKt.uiSettingsLocal
import e0.current
import expr.ExprNode
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import app.effects2.Effect
import app.effects2.EffectModel
import app.media.ModelContext
import app.changelog.QuestionAnswer
import app.script.Expression
import app.script.ParameterDef
import expr.Color2 as RgbaColor
import com.bravotec.cymevia.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.math.round

var vectorCache: VectorIcon? = null

var vectorCacheSecondary: VectorIcon? = null

var vectorCacheTertiary: VectorIcon? = null

val defaultWidgetEntry = e3_2(null, null, null)

/** Builds the JVM-style signature of [method]: its name, parameter descriptors and return type descriptor. */
fun methodSignature(method: Method): kotlin.String {
    val name = method.name
    // ParameterTypeMapper.INSTANCE turns each parameter class into text, and the pieces are joined
    // between "(" and ")". The return type's descriptor is then appended with no separator, so a
    // method with no parameters yields its name, "()" and the return descriptor.
    val parameters = ArrayStringsKt.joinClassNames(method.parameterTypes, "(", ")", ParameterTypeMapper.INSTANCE)
    return name + parameters + ClassDescriptors.descriptorOf(method.returnType)
}

fun isPackageEmpty(anchor: DescriptorHolder, fqName: QualifiedName): kotlin.Boolean {
    // A provider that can answer emptiness itself is asked directly. Any other provider has its
    // fragments gathered into a fresh list by listByFqName, and that list is tested, so the
    // fallback always collects every fragment.
    return if (anchor is EmptyAwareDescriptor) anchor.isEmpty(fqName) else listByFqName(anchor, fqName).isEmpty()
}

fun newObjectArray(capacity: kotlin.Int): Array<kotlin.Any?> {
    // A negative capacity throws IllegalArgumentException. Zero gives an empty array, and every
    // slot of a larger array starts null.
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls<kotlin.Any?>(capacity)
}

/**
 * Attaches the [SavedStateHandleController] stored in [owner]'s tags, if there is one and it is not attached yet.
 */
// The controller is the lifecycle library's own (internal) class, so these helpers reach it past
// its visibility, as the library's code that they repeat does.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun attachSavedStateController(owner: s0_2, registry: StateRegistry, lifecycle: p_2) {
    // The lifecycle library stores the controller on the view model under this key. When the tag
    // is missing, the cast yields null and nothing happens.
    val tag: kotlin.Any? = owner.getCloseable<AutoCloseable>("androidx.lifecycle.savedstate.vm.tag")
    val controller = tag as androidx.lifecycle.SavedStateHandleController?
    if (controller != null && !controller.isAttached) {
        controller.attachToLifecycle(registry, lifecycle)
        tryToAddRecreator(lifecycle, registry)
    }
}

/** Returns the index of [value] in the first [size] items of [arr], or the inverted insertion point when absent. */
fun binarySearchInt(size: kotlin.Int, value: kotlin.Int, arr: IntArray): kotlin.Int {
    // Searches the prefix 0 until size, which must be sorted ascending. A size of 0 skips the loop
    // and returns -1. When several items are equal, the function returns whichever one the halving
    // reaches first.
    var h = size - 1
    var l = 0
    while (l <= h) {
        // The unsigned shift halves the sum as an unsigned value, so the midpoint stays correct
        // even if l + h overflows Int.
        val m = (l + h) ushr 1
        val midValue = arr[m]
        if (midValue < value) l = m + 1
        else if (midValue <= value) return m
        else h = m - 1
    }
    // When the value is not found, l is where it would go, and inv() gives -(l + 1), which is
    // always negative. For [1, 3, 5] and value 4, comparing 3 moves l to 2, then comparing 5 drops
    // h to 1, so the result is -3. Applying inv() again recovers insertion index 2.
    return l.inv()
}

/** Returns the index of [value] in the first [size] items of [arr], or the inverted insertion point when absent. */
fun binarySearchLong(arr: LongArray, size: kotlin.Int, value: kotlin.Long): kotlin.Int {
    // Works like binarySearchInt over a LongArray. The first size items must be ascending; a match
    // returns its index and a miss returns the inverted insertion point, e.g. -1 for an empty
    // prefix.
    var h = size - 1
    var l = 0
    while (l <= h) {
        val m = (l + h) ushr 1
        val midValue = arr[m]
        if (midValue < value) l = m + 1
        else if (midValue <= value) return m
        else h = m - 1
    }
    return l.inv()
}

/**
 * Creates a single-thread executor that discards rejected tasks and registers a JVM shutdown hook
 * that shuts it down on exit.
 */
fun createShutdownExecutor(name: kotlin.String): ExecutorService {
    val threadFactory = ThreadFactoryImpl(name, AtomicLong(1L))
    // DiscardPolicy silently drops tasks the pool rejects, such as those submitted after shutdown,
    // instead of throwing RejectedExecutionException.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    // One core thread, one maximum thread and an unbounded queue make tasks run one at a time in
    // submission order. The unconfigurable wrapper hides the ThreadPoolExecutor, so callers cannot
    // cast it back and change its size or policy.
    val executor = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy))
    val unit = TimeUnit.SECONDS
    // The hook thread runs ShutdownTask with the name, the executor and TimeUnit.SECONDS. A new
    // hook is registered on every call, so each executor made here gets its own.
    Runtime.getRuntime()
            .addShutdownHook(Thread(ShutdownTask(name, executor, unit), "Crashlytics Shutdown Hook for " + name))
    return executor
}

fun isSuspendFunctionType(type: ResolvedType): kotlin.Boolean {
    // A type with no declaration descriptor skips the lookup and compares null, which gives false.
    // Otherwise, findBuiltInClass must report the suspend function kind.
    val classifier = type.constructor.declarationDescriptor
    return (if (classifier != null) findBuiltInClass(classifier) else null) == FunctionTypeKind.SuspendFunction.INSTANCE
}

fun collectPackageClasses(anchor: DescriptorHolder, fqName: QualifiedName, list: ArrayList<kotlin.Any?>) {
    if (anchor is EmptyAwareDescriptor) {
        // The optimized provider appends its fragments straight into list. The cast only changes
        // the static element type, which erasure leaves unchecked at runtime. Neither branch
        // clears list, so earlier contents are kept.
        anchor.collectPackageFragments(fqName, list as MutableCollection<kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor>)
    } else {
        list.addAll(anchor.getPackageFragments(fqName))
    }
}

fun requireAll(vararg kinds: (kotlin.Any?) -> Comparable<*>?): CompositeComparator {
    // An empty set of key selectors throws IllegalArgumentException.
    require(kinds.size > 0)
    return CompositeComparator(4, kinds)
}

fun readIntAnnotation(annotated: ResolvedType): kotlin.Int {
    // A type without the context-function-type-parameters annotation reports 0.
    val annotation = annotated.annotations.findAnnotation(StandardNames.FqNames.contextFunctionTypeParams) ?: return 0
    val arguments = annotation.allValueArguments
    // The count argument is looked up by its standard name and must be an integer constant. Its
    // boxed value goes through Number to become an Int.
    val value = MapLookup.getValue(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME, arguments) as IntConstant
    return (value.value as Number).toInt()
}


/**
 * Shows [content]; when the user lacks [required] access, a badge icon is drawn over it and taps
 * are routed to the navigator.
 */
@Composable
fun RequiredSection(required: Availability, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val access: AccessChecker = AppLocals.accessLocal.current
    val navigator: Navigator = AppLocals.navigatorLocal.current
    // The licence as it changes, so that a purchase lifts the badge.
    val license = access.licenseFlow.collectAsState().value
    // Recomputed only when the licence or the requirement changes. For an unmet requirement, the
    // Availability constant with ordinal 2 gets ic_plus2 and every other constant gets ic_pro2. A
    // met requirement gives null, so no badge is shown.
    val iconRes: Int? = remember(license, required) {
        if (!access.meetsRequirement(required)) {
            if (required.ordinal != 2) R.drawable.ic_pro2 else R.drawable.ic_plus2
        } else {
            null
        }
    }
    // Keyed on the licence alone. While a badge is shown, a tap anywhere on the section navigates
    // to the "purchase" route; with no badge, the caller's modifier is used unchanged.
    val sectionModifier = remember(license) {
        if (iconRes == null) {
            modifier
        } else {
            TapModifiers.onTap(modifier) { navigator.navigate("purchase") }
        }
    }
    // The badge is emitted after content, so it is drawn above it in the top-end corner. Its
    // description uses the requirement's toString.
    Box(sectionModifier) {
        content()
        if (iconRes != null) {
            Image(painterResource(iconRes), "$required required", Modifier.align(Alignment.TopEnd))
        }
    }
}

fun checkToIndex(toIndex: kotlin.Int, size: kotlin.Int) {
    // toIndex is an exclusive end, so toIndex equal to size passes; only a larger value throws.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
    }
}

fun log10(x: kotlin.Double): kotlin.Double {
    // Math.log returns -Infinity for 0 and NaN for negative or NaN input, and the division carries
    // these through to an infinite or NaN result.
    return Math.log(x) / LogConstants.divisor
}

/**
 * Row with [actionText] and two actions.
 *
 * @param actionText      The text shown in the row.
 * @param primaryAction   Callback for the primary action.
 * @param secondaryAction Callback for the secondary action.
 */
@Composable
fun ActionBanner(
    actionText: kotlin.String,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
    showPrimary: kotlin.Boolean = true,
    showSecondary: kotlin.Boolean = true
) {
    // Each wrapper is remembered against its callback, so a new ActionWrapper is built only when
    // the caller passes a different lambda instance, not on every recomposition.
    val primary: () -> Unit = remember(primaryAction) { ActionWrapper(primaryAction, 8) }
    val secondary: () -> Unit = remember(secondaryAction) { ActionWrapper(secondaryAction, 9) }
    ChartUtils.drawOkCancelDialog(
        actionText,
        primary,
        secondary,
        null,
        0f,
        showPrimary,
        showSecondary,
        currentComposer as e0.i_2,
        0,
        24
    )
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
fun createSavedStateController(owner: StateRegistry, lifecycle: p_2, key: kotlin.String, defaultArgs: Bundle?): androidx.lifecycle.SavedStateHandleController {
    // SavedStateRegistry hands out restored state for a key only once, and later calls for the
    // same key return null, so this must run once per key per restore.
    val restoredState = owner.consumeRestoredStateForKey(key)
    // The handle is built from the restored bundle together with the default arguments.
    val handle = HandleFactory.createHandle(restoredState, defaultArgs)
    val controller = androidx.lifecycle.SavedStateHandleController(key, handle)
    // The controller is attached before tryToAddRecreator runs, in the same order
    // attachSavedStateController uses.
    controller.attachToLifecycle(owner, lifecycle)
    tryToAddRecreator(lifecycle, owner)
    return controller
}


var cachedIcon1: y0.e_2? = null

var compatWidget: androidx.appcompat.widget.e3_2? = null




var cachedIcon5: y0.e_2? = null

var cachedIcon6: y0.e_2? = null

val internalPropertyNames = arrayOf(
    "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
    "_sno", "_sid", "_lgclid", "_sno", "_sid",
)

/**
 * Maps each declared type parameter of [from] to the default type of the matching
 * type parameter of [to].
 */
fun createSubstitutor(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    val fromConstructors = from.declaredTypeParameters.map { it.typeConstructor }
    val toProjections = to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) }
    // zip pairs type parameters by position and stops at the shorter list. For a class with
    // parameters A and B and a target with X alone, only A is mapped, to X's default type, and B
    // is left unsubstituted.
    return TypeConstructorSubstitution.createByConstructorsMap(fromConstructors.zip(toProjections).toMap())
}

fun listByFqName(provider: DescriptorHolder, fqName: QualifiedName): ArrayList<Any?> {
    // Starts with a fresh list, because collectPackageClasses appends rather than replaces.
    val list = ArrayList<Any?>()
    collectPackageClasses(provider, fqName, list)
    return list
}

@Composable
fun switchRow(color: Int, selected: Boolean, onChange: (Int) -> Unit) {
    // pointerInput is keyed on Unit and never restarts its block. rememberUpdatedState lets that
    // tap handler still call the latest onChange with the latest color.
    val onSelect = rememberUpdatedState { onChange(color) }
    // Draws a 24 dp black square. When selected, 4 dp of padding comes before the colour fill,
    // leaving a 16 dp swatch inside a black ring; otherwise, the colour covers the whole square.
    val swatch = Modifier.height(24.dp).size(24.dp).background(Color.Black).padding(if (selected) 4.dp else 0.dp)
        .background(Color(color))
    Box(swatch.pointerInput(Unit) { detectTapGestures(onTap = { onSelect.value() }) })
}

/**
 * Reads the argument values of the parameterName annotation and passes them through da.t_2::c2.
 * The result is kept only if it is a string constant holding a valid identifier; a missing step at
 * any point yields null.
 */
fun secondOfNestedPair(type: ResolvedType): Name? =
    type.annotations
        .findAnnotation(StandardNames.FqNames.parameterName)
        ?.allValueArguments
        ?.values
        ?.let(da.t_2::c2)
        ?.let { it as? StringValue }
        ?.value
        ?.takeIf(Name::isValidIdentifier)
        ?.let(Name::identifier)

@Composable
fun RowScope.pressButtons(onClickDown: () -> Unit, onClickUp: () -> Unit) {
    // The colour depends on the boolean configuration local, and the same colour fills both
    // buttons and the centre track.
    val buttonColor = if (configurationLocal.current) {
        Color(red = 0, green = 8, blue = 4)
    } else {
        Color(u0.r_2.d.toULong())
    }
    // Side weights of 0.15 and a middle weight of 0.7 add up to 1, splitting the row's width
    // between the down button, the track and the up button.
    val startWeight = Modifier.weight(0.15f)
    Box(startWeight.alignByBaseline(), Alignment.TopStart) {
        val startPadded = Modifier.padding(start = 24.dp)
        val downBackground = startPadded.clip(RoundedCornerShape(8.dp)).background(buttonColor).size(16.dp)
        SmallIconButton(onClickDown, downBackground.height(26.dp)) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
    Box(Modifier.weight(0.7f).fillMaxHeight(), Alignment.TopStart) {
        // A fixed 90 by 8 dp pill is centred in the middle cell and drawn as a plain bar.
        val track = Modifier.size(90.dp, 8.dp).clip(CircleShape)
        Box(track.align(Alignment.Center).background(buttonColor))
    }
    Box(Modifier.weight(0.15f).alignByBaseline(), Alignment.TopStart) {
        SmallIconButton(onClickUp, Modifier.align(Alignment.BottomCenter).padding(end = 24.dp).clip(RoundedCornerShape(8.dp)).background(buttonColor).size(15.dp).height(26.dp)) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}


@Composable
fun durationSlider(duration: Float, durationRange: ClosedFloatingPointRange<Float>, onDurationChange: (Float) -> Unit) {
    Column {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text("duration", Modifier.weight(0.35f), MaterialTheme.colors.onPrimary)
            // Shows one decimal in the default locale, e.g. 2.04 becomes "2.0s"; some locales
            // print a comma instead of a point.
            Text("%.1f".format(duration) + "s", color = MaterialTheme.colors.onPrimary)
        }
        // The slider keeps values inside durationRange and forwards each change. The label updates
        // only when the caller passes the new value back in.
        Slider(
            value = duration,
            onValueChange = { onDurationChange(it) },
            valueRange = durationRange,
        )
    }
}

@Composable
fun rememberDensityScroll(): FlingBehavior {
    // The library's own fling: a spline-based decay for the current density, remembered until the
    // density changes (its DefaultFlingBehavior and spline decay can't be named outside it).
    return ScrollableDefaults.flingBehavior()
}

fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    // fromIndex is inclusive and toIndex is exclusive. An empty or reversed range clears nothing,
    // and indexes past the array throw ArrayIndexOutOfBoundsException.
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

@Composable
fun ModelToolbar(vModel: EditorViewModel) {
    // The icon size follows the global UI scaling, e.g. a factor of 1.5 gives 36 dp.
    val iconSize = 24.dp * uiSettingsLocal.current.rememberGlobalScaling(currentComposer as compose.runtime.internal.Composer)
    // The icon is passed as a composable lambda, so ModelToolbarContent decides where it is
    // placed.
    val toolIcon: @Composable () -> Unit = { ToolbarIcon(iconSize) }
    Surface(color = MaterialTheme.colors.surface, elevation = 2.dp) {
        ModelToolbarContent(vModel, toolIcon)
    }
}

/** The model toolbar's row: the tool icon. */
@Composable
fun ModelToolbarContent(vModel: EditorViewModel, toolIcon: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        toolIcon()
    }
}

/** The library's version as a set member, read from the app's Context by provider when asked. */
fun createComponent(name: String, provider: (Context) -> String): Component<LibraryVersion> =
    Component.intoSetFromContext(LibraryVersion::class.java) { LibraryVersion(name, provider(it)) }

// Icon vectors, built on first use.
var arrowBackCache: y0.e_2? = null
var secondaryIconCache: y0.e_2? = null
var tertiaryIconCache: y0.e_2? = null


fun toArgbColor(color: RgbaColor): Int {
    // Each channel is scaled from 0..1 to 0..255 and rounded to the nearest integer, with ties
    // going to the even one. For example, 0.5 gives 127.5 and thus 128, and 1.0 gives 255.
    val alpha = round(color.alpha * 255f).toInt()
    val red = round(color.red * 255f).toInt()
    val green = round(color.green * 255f).toInt()
    val blue = round(255f * color.blue).toInt()
    return android.graphics.Color.argb(alpha, red, green, blue)
}

@Composable
fun showFilePath(directory: File, fileName: String, onChange: ((String) -> Unit)? = null) {
    // The directory path is shown above the file name, and onChange goes only to showFileName.
    showCanonicalPath(directory)
    showFileName(fileName, onChange)
}

@Composable
fun showCanonicalPath(directory: File) {
    // canonicalPath resolves the path on disk and can throw IOException. Any exception shows "Path
    // error" instead of failing the composition.
    val path = try {
        directory.canonicalPath
    } catch (e: Exception) {
        "Path error"
    }
    Text(text = path, color = MaterialTheme.colors.onPrimary)
}

/**
 * Follows the same rule as CoroutineContext.Element.get: the element is returned only when its own
 * key equals the requested key, otherwise null.
 */
fun elementIfKeyMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element


val arrowBackIcon: y0.e_2
    get() {
        // Once the vector is built, it is returned from here, so every later read shares one
        // object. The first read builds it below and stores it in arrowBackCache.
        val cached = arrowBackCache
        if (cached != null) {
            return cached
        }
        val builder = y0.d_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f)
        val fill = u0.h0_2(u0.r_2.b)
        val path = e0.j1_2()
        path.i(20.0f, 11.0f)
        path.e(7.83f)
        path.h(5.59f, -5.59f)
        path.g(12.0f, 4.0f)
        path.h(-8.0f, 8.0f)
        path.h(8.0f, 8.0f)
        path.h(1.41f, -1.41f)
        path.g(7.83f, 13.0f)
        path.e(20.0f)
        path.n(-2.0f)
        path.b()
        y0.d_2.c(builder, path.a, fill)
        return builder.d().also { arrowBackCache = it }
    }


@Composable
fun showSpinner() {
    // Only a 16 dp empty square; showExportPanel uses it as the vertical gap between its sections.
    Spacer(Modifier.size(16.dp))
}

/**
 * The names follow Google Play Billing's response codes. An unlisted code such as 12 yields
 * "Unknown error code: 12".
 */
fun billingResponseCodeName(code: Int): String = when (code) {
    -3 -> "SERVICE_TIMEOUT"
    -2 -> "FEATURE_NOT_SUPPORTED"
    -1 -> "SERVICE_DISCONNECTED"
    0 -> "OK"
    1 -> "USER_CANCELED"
    2 -> "SERVICE_UNAVAILABLE"
    3 -> "BILLING_UNAVAILABLE"
    4 -> "ITEM_UNAVAILABLE"
    5 -> "DEVELOPER_ERROR"
    6 -> "ERROR (sic)"
    7 -> "ITEM_ALREADY_OWNED"
    8 -> "ITEM_NOT_OWNED"
    else -> "Unknown error code: $code"
}

fun roundDoubleToLong(value: Double): Long {
    // NaN throws here instead of rounding to 0 as Math.round would.
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
    // Infinities clamp to Long.MAX_VALUE or Long.MIN_VALUE.
    return Math.round(value)
}

@Composable
fun showExportPanel(
    title: String? = null,
    exportLabel: String = "Export",
    firstSection: @Composable ColumnScope.() -> Unit = {},
    thirdSection: @Composable ColumnScope.() -> Unit = {},
    secondSection: @Composable ColumnScope.() -> Unit = {},
    fourthSection: @Composable ColumnScope.() -> Unit = {},
    onExport: () -> Unit = {},
    enabled: Boolean = true,
    onCancel: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The title row appears only when a title is given.
        if (title != null) {
            Text(title, style = MaterialTheme.typography.h6)
        }
        Column(modifier = Modifier.background(MaterialTheme.colors.background, UiShapes.background)) {
            showSpinner()
            // Sections are drawn in the order first, second, separator, third, fourth, which
            // differs from the parameter order. Each has a 16 dp gap before and after it, and the
            // button row closes the panel.
            firstSection()
            showSpinner()
            secondSection()
            showSpinner()
            showSeparator()
            showSpinner()
            thirdSection()
            showSpinner()
            fourthSection()
            showSpinner()
            showButtonRow(exportLabel, onExport, onCancel, enabled, true)
        }
    }
}

// Types of the leading type arguments of a function type.
fun ResolvedType.leadingArgumentTypes(): List<ResolvedType> {
    isFunctionType(this)
    // The annotation's count says how many leading arguments to take. subList(0, count) throws
    // IndexOutOfBoundsException if count exceeds the number of arguments. With count 2, the first
    // two argument types are returned.
    val count = readIntAnnotation(this)
    return if (count == 0) {
        emptyList()
    } else {
        arguments.subList(0, count).map { it.type }
    }
}

@Composable
fun showQaBar(qa: QuestionAnswer) {
    androidx.compose.material.Card(Modifier) {
        GdlCommandBuilder(qa)()
    }
}


fun MainActivity.openWithViewer(uri: Uri, mimeType: String?) {
    // setDataAndType sets both fields together, because calling setData and setType separately
    // would each clear the other.
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        setDataAndType(uri, mimeType)
    }
    // If no app can view this data and type, startActivity throws ActivityNotFoundException.
    startActivity(intent)
}

@Composable
fun showViewModelPanel(vModel: EditorViewModel) {
    val context = LocalContext.current
    val modelContext = ModelContext( context )
    LazyColumn(Modifier.background(MaterialTheme.colors.surface, UiShapes.background)) {
        viewModelItems(vModel, modelContext)
    }
}

/** One line for each of the view model's main states: menu mode, effect list, parameter group, editing target. */
fun LazyListScope.viewModelItems(vModel: EditorViewModel, modelContext: ModelContext) {
    // Holds four name and flow pairs, each shown as one lazy item.
    val states = listOf(
        "menu" to vModel.menuMode, "effects" to vModel.layoutMode,
        "parameters" to vModel.defaultPickerTarget, "target" to vModel.editingTarget,
    )
    items(states.size) { index ->
        val (name, state) = states[index]
        // Each item collects its own flow, so a change recomposes only that row.
        Text("$name: ${state.collectAsState().value}", Modifier.padding(8.dp))
    }
}

// Splits the text after each '}' that closes a top-level block; any trailing rest is the last piece.
fun splitTopLevelBlocks(text: String): ArrayList<String> {
    val list = ArrayList<String>()
    // lastEnd marks the last character already emitted. It starts at -1 so that the first piece
    // begins at index 0.
    var lastEnd = -1
    var depth = 0
    // depth counts open braces, and a piece ends only when a '}' brings depth back to zero, so
    // nested blocks stay whole. For "x{y}z{w}" the pieces are "x{y}" and "z{w}"; for "a{b}c" they
    // are "a{b}" and "c".
    text.forEachIndexed { index, c ->
        if (c == '{') {
            depth++
        } else if (c == '}' && --depth == 0) {
            list.add(text.substring(lastEnd + 1, index + 1))
            lastEnd = index
        }
    }
    // Text after the last top-level block becomes a final piece. Empty text gives an empty list.
    if (lastEnd < text.length - 1) {
        list.add(text.substring(lastEnd + 1, text.length))
    }
    return list
}

/**
 * An entry that shows [title] and, clicked, opens screen [route] through ScreenNavigator, popping back to the
 * [popUpTo] route first when one is given (the main menu's entries: label, route, parent); on the stand-in runtime,
 * as app.selector.ScreenContent and MainMenuContent call it.
 */
fun ScreenNavigationEffect(vModel: EditorViewModel, navController: Navigator, title: String, route: String,
                           popUpTo: String?, composer: e0.i_2, changed: Int, defaults: Int) {
    // When bit 16 of defaults is set, popUpTo is ignored and null is passed to the task instead.
    val open = app.lazy.TaskLambda(vModel, navController, route, if ((defaults and 16) != 0) null else popUpTo, 16)
    // Emits a column whose clickable modifier runs the open task and whose single leaf shows
    // title.
    layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null),
        ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "clickable", open),
        { c: Any?, _: Any? -> layout.LayoutPolicies.leaf(c as e0.i_2, null, title) })
}
