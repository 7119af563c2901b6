package app.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.d_2
import androidx.appcompat.widget.e3_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.n0_2
import androidx.lifecycle.p_2
import androidx.lifecycle.s0_2
import actions.ActionWrapper
import billing.Availability
import builtins.AnnotationNames
import builtins.ArgumentNames
import app.colorpicker.ChartUtils
import collectionutil.ArrayStringsKt
import collectionutil.ListPicker
import collectionutil.MapLookup
import com.bravotec.cymevia.R
import concurrency.ThreadFactoryImpl
import constants.IntConstant
import descriptors.DescriptorHolder
import descriptors.EmptyAwareDescriptor
import entitlements.AccessChecker
import expr.AbstractStandardVersion
import expr.CacheKey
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
import kinds.FunctionFlavor
import locals.AppLocals
import mathutil.LogConstants
import names.QualifiedName
import navigation.Navigator
import navigation.UpgradeNavigation
import app.render.CompositeComparator
import reflectutil.ParameterTypeMapper
import registry.StateRegistry
import shutdown.ShutdownTask
import signatures.ClassDescriptors
import state.HandleFactory
import app.ui2.AbstractLogMessage
import support.ErrorEvent
import text.TextSplitter
import types.ResolvedType
import vector.VectorIcon

@JvmField
var vectorCache: VectorIcon? = null

@JvmField
var vectorCacheSecondary: VectorIcon? = null

@JvmField
var vectorCacheTertiary: VectorIcon? = null

@JvmField
val defaultWidgetEntry = e3_2(null, null, null)

/** Builds the JVM-style signature of [method]: its name, parameter descriptors and return type descriptor. */
fun methodSignature(method: Method): kotlin.String {
    val name = method.name
    val parameters = ArrayStringsKt.joinClassNames(method.parameterTypes, "(", ")", ParameterTypeMapper.INSTANCE)
    return name + parameters + ClassDescriptors.descriptorOf(method.returnType)
}

fun isPackageEmpty(anchor: DescriptorHolder, fqName: QualifiedName): kotlin.Boolean {
    // The other path collects every match just to test for emptiness.
    return if (anchor is EmptyAwareDescriptor) anchor.isEmpty(fqName) else collectByFqName(anchor, fqName).isEmpty()
}

fun newObjectArray(capacity: kotlin.Int): Array<kotlin.Any?> {
    // A capacity of zero is allowed and gives an empty array.
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls<kotlin.Any?>(capacity)
}

/** True when [child] is a call whose function is a node named [parentName]. */
fun hasParentNamed(child: CacheKey?, parentName: kotlin.String?): kotlin.Boolean {
    val call = child as? FunCall
    val node = call?.function as? CachedNode
    // With a null parentName, a child that is not a call on a CachedNode also yields true, because
    // null == null.
    return node?.name == parentName
}

/**
 * Attaches the [SavedStateHandleController] stored in [owner]'s tags, if there is one and it is not attached yet.
 */
fun attachSavedStateController(owner: s0_2, registry: StateRegistry, lifecycle: p_2) {
    val tags = owner.a
    val tag: kotlin.Any? = if (tags == null) {
        null
    } else {
        // The tag map is read under its own lock.
        synchronized(tags) {
            owner.a.get("androidx.lifecycle.savedstate.vm.tag")
        }
    }
    // A missing tag gives null. A tag of any other type throws ClassCastException.
    val controller = tag as SavedStateHandleController?
    if (controller != null && !controller.z) {
        controller.a(lifecycle, registry)
        tryAddRecreator(lifecycle, registry)
    }
}

fun isProcedural(node: CacheKey): kotlin.Boolean {
    val argument = (node as? FunCall)?.namedArgument("procedural")
    val constant = argument as? ConstantExpr
    // Only a constant argument equal to true counts. A missing or computed argument gives false.
    return if (constant != null) constant.value == true else false
}

/** Returns the index of [value] in the first [size] items of [arr], or the inverted insertion point when absent. */
fun binarySearchInt(size: kotlin.Int, value: kotlin.Int, arr: IntArray): kotlin.Int {
    // Only the first size items are searched, and they must be sorted ascending or the result is
    // meaningless.
    var h = size - 1
    var l = 0
    while (l <= h) {
        // Unsigned shift keeps the midpoint correct even when l + h overflows Int, since both
        // bounds are never negative.
        val m = (l + h) ushr 1
        val midValue = arr[m]
        // Once midValue is not below value, "<=" means equal. With duplicates, any matching index
        // may be returned.
        if (midValue < value) l = m + 1
        else if (midValue <= value) return m
        else h = m - 1
    }
    // The result is -(insertion point) - 1. With arr = [1, 3, 5], size 3 and value 4, l ends at 2
    // and the result is -3. With size 0 it is -1, so a negative result always means absent.
    return l.inv()
}

fun isDescendant(parent: CacheKey, child: CacheKey): kotlin.Boolean {
    val found = CachedFlag()
    renderNodeTo(parent, ChildObserver(child, found, 0))
    return found.value
}

/** Returns the index of [value] in the first [size] items of [arr], or the inverted insertion point when absent. */
fun binarySearchLong(arr: LongArray, size: kotlin.Int, value: kotlin.Long): kotlin.Int {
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

fun isReachable(anchor: CacheKey, target: CacheKey): kotlin.Boolean {
    val found = CachedFlag()
    renderNodeTo(anchor, ShildObserverFactory.unused ?: ChildObserver(target, found, 1))
    return found.value
}

/**
 * Creates a single-thread executor that discards rejected tasks and registers a JVM shutdown hook
 * that shuts it down on exit.
 */
fun createShutdownExecutor(name: kotlin.String): ExecutorService {
    val threadFactory = ThreadFactoryImpl(name, AtomicLong(1L))
    // The queue is unbounded, so tasks are rejected only after shutdown, and then they are dropped
    // silently.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    // One thread with zero keep-alive. The wrapper stops callers from casting back and resizing
    // the pool.
    val executor = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy))
    val unit = TimeUnit.SECONDS
    Runtime.getRuntime()
            .addShutdownHook(Thread(ShutdownTask(name, executor, unit), "Crashlytics Shutdown Hook for " + name))
    return executor
}

fun isSuspendFunctionType(type: ResolvedType): kotlin.Boolean {
    val classifier = type.typeConstructor().declaration()
    return (if (classifier != null) findBuiltInClass(classifier) else null) == FunctionFlavor.SuspendFunction
}

fun collectPackageClasses(anchor: DescriptorHolder, fqName: QualifiedName, list: ArrayList<kotlin.Any?>) {
    if (anchor is EmptyAwareDescriptor) {
        anchor.collect(fqName, list)
    } else {
        list.addAll(anchor.collectFor(fqName))
    }
}

fun newDefaultInstance(`class`: ArrayList<kotlin.Any?>, mapper: FunCall): LambdaExpr {
    return LambdaExpr(`class`, mapper, AbstractStandardVersion.ImageType, null, Availability.Any)
}

fun requireAll(vararg kinds: (kotlin.Any?) -> Comparable<*>?): CompositeComparator {
    // At least one selector is required, or IllegalArgumentException is thrown.
    require(kinds.size > 0)
    return CompositeComparator(4, kinds)
}

fun stripChars(s: kotlin.String, vararg chars: kotlin.Char): kotlin.String {
    return ListPicker.pick(TextSplitter.split(s, *chars)) as kotlin.String
}

/**
 * Compare two [Comparable] values safely, ordering null before any value.
 *
 * @param a The first value to compare.
 * @param b The second value to compare.
 * @return zero when equal, a negative number when [a] is smaller, a positive number when it is greater.
 */
fun compareNullable(a: kotlin.Comparable<Any>?, b: kotlin.Comparable<Any>?): kotlin.Int {
    // The identity check comes first so that two nulls compare as 0 rather than -1.
    if (a === b) return 0
    if (a === null) return -1
    if (b === null) return 1
    return a.compareTo(b)
}

/** Launches [intent], then [fallback]; if neither can be started, the failure is reported. */
fun startActivitySafely(context: Context, launcher: d_2, intent: Intent, fallback: Intent) {
    try {
        launcher.D0(intent)
    } catch (e: Exception) {
        // The fallback runs only when the first launch throws. If both throw, the error is
        // reported instead of propagating.
        try {
            launcher.D0(fallback)
        } catch (e: Exception) {
            AbstractLogMessage.report(ErrorEvent("No activity available for action"))
        }
    }
}

fun readIntAnnotation(annotated: ResolvedType): kotlin.Int {
    // A type without the annotation reads as 0.
    val annotation = annotated.annotations().findAnnotation(AnnotationNames.intAnnotation) ?: return 0
    val arguments = annotation.arguments()
    // A value argument that is not an IntConstant throws ClassCastException.
    val value = MapLookup.getValue(ArgumentNames.valueArgument, arguments) as IntConstant
    return (value.value as Number).toInt()
}

fun logBase(x: kotlin.Double, base: kotlin.Double): kotlin.Double {
    // A base of 1 would divide by log(1) = 0, and non-positive bases have no real log, so both
    // give NaN. logBase(8.0, 2.0) = 3.0. An x of zero or below still yields NaN or an infinity.
    return if (!(base <= 0.0) && base != 1.0) Math.log(x) / Math.log(base) else Double.NaN
}

/**
 * Shows [content]; when the user lacks [required] access, a badge icon is drawn over it and taps
 * are routed to the navigator.
 */
@Composable
fun RequiredSection(required: Availability, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val access: AccessChecker = AppLocals.accessLocal.current
    val navigator: Navigator = AppLocals.navigatorLocal.current
    val iconRes: Int? = remember(access.state, required) {
        if (!access.hasAccess(required)) {
            // Ordinal 2 gets the plus badge, and every other missing tier gets the pro badge.
            if (required.ordinal != 2) R.drawable.ic_pro2 else R.drawable.ic_plus2
        } else {
            null
        }
    }
    // When access is granted, the caller's modifier is used unchanged and taps are not
    // intercepted.
    val sectionModifier = remember(access.state) {
        if (iconRes == null) {
            modifier
        } else {
            TapModifiers.onTap(modifier, UpgradeNavigation(navigator, 3))
        }
    }
    Box(sectionModifier) {
        content()
        if (iconRes != null) {
            // It is drawn after content, so the Box layers the badge on top at the top-right
            // corner.
            Image(painterResource(iconRes), "$required required", Modifier.align(Alignment.TopEnd))
        }
    }
}

fun checkToIndex(toIndex: kotlin.Int, size: kotlin.Int) {
    // toIndex equal to size is allowed, since it is an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
    }
}

fun log10(x: kotlin.Double): kotlin.Double {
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
    // Keying on the callback reuses one wrapper across recompositions until the callback changes.
    val primary: () -> Unit = remember(primaryAction) { ActionWrapper(primaryAction, 8) }
    val secondary: () -> Unit = remember(secondaryAction) { ActionWrapper(secondaryAction, 9) }
    ChartUtils.drawOkCancelDialog(
        actionText,
        primary,
        secondaryAction = secondary,
        showPrimary = showPrimary,
        showSecondary = showSecondary
    )
}

fun createSavedStateController(owner: StateRegistry, lifecycle: p_2, key: kotlin.String, defaultArgs: Bundle?): SavedStateHandleController {
    val restoredState = owner.consumeRestoredStateForKey(key)
    val supported = n0_2.f
    val handle = HandleFactory.createHandle(restoredState, defaultArgs)
    val controller = SavedStateHandleController(key, handle)
    controller.a(lifecycle, owner)
    tryAddRecreator(lifecycle, owner)
    return controller
}

fun log10F(x: kotlin.Float): kotlin.Float {
    return (Math.log(x.toDouble()) / LogConstants.divisor).toFloat()
}
