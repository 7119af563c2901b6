/*
 * Packs three untyped slots and an integer kind into one callable object whose behaviour is chosen
 * by kind each time it runs. invoke is the entry point: kinds 0, 1, 2 and 14 compute and return a
 * value, kinds 3 through 13 and 25 run execute for their side effects and return Unit, and every
 * other kind returns the text built by describe. Each branch casts the slots to the types it
 * expects, so a slot holding anything else fails with a ClassCastException at that cast. The
 * largest branch copies an expression tree, times it, picks a preview resolution from recent
 * compute history and submits it to the shader engine's pipeline.
 */
package app.ui

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.dispatch2.SwitchLambda
import app.effects.circles.GridDimensions
import app.effects2.EditorViewModel
import app.effects2.Effect
import app.effects2.EffectGroup
import app.effects2.EffectGroupList
import app.effects2.EffectList
import app.effects2.evalDebounceCoroutine
import functions.SuspendFunction2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.effects2.EffectModel as FunctionEditor
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.effects2.PreviewRequest
import app.effects2.ResolutionLogSupplier
import app.effects2.Rotation3DParameter
import app.effects2.ShaderEngine
import app.cache.Task
import app.export.ExprAndImages
import app.export.GridLayout
import expr.FilterConfig as ArgumentSlot
import expr.ComputeTimeData
import expr.Computer
import expr.EvalContext
import expr.ExprEvaluator
import expr.DescribedNode as ExprLogMessage
import expr.ExprMarker
import expr.ExprNode
import expr.FunCall
import expr.AbstractFunction
import expr.ExprLambda
import expr.MemoryHandler
import expr.NamedModality
import expr.NodeHolder2
import expr.ResolutionChooser
import expr.SExprUpdater
import expr.TimingStats
import expr.Value
import plot.geometry.Bounds2D
import plot.geometry.Transform2D
import app.effect.ImageValue
import kotlin.jvm.internal.Lambda
import kotlin.time.TimedValue
import kotlin.jvm.internal.Ref
import app.actions.MessageBusSnackbarLog
import app.actions.PerformActionCoroutine
import app.cache2.AppLogger
import linalg.Mat4
import linalg.Vector2
import app.shapes.ExprOperation
import bus.Alert as ImageSink
import app.effect4.DebugTag
import app.effect4.StatusMessageLambda
import app.expr.ui.DebugMessage2 as TimingLogMessage
import scopes.ViewModelScopes

/**
 * The meaning of first, second and third depends entirely on kind; the slots are set at
 * construction and never reassigned, so one instance always takes the same branch. Extending
 * Lambda with arity 0 and implementing () -> Any? lets it be passed wherever a no-argument
 * function is expected.
 */
class MultiTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any?, functions.ActionCallback {

    /**
     * Builds a log line for kinds 15 to 24 and 26 to 28; any other kind falls to the last branch,
     * which prints only hash codes. Slots are read at call time, so the text shows their state at
     * that moment, such as a Ref's current element.
     */
    fun describe(): String {
        when (kind) {
            15 -> {
                // Example: dirY = (0, 2) and a ref holding (3, 4) give dot = 8, and delta is the
                // normalized dirY scaled by 2 × dot; the element is read twice, so both dot values
                // agree unless the ref changes between the reads.
                val dirX = first as Vector2?
                val dirY = second as Vector2
                val ref = third as Ref.ObjectRef<*>
                val current = ref.element as Vector2
                val dot = dirY.y * current.y + dirY.x * current.x
                val normal = dirY.normalized()
                val current2 = ref.element as Vector2
                val dot2 = dirY.y * current2.y + dirY.x * current2.x
                return " dirX=$dirX dirY=$dirY dot=$dot delta=${Vector2(normal.x * dot2 * 2.0f, normal.y * dot2 * 2.0f)}"
            }
            16 -> {
                val dimensions = first as GridDimensions?
                val bitmap = second as Bitmap
                val circles = third as List<*>
                return "circle data mode - 0121 grid dimensions: $dimensions - bmp: ${bitmap.width} x ${bitmap.height} - circle count: ${circles.size}"
            }
            17 -> {
                val info = first as ActivityManager.MemoryInfo?
                val handler = third as MemoryHandler
                // availMem prints null when no MemoryInfo was given, and memoryClass is looked up
                // through the handler's context on each call, printing null when that context is
                // null.
                return "Available memory: ${info?.availMem} trimLevel: ${second as Int?} OOMs: ${handler.oomCount} MemoryClass: ${handler.context
                    ?.let { (it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass }}"
            }
            18 -> {
                return "----mix called on ${(first as Value).payload} ${(second as Value).payload} k=${third as Value?}"
            }
            19 -> {
                // Reading the Lazy forces its value here, so logging can trigger the computation
                // it wraps; that value must be a Boolean or the cast fails.
                return "imperfectMerge between ${first as ExprNode?} AND ${second as ExprNode?} bothImages: ${(third as Lazy<*>).value as Boolean}"
            }
            20 -> {
                val result = third as TimedValue<*>
                val prefix = ">>>>> Timing - Compute ${((first as Ref.ObjectRef<*>).element as AbstractFunction).name} at ${(second as EvalContext).resolutionLabel()} in ${result.duration.inWholeMilliseconds}ms got "
                val level = ExprEvaluator.level
                val imageValue = result.value as? ImageValue
                // An ImageValue is shown by its texture when it has one and by its own string
                // otherwise; any other result uses its toString.
                val got = if (imageValue != null) {
                    imageValue.texture?.toString() ?: imageValue.toString()
                } else {
                    result.value.toString()
                }
                return prefix + got
            }
            21 -> {
                return "Removed ${first as NamedModality?} ${(second as Ref.IntRef).element} objects and ${(third as Ref.LongRef).element} size"
            }
            22 -> {
                val images = second as ExprAndImages
                val layout = third as GridLayout
                // trimIndent strips the shared leading whitespace and the blank first and last
                // lines, so the report begins at the banner; the data-area line forces
                // layout.lazyDescription and needs a Number.
                return "\n            ======= Image Export report =======================================================================\n            expr: ${first as ExprNode?}\n            expr after substitutions: ${images.expr}\n            source count: ${images.sourceCount}\n            source dimensions: ${images.sourceDimensions}\n            estimated data size in bits: ${images.dataSizeInBits}\n            layout approx bit size: ${layout.approxBitSize}\n            layout pixel size: ${layout.pixelSize}\n            layout data areas: ${layout.dataAreas}\n            layout source areas: ${layout.sourceAreas}\n            layout data area size in pixels: ${(layout.lazyDescription.value as Number).toFloat()}\n            ======= /Image Export report ======================================================================\n        ".trimIndent()
            }
            23 -> {
                return "layoutData - boundingBox is ${first as Bounds2D?} with sourceAreas: ${(second as Ref.ObjectRef<*>).element} and dataArea: ${third as Bounds2D?}"
            }
            24 -> {
                // A null group prints as null followed by [null], since joinToString is skipped;
                // the EFFECT_NAME cast supplies the text for each effect.
                val group = second as EffectGroup?
                return "getEffectGroup(${first as String}) = $group =[${group?.joinToString(transform = ExprLambda.EFFECT_NAME as (Effect) -> CharSequence)}] - ${(third as EffectGroupList).groups}"
            }
            26 -> {
                return "findEffect for ${first as String} with current = ${(second as Effect?)?.label}, list = ${third as EffectList?}"
            }
            27 -> {
                return "call to changeParam on ${first as String} - arg from $second to ${third as ExprNode?}"
            }
            28 -> {
                return "old transform ${(first as Rotation3DParameter).transform} => new transform ${second as Transform2D?} matrix=${third as Mat4?}"
            }
            else -> {
                // Only hash codes are printed, so the line shows identity changes of the map,
                // second and panel mode without their contents; a null map or mode prints null.
                val map = first as Map<*, *>?
                return "%*%°°°  Computing currentPickerFlow for ${map?.hashCode()} ${second?.hashCode()} ${(third as PanelMode?)?.hashCode()}"
            }
        }
    }

    /**
     * Runs the side-effect branches for kinds 3 to 13; every other kind, including 25, takes the
     * final branch that submits a preview evaluation.
     */
    fun execute() {
        when (kind) {
            3 -> {
                // A non-null first is used directly as the content. When it is null, third becomes
                // the content only if composer.v is true and third is neither null nor n0_2.K;
                // otherwise the early-return path below runs and no content is invoked.
                var content = first as ((Any?, Any?) -> Any?)?
                val composer = second as e0.x_2
                val key = e5.a_2.d
                if (content != null) {
                    composer.V(200, key)
                } else {
                    if (!composer.v || third == null || third == androidx.compose.ui.platform.n0_2.K) {
                        // With composer.r empty, only the result of D.o() is appended to
                        // composer.l before returning.
                        if (composer.r.isEmpty()) {
                            composer.l += composer.D.o()
                            return
                        }
                        // Position, end and groups are read before the calls below, so node and
                        // data describe the group at the current position; node is null once the
                        // position has reached the end.
                        val reader = composer.D
                        val groupSize = reader.f()
                        val current = reader.g
                        val end = reader.h
                        val groups = reader.b
                        val node = if (current < end) reader.l(groups, current) else null
                        val data = reader.e()
                        composer.d0(node, groupSize, data)
                        composer.W(null, g5.g_2.f(groups, reader.g))
                        composer.H()
                        reader.d()
                        composer.f0(node, groupSize, data)
                        return
                    }
                    composer.V(200, key)
                    content = third as (Any?, Any?) -> Any?
                }
                // Both paths that reach here have called V(200, key) first, and r(false) follows
                // after the content runs with composer and 1.
                content(composer, 1)
                composer.r(false)
            }
            4 -> {
                val delegate = first as j1.i0_2
                // Three passes: each child's F is saved into G and cleared, then the call on third
                // runs between Z(R) and Z(S), and afterwards A0 is called on each child whose F is
                // still false, so a child that set F again during the call is skipped.
                val children = delegate.M.a.z()
                val count = children.z
                if (count > 0) {
                    val items = children.x
                    var i = 0
                    do {
                        // The !! throws a NullPointerException for any child whose W.l is null.
                        val child = (items[i] as j1.e0_2).W.l!!
                        child.G = child.F
                        child.F = false
                        i++
                    } while (i < count)
                }
                val nodes = (second as j1.m0_2).a.z()
                val nodeCount = nodes.z
                if (nodeCount > 0) {
                    val items = nodes.x
                    var i = 0
                    do {
                        val node = items[i] as j1.e0_2
                        // Only nodes whose i0 equals 2 move to 3; other values are left unchanged.
                        if (node.i0 == 2) {
                            node.i0 = 3
                        }
                        i++
                    } while (i < nodeCount)
                }
                delegate.Z(x.m_2.R)
                (third as j1.o0_2).F0().d()
                delegate.Z(x.m_2.S)
                val after = delegate.M.a.z()
                val afterCount = after.z
                if (afterCount > 0) {
                    val items = after.x
                    var i = 0
                    do {
                        val child = (items[i] as j1.e0_2).W.l!!
                        if (!child.F) {
                            child.A0()
                        }
                        i++
                    } while (i < afterCount)
                }
            }
            5 -> {
                val layoutDelegate = first as j1.m0_2
                val owner = layoutDelegate.a
                // Each child's R is saved into S and set to Int.MAX_VALUE before the call on
                // third. Afterwards a child whose R differs from S makes the parent run N and C,
                // and K also runs if R is still MAX_VALUE. Example: R = 3 before and untouched by
                // the call gives S = 3 and R = MAX_VALUE, so N, C and K all run.
                owner.T = 0
                val children = owner.z()
                val count = children.z
                if (count > 0) {
                    val items = children.x
                    var i = 0
                    do {
                        val child = items[i] as j1.e0_2
                        child.S = child.R
                        child.R = Int.MAX_VALUE
                        if (child.h0 == 2) {
                            child.h0 = 3
                        }
                        i++
                    } while (i < count)
                }
                val pass = second as j1.l0_2
                // Z(V) here and Z(W) at the end bracket the call on third and the whole comparison
                // pass.
                pass.Z(x.m_2.V)
                (third as j1.e0_2).v().F0().d()
                val parent = layoutDelegate.a
                val after = parent.z()
                val afterCount = after.z
                if (afterCount > 0) {
                    val items = after.x
                    var i = 0
                    do {
                        val child = items[i] as j1.e0_2
                        if (child.S != child.R) {
                            parent.N()
                            parent.C()
                            if (child.R == Int.MAX_VALUE) {
                                child.K()
                            }
                        }
                        i++
                    } while (i < afterCount)
                }
                pass.Z(x.m_2.W)
            }
            6 -> {
                val view: View = first as androidx.compose.ui.platform.a_2
                // The attach-state listener is removed from the view, then third is removed from
                // the collection reached through na.e_2.E0(view).a.
                view.removeOnAttachStateChangeListener(second as View.OnAttachStateChangeListener)
                val listener = third as androidx.compose.ui.platform.n0_2
                na.e_2.E0(view).a.remove(listener)
            }
            7 -> {
                val sink = second as ImageSink
                // The log entry is queued before the coroutine is started, and the same sink goes
                // to both.
                AppLogger.debugLazy("BigLabActivity", MessageBusSnackbarLog(sink, 1))
                val vm = first as EditorViewModel
                c1.c_2.a0(ViewModelScopes.scopeOf(vm), null, 0, PerformActionCoroutine(third as y.u2_2, sink, vm, null), 3)
            }
            8 -> {
                (first as (Any?) -> Any?)(false)
                // first is called with false before the setter receives the new string, and the
                // log records that same string.
                val setter = second as (Any?) -> Any?
                val value = third as String
                setter(value)
                AppLogger.debugLazy("Spinner", StatusMessageLambda(value, 1))
            }
            9 -> {
                // opacityOption holds a two-argument function; it is called with the context and a
                // SwitchLambda of kind 11 wrapping the view model and the callback from third.
                val vm = first as EditorViewModel
                (vm.opacityOption.value as (Any?, Any?) -> Any?)(second as Context, SwitchLambda(vm, 11, third as (Any?) -> Any?))
            }
            10 -> {
                // The parameter function runs before the effect's default variant is applied
                // through the view model.
                val param = first as () -> Any?
                param()
                Effect.applyDefaultVariant(second as Effect, third as EditorViewModel)
            }
            // first receives second, and third runs only after first returns.
            11 -> {
                (first as (Any?) -> Any?)(second)
                (third as () -> Any?)()
            }
            12 -> {
                val flag = third as e0.b1_2
                // The flag is flipped first, and the callback is chosen from the new value:
                // the item's action when it is now true, second otherwise.
                flag.value = !(flag.value as Boolean)
                (if (flag.value as Boolean) (first as ParamItem).provider else second as () -> Any?)()
            }
            // The flag is cleared before the setter receives the entry's key, and DebugTag logs
            // the whole entry.
            13 -> {
                (third as e0.b1_2).value = false
                val setter = first as (Any?) -> Any?
                val entry = second as Map.Entry<*, *>
                setter(entry.key)
                AppLogger.debugLazy("MultiChoiceParameter", DebugTag(4, entry))
            }
            else -> {
                val holder = first as NodeHolder2
                // The version is read before the node: a change that lands while the node is copied makes this request
                // stale, rather than giving the old node the new version. That value is passed as previousModality and
                // to the completion callback.
                val version = holder.lastChangeNanos.get()
                // This signature is computed on the live node; the one compared against history is
                // taken later from the copy.
                holder.node.computeSignature()
                var node: ExprNode = holder.node
                var attempts = 0
                var failures = 0
                // The tree may be modified concurrently, so the copy is retried a few times.
                while (true) {
                    // Any Exception from copy counts as a failure and the copy is retried from the
                    // same live node; after ten failures the exception is thrown, reporting ten
                    // retries because failures and attempts rise together.
                    if (attempts >= 10) {
                        throw Exception("Node.safeCopy failed after $failures retries. Likely because of ConcurrentModificationException")
                    }
                    try {
                        node = node.copy(ExprOperation.NULL_PARAM)
                        break
                    } catch (ex: Exception) {
                        failures++
                        attempts++
                    }
                }
                AppLogger.debugLazy("Eval", Task(holder, 11, node))
                val engine = second as ShaderEngine
                // framePeriodLimit serves as the resolution ceiling: it is the last size given to
                // computeTimings, the cap when doubling, and the value passed to ResolutionChooser
                // and evalDebounceCoroutine.
                val maxResolution = engine.engineSettings.framePeriodLimit
                val now = System.nanoTime()
                AppLogger.debugLazy("Eval", ExprLogMessage(node, 7))
                // Timings are taken for the copy at 1000, 4000, 16000, 64000 and maxResolution;
                // the result's values are maps from ExprMarker to entries whose timeInMs is read
                // below.
                val timings = ExprEvaluator.computeTimings(
                    engine.env,
                    engine.memoryMonitor,
                    engine.renderState,
                    engine.storage,
                    node,
                    1000, 4000, 16000, 64000, maxResolution,
                )
                AppLogger.debugLazy("Timings", TimingLogMessage(now, 1))
                val timeInfluenceMap = HashMap<ExprMarker, Double>()
                for (vTmap in timings.values) {
                    for (node3 in vTmap.keys) {
                        val tAtSize = vTmap[node3]
                        timeInfluenceMap[node3] = (timeInfluenceMap[node3] ?: 0.0) + (tAtSize?.timeInMs ?: 0.0)
                    }
                }
                val settings = engine.engineSettings
                val framePeriod = settings.getTargetFramePeriod().toDouble()
                var best: ExprMarker? = null
                var bestTimeInfluence = 0.0
                for (node5 in timeInfluenceMap.entries) {
                    if (node5.value <= framePeriod && node5.value > bestTimeInfluence) {
                        best = node5.key
                        bestTimeInfluence = node5.value
                    }
                }
                // typeTag comes from the copy, so a history entry counts only when its exprStamp
                // equals this copy's signature.
                val typeTag = node.computeSignature()
                val targetFmp = settings.getTargetFramePeriod().toDouble()
                val history = engine.pipeline.queue
                val resolutionSize: Int
                // With an empty queue the size falls back to 65536 without consulting history.
                if (history.size == 0) {
                    resolutionSize = 65536
                } else {
                    val list = da.t_2.f2(history, 5) as List<ComputeTimeData>
                    val mean = list.map { it.timeInMs }.average()
                    // Among list entries whose exprStamp matches typeTag, bestResolution becomes
                    // the most frequent resolution; the strict > keeps the first to reach a count
                    // on ties, and 65536 stays when nothing matches. Example: 4096, 16384, 16384
                    // give 16384. The mean, unlike this, averages every entry in the list.
                    val dirHistogram = mutableMapOf<Int, Int>()
                    val bestResolution = Ref.IntRef()
                    bestResolution.element = 65536
                    var maxStoryCount = 0
                    list.forEach {
                        if (it.exprStamp == typeTag) {
                            val c = dirHistogram.getOrDefault(it.resolution, 0) + 1
                            if (c > maxStoryCount) {
                                bestResolution.element = it.resolution
                                maxStoryCount = c
                            }
                            dirHistogram[it.resolution] = c
                        }
                    }
                    val srcSz = bestResolution.element
                    // The predicted time grows as the source shrinks: the target period at or
                    // above 1024 × 1024, then 2×, 4× and 8× for each smaller band; the default
                    // 65536 equals 256 × 256 and so gets 4×.
                    val targetFmpPrediction = if (srcSz >= 1024 * 1024) {
                        targetFmp
                    } else if (srcSz >= 512 * 512) {
                        2.0 * targetFmp
                    } else if (srcSz >= 256 * 256) {
                        4.0 * targetFmp
                    } else {
                        8.0 * targetFmp
                    }
                    AppLogger.debugLazy("EngineModel", ResolutionLogSupplier(targetFmp, bestResolution, mean, targetFmpPrediction))
                    // Example with a 16 ms target and bestResolution 262144, so a 32 ms
                    // prediction: a mean of 50 exceeds 41.6 and halves the size to 131072, never
                    // below 1024; a mean of 25 gives 27.5 < 32 and doubles it to 524288, capped by
                    // maxResolution; anything between keeps 262144.
                    if (mean > 1.3 * targetFmpPrediction) {
                        resolutionSize = maxOf(1024, bestResolution.element / 2)
                    } else if (mean * 1.1 < targetFmpPrediction) {
                        resolutionSize = minOf(maxResolution, bestResolution.element * 2)
                    } else {
                        resolutionSize = bestResolution.element
                    }
                }
                // Filled from the same timings and handed to evalDebounceCoroutine once the
                // preview completes.
                val timingsWithValue = TimingStats()
                ExprEvaluator.fillTimingStats(timingsWithValue, timings, ResolutionChooser(maxResolution))
                AppLogger.debugLazy("Timings", TimingLogMessage(now, 2))
                AppLogger.debugLazy("Eval", PreviewRequest(node, resolutionSize))

                // The preview's value goes to the debounced full evaluation (ShaderEngine.evalDebounceCoroutine).
                val previewRequestDoneCallback = object : SuspendFunction2 {
                    // p1 is the preview's result and must be a Value; p2 is the caller's
                    // continuation, on which startCoroutineUninterceptedOrReturn runs the block,
                    // returning its result or COROUTINE_SUSPENDED.
                    override fun invoke(p1: Any?, p2: Any?): Any? =
                        suspend { engine.evalDebounceCoroutine(third as (Value) -> Unit, version, holder, node, maxResolution, timingsWithValue, p1 as Value) }
                            .startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
                }
                // The request carries the version read before copying and the chosen
                // resolutionSize, with SExprUpdater of kind 2 wrapping the holder.
                engine.pipeline.submit(node, SExprUpdater(holder, 2), version, resolutionSize, 1, 1, null, true, null, previewRequestDoneCallback)
            }
        }
    }

    /**
     * Kinds 3 to 13 and 25 delegate to execute and return Unit; 0, 1, 2 and 14 return computed
     * values; all other kinds return describe's text.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The function in second is applied to first, and the a of its result is the end
                // point. The result is g of the stored start and that end when na.i_2.Z accepts
                // both, else t0.c_2.d, wrapped in a new t0.c_2.
                val dragStart = (second as e0.r2_2).value as (Any?) -> Any?
                val dragEnd = (dragStart(first as b2.b_2) as t0.c_2).a
                val dragOffsetStart: e0.r2_2 = third as e0.b1_2
                val newOffset = if (na.i_2.Z((dragOffsetStart.value as t0.c_2).a) && na.i_2.Z(dragEnd))
                    t0.c_2.g((dragOffsetStart.value as t0.c_2).a, dragEnd) else t0.c_2.d
                return t0.c_2(newOffset)
            }
            1 -> {
                // All three suppliers are read on every call. start rounds byt down to a multiple
                // of period, and the range widens by seconds on both sides, clamped at 0 below:
                // 130, 60, 10 give 110 to 190; byt 5 gives 0 to 70. A period of 0 throws
                // ArithmeticException.
                val byt = ((first as () -> Any?)() as Number).toInt()
                val period = ((second as () -> Any?)() as Number).toInt()
                val seconds = ((third as () -> Any?)() as Number).toInt()
                val start = byt / period * period
                val st2 = maxOf(start - seconds, 0)
                val en2 = start + period + seconds
                return q6.e_2.k1(st2, en2)
            }
            2 -> {
                val requester = first as t.n_2
                // A null rect from t.n_2.j gives a null result; otherwise the check below must
                // pass, and the rect is shifted by the negated components of the responder's
                // offset.
                val rect = t.n_2.j(requester, second as h1.s_2, third as () -> Any?)
                var result: t0.d_2? = null
                if (rect != null) {
                    val responder = requester.A as o.e_2
                    if (b2.i_2.a(responder.G, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = responder.o(responder.G, rect)
                    result = rect.d(na.i_2.n(-t0.c_2.d(offset), -t0.c_2.e(offset)))
                }
                return result
            }
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> { execute(); return Unit }
            14 -> {
                // The parameter is resolved in the editor's lispEnv for this call, by the slot's
                // name.
                val call = first as FunCall
                return app.ui2.resolveFunCallParam(
                    (second as FunctionEditor).lispEnv,
                    call,
                    (third as ArgumentSlot).name,
                )
            }
            // Kind 25 reaches execute's final branch, the preview evaluation and submit.
            25 -> { execute(); return Unit }
            else -> return describe()
        }
    }
}
